/*
 * Lists the benchmark sections shown to the user, pairing each with the workout category it draws
 * from and the string resource for its title. The five constants map one-to-one onto
 * WorkoutCategory values; OPENS uses OPEN and BENCHMARKS uses BENCHMARK.
 */
package com.syvevex.crossfittimer.benchmarks.section;

import com.syvevex.crossfittimer.models.workouts.WorkoutCategory;
import com.syvevex.intervaltimer.R;

public enum BenchmarkCategory {
  OPENS(WorkoutCategory.OPEN, R.string.category_opens),
  GIRLS(WorkoutCategory.GIRLS, R.string.category_girls),
  HEROES(WorkoutCategory.HEROES, R.string.category_heroes),
  TRAVEL_WOD(WorkoutCategory.TRAVEL_WOD, R.string.category_travel_wod),
  BENCHMARKS(WorkoutCategory.BENCHMARK, R.string.category_benchmarks);

  private final WorkoutCategory category;
  private final int titleRes;

  private BenchmarkCategory(WorkoutCategory category, int titleRes) {
    this.category = category;
    this.titleRes = titleRes;
  }

  public final WorkoutCategory getCategory() {
    return this.category;
  }

  public final int getTitleRes() {
    return this.titleRes;
  }
}
