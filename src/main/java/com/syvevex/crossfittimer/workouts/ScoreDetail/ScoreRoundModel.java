/*
 * Epoxy model for one row of a score's round list. It is built from a round number, the round's
 * time and the running total, both times in milliseconds. bind converts the times to seconds and
 * writes the row's four texts. equals and hashCode include all three values, so Epoxy can tell
 * when a row's content has changed.
 */
package com.syvevex.crossfittimer.workouts.ScoreDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.syvevex.intervaltimer.R;

import java.util.Locale;

import app.ui.util.FormatKt;

/**
 * One round row: number, minutes and seconds of the round, and the running total.
 */
public final class ScoreRoundModel extends EpoxyModel<View> {
    private final int number;
    private final long roundTime;
    private final long totalTime;

    public ScoreRoundModel(int number, long roundTime, long totalTime) {
        this.number = number;
        this.roundTime = roundTime;
        this.totalTime = totalTime;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_score_round;
    }

    @Override
    public void bind(View view) {
        Context context = view.getContext();
        // Example: for a round of 125 s, the row shows "02" and "05" before the localized minute
        // and second abbreviations, and round number 3 shows as "3)".
        int seconds = FormatKt.millisToSeconds(roundTime);
        ((TextView) view.findViewById(R.id.round_number)).setText(String.format(Locale.getDefault(), "%d)", number));
        ((TextView) view.findViewById(R.id.round_minutes)).setText(String.format(Locale.getDefault(), "%02d %s", seconds / 60, context.getString(R.string.min_abbrv)));
        ((TextView) view.findViewById(R.id.round_seconds)).setText(String.format(Locale.getDefault(), "%02d %s", seconds % 60, context.getString(R.string.sec_abbrv)));
        ((TextView) view.findViewById(R.id.round_total)).setText(String.format("(%s)", FormatKt.formatDuration(FormatKt.millisToSeconds(totalTime))));
    }

    @Override
    public boolean equals(Object o) {
        // Also requires the base model's equality to hold before the three values are compared.
        if (!(o instanceof ScoreRoundModel) || !super.equals(o)) {
            return false;
        }
        ScoreRoundModel that = (ScoreRoundModel) o;
        return number == that.number && roundTime == that.roundTime && totalTime == that.totalTime;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * super.hashCode() + number) + Long.hashCode(roundTime)) + Long.hashCode(totalTime);
    }
}
