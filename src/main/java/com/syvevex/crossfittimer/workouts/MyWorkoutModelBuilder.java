/*
 * Chained setters for a workout row: id, click handler and workout, each returning the builder;
 * MyWorkoutModel returns itself.
 */
package com.syvevex.crossfittimer.workouts;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.syvevex.crossfittimer.models.workouts.Workout;


public interface MyWorkoutModelBuilder {
  MyWorkoutModelBuilder id(CharSequence id);

  MyWorkoutModelBuilder onClick(Function1<? super Workout, Unit> onWorkoutClick);

  MyWorkoutModelBuilder workout(Workout workout);
}
