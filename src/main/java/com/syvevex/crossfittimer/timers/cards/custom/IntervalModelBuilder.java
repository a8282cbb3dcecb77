/*
 * Fluent setters for an interval row; each returns the builder so calls can chain, and
 * IntervalModel narrows the return type to itself.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import com.syvevex.crossfittimer.models.Interval;

public interface IntervalModelBuilder {
    IntervalModelBuilder setItemPosition(int position);

    IntervalModelBuilder setTitle(CharSequence textRes);

    IntervalModelBuilder setTotalDuration(int dur);

    IntervalModelBuilder setListener(IntervalActionListener listener);

    IntervalModelBuilder setInterval(Interval interval);

    IntervalModelBuilder setLineType(LineType type);
}
