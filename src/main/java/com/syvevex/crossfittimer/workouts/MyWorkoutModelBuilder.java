package com.syvevex.crossfittimer.workouts;

import com.syvevex.crossfittimer.models.workouts.Workout;

import sb.l_2;

/**
 * Chainable setters for a single workout row.
 */
public interface MyWorkoutModelBuilder {
  MyWorkoutModelBuilder id(CharSequence id);

  MyWorkoutModelBuilder onClick(l_2<? super Workout, hb.p_2> onWorkoutClick);

  MyWorkoutModelBuilder workout(Workout workout);
}
