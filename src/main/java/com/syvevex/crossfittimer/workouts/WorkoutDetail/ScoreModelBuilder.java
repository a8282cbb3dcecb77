/*
 * Chained setters that ScoreController calls for every score card: record, weight unit, id,
 * listener, and the edit flag that shows the action buttons.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

public interface ScoreModelBuilder {
    ScoreModelBuilder workoutRecord(WorkoutRecord workoutRecord);

    ScoreModelBuilder weightUnit(WeightUnit weightUnit);

    ScoreModelBuilder id(CharSequence id);

    ScoreModelBuilder listener(ScoreListener listener);

    ScoreModelBuilder canEdit(boolean canEdit);
}
