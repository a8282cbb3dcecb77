/*
 * Connects a ScoreDetailActivity's fields to the views of its layout and sends taps on the time
 * and date rows to its picker methods. The constructor finds each view by id inside source and
 * throws if one is missing or has the wrong type. It stores single views and view groups on the
 * target and puts debouncing click listeners on the two containers. The views that carry listeners
 * are also kept in fields of this object so unbind can detach them. unbind may run only once: it
 * nulls every field it set, and a second call throws IllegalStateException.
 */
package com.syvevex.crossfittimer.workouts.ScoreDetail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class ScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private ScoreDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the time container.
   */
  private View yourTimeContainerView;

  private View workoutDateContainerView;

  public ScoreDetailActivity_ViewBinding(final ScoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutName = Utils.findRequiredViewAsType(source, R.id.workout_name, "field 'workoutName'", EditText.class);
    target.workoutContent = Utils.findRequiredViewAsType(source, R.id.workout_content, "field 'workoutContent'", EditText.class);
    target.workoutDateTv = Utils.findRequiredViewAsType(source, R.id.workout_date, "field 'workoutDateTv'", TextView.class);
    // One lookup gives both the typed yourTimeContainer field and the click target, and the
    // description string names both uses, so a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.your_time_container, "field 'yourTimeContainer' and method 'showTimePicker'");
    target.yourTimeContainer = Utils.castView(view, R.id.your_time_container, "field 'yourTimeContainer'", ConstraintLayout.class);
    yourTimeContainerView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls showTimePicker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTimePicker();
      }
    });
    target.yourTime = Utils.findRequiredViewAsType(source, R.id.your_time, "field 'yourTime'", TextView.class);
    target.yourTimeEditArrow = Utils.findRequiredViewAsType(source, R.id.your_time_edit_arrow, "field 'yourTimeEditArrow'", ImageView.class);
    target.yourRoundsTitle = Utils.findRequiredViewAsType(source, R.id.your_rounds_title, "field 'yourRoundsTitle'", TextView.class);
    target.yourRoundsRv = Utils.findRequiredViewAsType(source, R.id.your_rounds, "field 'yourRoundsRv'", RecyclerView.class);
    target.numberOfReps = Utils.findRequiredViewAsType(source, R.id.number_of_reps, "field 'numberOfReps'", EditText.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weightTv'", EditText.class);
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weight_unit, "field 'weightUnit'", TextView.class);
    target.additionalNotes = Utils.findRequiredViewAsType(source, R.id.additional_notes, "field 'additionalNotes'", EditText.class);
    // The date container gets a listener but no single field of its own; the activity can still
    // reach it through workoutDateViews below.
    view = Utils.findRequiredView(source, R.id.workout_date_container, "method 'showDatePicker'");
    workoutDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showDatePicker();
      }
    });
    // workout_date_container is looked up a second time here and grouped with its title, so the
    // activity can handle the title and the row as one set.
    target.workoutDateViews = Utils.a(new View[] {
        Utils.findRequiredView(source, R.id.workout_date_and_time_title, "field 'workoutDateViews'"),
        Utils.findRequiredView(source, R.id.workout_date_container, "field 'workoutDateViews'")
    });
    // workout_name and workout_content are also bound as single fields above, so the same EditText
    // instances can be reached both one by one and through this group.
    target.createWorkoutViews = Utils.a(new View[] {
        Utils.findRequiredView(source, R.id.save_your_workout_title, "field 'createWorkoutViews'"),
        Utils.findRequiredView(source, R.id.save_your_workout_explanation, "field 'createWorkoutViews'"),
        Utils.findRequiredView(source, R.id.workout_name_title, "field 'createWorkoutViews'"),
        Utils.findRequiredView(source, R.id.workout_name, "field 'createWorkoutViews'"),
        Utils.findRequiredView(source, R.id.workout_content_title, "field 'createWorkoutViews'"),
        Utils.findRequiredView(source, R.id.workout_content, "field 'createWorkoutViews'")
    });
  }

  @Override
  public void unbind() {
    ScoreDetailActivity target = this.target;
    // Reading target and then clearing it makes unbind one-shot, so a repeated call fails loudly
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.workoutName = null;
    target.workoutContent = null;
    target.workoutDateTv = null;
    target.yourTimeContainer = null;
    target.yourTime = null;
    target.yourTimeEditArrow = null;
    target.yourRoundsTitle = null;
    target.yourRoundsRv = null;
    target.numberOfReps = null;
    target.weightTv = null;
    target.weightUnit = null;
    target.additionalNotes = null;
    target.workoutDateViews = null;
    target.createWorkoutViews = null;

    // Both listeners capture target, so they are detached here; otherwise the views could still
    // call into the activity after unbind.
    yourTimeContainerView.setOnClickListener(null);
    yourTimeContainerView = null;
    workoutDateContainerView.setOnClickListener(null);
    workoutDateContainerView = null;
  }
}
