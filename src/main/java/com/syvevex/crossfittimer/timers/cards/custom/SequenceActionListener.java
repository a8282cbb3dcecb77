/*
 * Receives restore and remove taps from saved-sequence rows, together with the tapped sequence.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import com.syvevex.crossfittimer.models.TimerSequence;

public interface SequenceActionListener {
    void onRestore(TimerSequence sequence);

    void onRemove(TimerSequence sequence);
}
