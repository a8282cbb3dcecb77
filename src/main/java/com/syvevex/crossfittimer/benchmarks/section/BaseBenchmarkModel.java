package com.syvevex.crossfittimer.benchmarks.section;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.WorkoutShare;

import com.airbnb.epoxy.o_2;
import com.syvevex.crossfittimer.models.workouts.Workout;

import hb.p_2;

import app.main.ViewIds;

import sb.l_2;

import tb.j_2;

/**
 * Binds one Workout into a ConstraintLayout row. workout and onWorkoutClick must both be set
 * before binding.
 */
public abstract class BaseBenchmarkModel extends o_2<ConstraintLayout> {
  public Workout workout;
  public l_2<? super Workout, p_2> onWorkoutClick;

  private static final void onItemClick(BaseBenchmarkModel model, View clicked) {
    j_2.f(model, "this$0");
    model.getOnWorkoutClick().g(model.getWorkout());
  }

  @Override
  public void M(ConstraintLayout view) {
    j_2.f(view, "view");
    Context ctx = view.getContext();
    ((ConstraintLayout) view.findViewById(ViewIds.benchmark_container)).setOnClickListener((clicked) -> {
      onItemClick(this, clicked);
    });
    TextView titleView = (TextView) view.findViewById(ViewIds.workout_title);
    WorkoutShare.Companion companion = WorkoutShare.Companion;
    j_2.e(ctx, "ctx");
    // The title is built from type, rest seconds and round count, then upper-cased.
    titleView.setText(WorkoutShare.Companion.buildTitle$default(companion, ctx, this.getWorkout().getType(), this.getWorkout().getRestSeconds(), this.getWorkout().getRoundCountValue(), null, 16, null).toUpperCase());
    ImageView doneIcon = (ImageView) view.findViewById(ViewIds.done_icon);
    j_2.e(doneIcon, "view.done_icon");
    // The done icon is visible (0) only when the workout has at least one record, otherwise gone
    // (8).
    doneIcon.setVisibility(!this.getWorkout().getRecords().isEmpty() ? 0 : 8);
    ((TextView) view.findViewById(ViewIds.workout_description)).setText(this.getWorkout().getDescrValue());
    ((TextView) view.findViewById(ViewIds.workout_name)).setText(this.getWorkout().getNameText().toUpperCase());
  }

  public final l_2<Workout, p_2> getOnWorkoutClick() {
    l_2<? super Workout, p_2> listener = this.onWorkoutClick;
    if (listener != null) {
      return (l_2<Workout, p_2>) listener;
    } else {
      j_2.s("onWorkoutClick");
      return null;
    }
  }

  /**
   * Meant to be read only after workout has been assigned.
   */
  public final Workout getWorkout() {
    Workout current = this.workout;
    if (current != null) {
      return current;
    } else {
      j_2.s("workout");
      return null;
    }
  }
}
