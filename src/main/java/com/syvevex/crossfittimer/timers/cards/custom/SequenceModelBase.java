/*
 * Fills a sequence row with the sequence name, the total time, a rounds-and-intervals summary, and
 * a delete icon that is hidden in picker mode. A tap on the icon or on the row goes to the
 * listener together with the sequence. The subclass supplies the sequence, listener and picker
 * flag before bind runs.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.main.ViewIds;
import app.ui.util.FormatKt;

public abstract class SequenceModelBase extends EpoxyModel<ConstraintLayout> {

    /**
     * Must be set before bind; getTimerSequence throws when it is null.
     */
    public TimerSequence timerSequence;

    private SequenceActionListener listener;
    /**
     * Defaults to picker mode, where the delete icon is hidden.
     */
    private boolean picker = true;

    @Override public void bind(ConstraintLayout view) {
        final Context ctx = view.getContext();

        ((TextView) view.findViewById(ViewIds.sequenceName)).setText(getTimerSequence().getDisplayName());

        int intervalsTime = 0;

        for (Interval interval : getTimerSequence().getIntervals()) {
            // The value from getDurationMillis is treated as milliseconds. Intervals of 30000 and 15000
            // ms add up to 45 s per round.
            final int secs = FormatKt.millisToSeconds(interval.getDurationMillis());
            intervalsTime = intervalsTime + secs;
        }

        // Multiplies the per-round seconds by the round count: 45 s per round over 4 rounds gives
        // 180 s for formatMinutesSeconds.
        final int totalTime = intervalsTime * getTimerSequence().getRoundCount();

        ((TextView) view.findViewById(ViewIds.totalTime)).setText(
                ctx.getString(R.string.total_time_x, FormatKt.formatMinutesSeconds(totalTime, ctx)));

        // Counts intervals across all rounds, e.g. 2 per round times 4 rounds gives 8; each count
        // picks its own plural form.
        final int intervals = getTimerSequence().getIntervals().size() * getTimerSequence().getRoundCount();

        ((TextView) view.findViewById(ViewIds.roundsIntervals)).setText(String.format(Locale.getDefault(),
                "%d %s · %d %s",
                getTimerSequence().getRoundCount(),
                ctx.getResources().getQuantityString(R.plurals.rounds, getTimerSequence().getRoundCount()),
                intervals,
                ctx.getResources().getQuantityString(R.plurals.intervals, intervals)
        ));

        ((ImageView) view.findViewById(ViewIds.delete)).setVisibility(picker ? View.GONE : View.VISIBLE);

        ((ImageView) view.findViewById(ViewIds.delete)).setOnClickListener(view1 -> {
            // The sequence and listener are read when the tap happens; with no listener the tap
            // does nothing.
            if (getListener() != null) getListener().onRemove(getTimerSequence());
        });

        view.setOnClickListener(view1 -> {
            if (getListener() != null) getListener().onRestore(getTimerSequence());
        });
    }

    public final SequenceActionListener getListener() {
        return listener;
    }

    public final boolean isPicker() {
        return picker;
    }

    public final TimerSequence getTimerSequence() {
        final TimerSequence timerSequence = this.timerSequence;
        if (timerSequence != null) return timerSequence;
        // Throws Kotlin's uninitialized-property exception naming the field, so an unset sequence
        // fails at first access.
        Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
        return null;
    }

    public final void setListener(SequenceActionListener sequenceActionListener) {
        this.listener = sequenceActionListener;
    }

    public final void setPicker(boolean b) {
        this.picker = b;
    }
}
