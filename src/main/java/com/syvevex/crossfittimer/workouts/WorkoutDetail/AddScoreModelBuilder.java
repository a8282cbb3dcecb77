/*
 * Chained setters for an add-score row: the click callback and a string id.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddScoreModelBuilder {
    AddScoreModelBuilder onAddScore(Function0<Unit> function0);

    AddScoreModelBuilder id(CharSequence id);
}
