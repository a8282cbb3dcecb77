/*
 * Turns a list of intervals into one IntervalModel row each. Every row gets its index, a LineType
 * that depends on its place in the list, the shared listener and the running total in seconds.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.models.Interval;

import java.util.List;

import app.ui.util.FormatKt;

public final class CustomSequenceController extends TypedEpoxyController<List<? extends Interval>> {

    private final IntervalActionListener listener;

    public CustomSequenceController(IntervalActionListener listener) {
        // Model building and diffing both run on Epoxy's async background handler, so buildModels
        // runs off the main thread.
        super(com.airbnb.epoxy.EpoxyAsyncUtil.getAsyncBackgroundHandler(), com.airbnb.epoxy.EpoxyAsyncUtil.getAsyncBackgroundHandler());
        this.listener = listener;
    }

    @Override
    protected void buildModels(List<? extends Interval> intervals) {
        if (intervals == null) {
            return;
        }
        // Running sum of getDurationMillis() through this row; with 30000 and 45000 the rows get 30000,
        // then 75000, before millisToSeconds.
        long totalTime = 0L;
        int i = 0;
        for (Interval interval : intervals) {
            totalTime += interval.getDurationMillis();
            IntervalModel intervalModel = new IntervalModel();
            // The index text becomes the model id through setTitle, so the ids are "0", "1", and
            // so on.
            intervalModel.setTitle(String.valueOf(i));
            LineType lineType;
            // With three intervals the rows get BEGIN, NORMAL, END; with two they get BEGIN and
            // END; a single interval is ONLYONE.
            if (i == 0) {
                lineType = intervals.size() == 1 ? LineType.ONLYONE : LineType.BEGIN;
            } else if (i == intervals.size() - 1) {
                lineType = LineType.END;
            } else {
                lineType = LineType.NORMAL;
            }
            intervalModel.setLineType(lineType);
            intervalModel.setInterval(interval);
            intervalModel.setListener(listener);
            intervalModel.setTotalDuration(FormatKt.millisToSeconds(totalTime));
            // The post-increment hands the current index to the row and only then advances i.
            intervalModel.setItemPosition(i++);
            intervalModel.addTo(CustomSequenceController.this);
        }
    }
}
