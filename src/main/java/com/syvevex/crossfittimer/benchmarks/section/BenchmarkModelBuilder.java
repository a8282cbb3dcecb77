/*
 * Chaining setters the controller uses to fill in a benchmark row model; each returns the builder
 * so the calls can be strung together.
 */
package com.syvevex.crossfittimer.benchmarks.section;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.syvevex.crossfittimer.models.workouts.Workout;



public interface BenchmarkModelBuilder {
  BenchmarkModelBuilder id(CharSequence id);

  BenchmarkModelBuilder setOnWorkoutClick(Function1<? super Workout, Unit> onWorkoutClick);

  BenchmarkModelBuilder setWorkout(Workout workout);
}
