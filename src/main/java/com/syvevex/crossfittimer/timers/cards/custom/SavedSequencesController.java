/*
 * Builds one row model per saved sequence and passes each row the same pick-mode flag and action
 * listener.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.models.TimerSequence;

import java.util.List;

public final class SavedSequencesController extends TypedEpoxyController<List<? extends TimerSequence>> {

    /**
     * True when the owning dialog has no delete callback; every row receives it through
     * withPicker.
     */
    private final boolean isPicker;
    private final SequenceActionListener listener;

    public SavedSequencesController(boolean isPicker, SequenceActionListener listener) {
        // Model building and diffing run on Epoxy's async background handler, off the main thread.
        super(com.airbnb.epoxy.EpoxyAsyncUtil.getAsyncBackgroundHandler(), com.airbnb.epoxy.EpoxyAsyncUtil.getAsyncBackgroundHandler());
        this.isPicker = isPicker;
        this.listener = listener;
    }

    // Default-argument bridge: bit 2 of the mask leaves the listener unset.
    public SavedSequencesController(boolean isPicker, SequenceActionListener listener, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(isPicker, (mask & 2) != 0 ? null : listener);
    }

    @Override
    protected void buildModels(List<? extends TimerSequence> sequences) {
        // Null data builds no rows, so the list stays empty.
        if (sequences == null) {
            return;
        }
        // One model per sequence, in list order, titled by getName(), the sequence's id.
        for (TimerSequence timerSequence : sequences) {
            new SequenceModel()
                    .withTitle(timerSequence.getName())
                    .withTimerSequence(timerSequence)
                    .withPicker(isPicker)
                    .withListener(listener)
                    .addTo(this);
        }
    }
}
