/*
 * Turns a BenchmarkSectionState into Epoxy rows for the benchmark list. While loading, it shows a
 * single loading row. Otherwise it can show an error row, plus either a no-match row or one row
 * per workout. Building and diffing both run on Epoxy's shared background handler, and every
 * workout row gets the click callback passed to the constructor.
 */
package com.syvevex.crossfittimer.benchmarks.section;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.intervaltimer.R;

import ui.emptystate.EmptyStateModel;
import ui.emptystate.ErrorModel;
import ui.emptystate.LoadingModel;


import java.util.Iterator;



public final class BenchmarkSectionController extends TypedEpoxyController<BenchmarkSectionState> {
  private final Context ctx;
  private final Function1<Workout, Unit> onWorkoutClick;

  public BenchmarkSectionController(Context ctx, Function1<? super Workout, Unit> onWorkoutClick) {
    // Both model building and diffing run on the async background handler, so buildModels is
    // called off the main thread.
    super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    Intrinsics.checkNotNullParameter(onWorkoutClick, "onWorkoutClick");
    this.ctx = ctx;
    this.onWorkoutClick = (Function1<Workout, Unit>) onWorkoutClick;
  }

  @Override
  protected void buildModels(BenchmarkSectionState data) {
    // A null state builds no rows.
    if (data != null) {
      // Loading takes priority over everything else: only the loading row is added and the method
      // returns.
      if (data.isLoading()) {
        LoadingModel loadingModel = new LoadingModel();
        loadingModel.id("loading");
        loadingModel.addTo(this);
        return;
      }

      // An error does not stop building, so the error row can appear above a results or no-match
      // row.
      if (data.getError() != null) {
        ErrorModel errorModel = new ErrorModel();
        errorModel.id("error");
        String message = data.getError().getMessage();
        // An error with no message gets an empty title.
        errorModel.errorTitle(message != null ? message : "");
        String content = this.ctx.getString(R.string.unexpected_error);
        errorModel.errorContent(content);
        errorModel.addTo(this);
      }

      if (data.getResults() != null) {
        // A non-null but empty list means the search matched nothing, while a null list adds no
        // rows at all.
        if (data.getResults().isEmpty()) {
          EmptyStateModel emptyModel = new EmptyStateModel();
          emptyModel.id("empty");
          emptyModel.emptyStateText(this.ctx.getString(R.string.no_workout_matching_search_x, data.getSearch()));
          emptyModel.addTo(this);
        } else {
          Iterator<Workout> iterator = data.getResults().iterator();

          while(iterator.hasNext()) {
            Workout workout = iterator.next();
            BenchmarkModel benchmarkModel = new BenchmarkModel();
            // Row ids come from the workout name, so two workouts with the same name would share
            // one id.
            benchmarkModel.id(workout.getNameText());
            benchmarkModel.setWorkout(workout);
            benchmarkModel.setOnWorkoutClick(this.onWorkoutClick);
            benchmarkModel.addTo(this);
          }
        }
      }
    }

  }
}
