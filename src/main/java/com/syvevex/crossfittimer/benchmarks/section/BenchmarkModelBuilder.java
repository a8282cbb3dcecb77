package com.syvevex.crossfittimer.benchmarks.section;

import com.syvevex.crossfittimer.models.workouts.Workout;

import hb.p_2;

import sb.l_2;

/**
 * Chainable setters: each returns the builder so calls can follow one another in buildModels.
 */
public interface BenchmarkModelBuilder {
  BenchmarkModelBuilder id(CharSequence id);

  BenchmarkModelBuilder setOnWorkoutClick(l_2<? super Workout, p_2> onWorkoutClick);

  BenchmarkModelBuilder setWorkout(Workout workout);
}
