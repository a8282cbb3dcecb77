/*
 * Kinds of interval, each tied to a string resource for its label; Interval and Timer store the
 * ordinal, so constant order matters.
 */
package com.syvevex.crossfittimer.models;

import com.syvevex.intervaltimer.R;

public enum IntervalType {
    COUNTDOWN(R.string.countdown),
    WORK(R.string.work),
    REST(R.string.rest),
    ENDED(R.string.ended),
    CUSTOM_NAME(R.string.custom_name);
    
    private final int resId;

    private IntervalType(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
