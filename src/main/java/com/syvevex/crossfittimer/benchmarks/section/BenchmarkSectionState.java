/*
 * Immutable state for the benchmark list: whether it is loading, any error, the matching workouts
 * and the search text. Value equality over all four fields lets the controller's owner tell when
 * the state really changed.
 */
package com.syvevex.crossfittimer.benchmarks.section;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.syvevex.crossfittimer.models.workouts.Workout;

import java.util.List;


public final class BenchmarkSectionState {
  private final boolean isLoading;
  private final Throwable error;
  private final List<Workout> results;
  private final String search;

  /**
   * Passes mask 15 (1|2|4|8), so every field takes its default: not loading, no error, null
   * results and an empty search.
   */
  public BenchmarkSectionState() {
    this(false, null, null, null, 15, null);
  }

  public BenchmarkSectionState(boolean isLoading, Throwable error, List<? extends Workout> results, String search) {
    // search must be non-null; error and results may be null, and null results make the controller
    // add no result rows at all.
    Intrinsics.checkNotNullParameter(search, "search");
    this.isLoading = isLoading;
    this.error = error;
    this.results = (List<Workout>) results;
    this.search = search;
  }

  // Uses the default value for every argument whose bit is set in the mask.
  public BenchmarkSectionState(boolean isLoading, Throwable error, List results, String search, int mask, DefaultConstructorMarker marker) {
    // Example: mask 6 (2|4) keeps isLoading and search as passed but sets error and results to
    // null.
    this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? null : error, (mask & 4) != 0 ? null : results, (mask & 8) != 0 ? "" : search);
  }

  public final Throwable getError() {
    return this.error;
  }

  public final List<Workout> getResults() {
    return this.results;
  }

  public final String getSearch() {
    return this.search;
  }

  public final boolean isLoading() {
    return this.isLoading;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BenchmarkSectionState)) {
      return false;
    } else {
      BenchmarkSectionState that = (BenchmarkSectionState) other;
      if (this.isLoading != that.isLoading) {
        return false;
      } else if (!Intrinsics.areEqual(this.error, that.error)) {
        return false;
      } else if (!Intrinsics.areEqual(this.results, that.results)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.search, that.search);
      }
    }
  }

  @Override
  public int hashCode() {
    // Combines fields as ((L*31 + E)*31 + R)*31 + S, where L is 1 when loading and 0 otherwise,
    // and a null error or list counts as 0. For example, loading with a null error and null
    // results gives 29791 plus the search hash.
    int result = this.isLoading ? 1 : 0;
    if (result != 0) {
      result = 1;
    }

    result *= 31;
    Throwable currentError = this.error;
    int resultsHash = 0;
    int errorHash;
    if (currentError == null) {
      errorHash = 0;
    } else {
      errorHash = currentError.hashCode();
    }

    result = (result + errorHash) * 31;
    List<Workout> currentResults = this.results;
    if (currentResults != null) {
      resultsHash = currentResults.hashCode();
    }

    return (result + resultsHash) * 31 + this.search.hashCode();
  }

  @Override
  public String toString() {
    return "BenchmarkSectionVS(isLoading=" + this.isLoading + ", error=" + this.error + ", results=" + this.results + ", search=" + this.search + ")";
  }
}
