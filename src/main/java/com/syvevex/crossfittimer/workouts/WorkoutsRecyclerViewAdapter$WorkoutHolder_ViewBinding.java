/*
 * Fills a workout row holder's container, favorite icon and four text views from the row's view,
 * and clears those fields again on unbind. No listeners are set here; the holder wires clicks on
 * the container itself.
 */
package com.syvevex.crossfittimer.workouts;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class WorkoutsRecyclerViewAdapter$WorkoutHolder_ViewBinding implements Unbinder {
  private WorkoutsRecyclerViewAdapter.WorkoutHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, so the fields are ready before
   * the holder's first bind call.
   */
  public WorkoutsRecyclerViewAdapter$WorkoutHolder_ViewBinding(
      WorkoutsRecyclerViewAdapter.WorkoutHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.workoutName = Utils.findRequiredViewAsType(source, R.id.workout_name, "field 'workoutName'", TextView.class);
    target.workoutType = Utils.findRequiredViewAsType(source, R.id.workout_type, "field 'workoutType'", TextView.class);
    target.workoutDoneDate = Utils.findRequiredViewAsType(source, R.id.workout_done_date, "field 'workoutDoneDate'", TextView.class);
    target.workoutContent = Utils.findRequiredViewAsType(source, R.id.workout_content, "field 'workoutContent'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkoutsRecyclerViewAdapter.WorkoutHolder target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.favoriteIcon = null;
    target.workoutName = null;
    target.workoutType = null;
    target.workoutDoneDate = null;
    target.workoutContent = null;
  }
}
