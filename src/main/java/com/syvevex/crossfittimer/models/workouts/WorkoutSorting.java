/*
 * Lists five sort orders for workouts. Each holds one int display id, set at construction and
 * returned by getDisplayName.
 */
package com.syvevex.crossfittimer.models.workouts;

import com.syvevex.intervaltimer.R;

public enum WorkoutSorting {
    DATE_DONE(R.string.date_done),
    NEVER_DONE(R.string.never_done_first),
    NAME(R.string.sort_by_name),
    NAME_REVERSED(R.string.sort_by_name_reversed),
    WORKOUT_TYPE(R.string.workout_type_title);

    private final int displayName;

    WorkoutSorting(int displayName) {
        this.displayName = displayName;
    }

    public final int getDisplayName() {
        return displayName;
    }
}
