/*
 * Binds one interval row. It shows or hides the top and bottom bar views by lineType, fills in the
 * title, colour, duration and running total, and sends delete and row clicks to the listener with
 * the row's index. IntervalModel's setters fill these fields before Epoxy calls bind.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.intervaltimer.R;

import java.util.Locale;

import app.main.ViewIds;
import app.ui.util.FormatKt;

import kotlin.text.StringsKt;

public abstract class BaseIntervalModel extends EpoxyModel<ConstraintLayout> {

    /**
     * Set from the row's place in the list; it must be non-null when bind runs, because the switch
     * reads it.
     */
    public LineType lineType;
    public Interval interval;
    public IntervalActionListener listener;
    private int position;
    /**
     * Running total in seconds up to and including this row, as the controller computes it.
     */
    private int totalTime;

    /**
     * BEGIN (first of several rows) hides the top bar, END (last row) hides the bottom bar,
     * ONLYONE hides both and NORMAL hides neither.
     */
    private void applyBarVisibility(View view) {
        switch (lineType) {
            case END:
                view.findViewById(ViewIds.top_bar).setVisibility(View.VISIBLE);
                view.findViewById(ViewIds.bottom_bar).setVisibility(View.GONE);
                break;
            case BEGIN:
                view.findViewById(ViewIds.top_bar).setVisibility(View.GONE);
                view.findViewById(ViewIds.bottom_bar).setVisibility(View.VISIBLE);
                break;
            case NORMAL:
                view.findViewById(ViewIds.top_bar).setVisibility(View.VISIBLE);
                view.findViewById(ViewIds.bottom_bar).setVisibility(View.VISIBLE);
                break;
            case ONLYONE:
                view.findViewById(ViewIds.top_bar).setVisibility(View.GONE);
                view.findViewById(ViewIds.bottom_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(ConstraintLayout view) {
        // The total line formats totalTime as seconds, e.g. 75 for rows of 30000 and 45000 ms; the
        // duration line converts the interval's milliseconds to seconds first.
        applyBarVisibility(view);
        ((TextView) view.findViewById(ViewIds.total_time_tv))
                .setText(String.format(Locale.US, view.getContext().getString(R.string.total_x), FormatKt.formatMinutesSecondsShort(totalTime, view.getContext())));
        // An empty name falls back to the interval type's string resource; otherwise the name is
        // shown capitalised, so "burpees" becomes "Burpees".
        if (interval.getIntervalName().length() == 0) {
            ((TextView) view.findViewById(ViewIds.title_tv)).setText(interval.getIntervalType().getResId());
        } else {
            ((TextView) view.findViewById(ViewIds.title_tv)).setText(StringsKt.capitalize(interval.getIntervalName()));
        }
        ((ImageView) view.findViewById(ViewIds.color_iv)).setColorFilter(interval.getColor());
        ((TextView) view.findViewById(ViewIds.duration_tv))
                .setText(FormatKt.formatMinutesSeconds(FormatKt.millisToSeconds(interval.getDurationMillis()), view.getContext()));

        // Both lambdas read the position field at click time, and each bind replaces the
        // listeners, so a recycled view reports its current row's index.
        view.findViewById(ViewIds.delete_btn).setOnClickListener(v -> listener.onDelete(position));
        view.setOnClickListener(v -> listener.onEdit(position));
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    public final void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public final int getTotalTime() {
        return totalTime;
    }

    public final LineType getLineType() {
        return lineType;
    }

    public final Interval getInterval() {
        return interval;
    }

    public final IntervalActionListener getListener() {
        return listener;
    }
}
