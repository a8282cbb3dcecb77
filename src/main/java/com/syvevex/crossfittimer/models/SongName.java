/*
 * Sound sets the timer can choose from, each bundling a display-name string resource and three raw
 * audio resources played at start, at an interval change and at the finish.
 */
package com.syvevex.crossfittimer.models;

import com.syvevex.intervaltimer.R;

public enum SongName {
    DEFAULT(R.string.crossfit_clock, R.raw.start, R.raw.interval, R.raw.finish),
    VOICE(R.string.voice, R.raw.start_voice, R.raw.interval_voice, R.raw.finished_voice),
    HORN(R.string.horn, R.raw.start_cdb, R.raw.interval_cdb, R.raw.finished_cdb);
    
    private final int displayedNameRes;
    private final int finishRes;
    private final int intervalRes;
    private final int startRes;

    /**
     * The parameter order is name, start, interval, finish, which differs from the field
     * declaration order, so new constants must follow this constructor order.
     */
    private SongName(int displayedNameRes, int startRes, int intervalRes, int finishRes) {
        this.displayedNameRes = displayedNameRes;
        this.startRes = startRes;
        this.intervalRes = intervalRes;
        this.finishRes = finishRes;
    }

    public final int getDisplayedNameRes() {
        return this.displayedNameRes;
    }

    public final int getFinishRes() {
        return this.finishRes;
    }

    public final int getIntervalRes() {
        return this.intervalRes;
    }

    public final int getStartRes() {
        return this.startRes;
    }
}
