/*
 * Binds one workout to a benchmark list row. It sets a click handler and an upper-cased title
 * built from the workout type, work time and round count, and it shows a done icon. It also fills
 * in the description and the upper-cased name. The workout and the click callback must both be set
 * before bind, since their getters throw while either is null.
 */
package com.syvevex.crossfittimer.benchmarks.section;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.WorkoutShare;

import com.syvevex.crossfittimer.models.workouts.Workout;


import app.main.ViewIds;



public abstract class BaseBenchmarkModel extends EpoxyModel<ConstraintLayout> {
  public Workout workout;
  public Function1<? super Workout, Unit> onWorkoutClick;

  /**
   * Row click handler; passes the currently bound workout to the click callback.
   */
  private static final void onItemClick(BaseBenchmarkModel model, View clicked) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    model.getOnWorkoutClick().invoke(model.getWorkout());
  }

  @Override
  public void bind(ConstraintLayout view) {
    Intrinsics.checkNotNullParameter(view, "view");
    Context ctx = view.getContext();
    ((ConstraintLayout) view.findViewById(ViewIds.benchmark_container)).setOnClickListener((clicked) -> {
      onItemClick(this, clicked);
    });
    TextView titleView = (TextView) view.findViewById(ViewIds.workout_title);
    WorkoutShare.Companion companion = WorkoutShare.Companion;
    Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
    titleView.setText(companion.formatTitleWithSuffix(ctx, this.getWorkout().getType(), this.getWorkout().getWorkSeconds(), this.getWorkout().getRoundCountValue(), null).toUpperCase());
    ImageView doneIcon = (ImageView) view.findViewById(ViewIds.done_icon);
    Intrinsics.checkNotNullExpressionValue(doneIcon, "view.done_icon");
    // The done icon is shown (0, View.VISIBLE) when the workout has at least one record and hidden
    // (8, View.GONE) when it has none.
    doneIcon.setVisibility(!this.getWorkout().getRecords().isEmpty() ? 0 : 8);
    ((TextView) view.findViewById(ViewIds.workout_description)).setText(this.getWorkout().getDescrValue());
    ((TextView) view.findViewById(ViewIds.workout_name)).setText(this.getWorkout().getNameText().toUpperCase());
  }

  /**
   * Throws if no callback has been set; otherwise returns it typed as taking a Workout, which is
   * what bind and the click handler pass.
   */
  public final Function1<Workout, Unit> getOnWorkoutClick() {
    Function1<? super Workout, Unit> listener = this.onWorkoutClick;
    if (listener != null) {
      return (Function1<Workout, Unit>) listener;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("onWorkoutClick");
      return null;
    }
  }

  /**
   * Throws instead of returning null when no workout has been set.
   */
  public final Workout getWorkout() {
    Workout current = this.workout;
    if (current != null) {
      return current;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("workout");
      return null;
    }
  }
}
