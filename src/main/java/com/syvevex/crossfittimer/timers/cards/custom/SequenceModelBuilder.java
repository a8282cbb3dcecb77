/*
 * Chainable setters for a sequence row model; each returns the builder, and SequenceModel
 * implements them by returning itself.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import com.syvevex.crossfittimer.models.TimerSequence;

public interface SequenceModelBuilder {

    SequenceModelBuilder withTimerSequence(TimerSequence timerSequence);

    SequenceModelBuilder withTitle(CharSequence title);

    SequenceModelBuilder withListener(SequenceActionListener actionListener);

    SequenceModelBuilder withPicker(boolean picker);
}
