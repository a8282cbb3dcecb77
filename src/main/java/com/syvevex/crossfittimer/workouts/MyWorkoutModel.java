package com.syvevex.crossfittimer.workouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.k_2;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.intervaltimer.R;

import sb.l_2;

/**
 * Concrete workout row using item_my_workout, adding lifecycle listener fields and value equality
 * to the base row.
 */
public class MyWorkoutModel extends WorkoutItemModel implements com.airbnb.epoxy.s_2<ConstraintLayout>, MyWorkoutModelBuilder {
  private b0_2<MyWorkoutModel, ConstraintLayout> boundListener;

  private d0_2<MyWorkoutModel, ConstraintLayout> unboundListener;

  private f0_2<MyWorkoutModel, ConstraintLayout> visibilityChangedListener;

  private e0_2<MyWorkoutModel, ConstraintLayout> visibilityStateChangedListener;

  @Override
  public void K(k_2 controller) {
    super.K(controller);
    L(controller);
  }

  @Override
  protected int Q() {
    return R.layout.item_my_workout;
  }

  /**
   * Listeners count only by whether they are set, not by which object they are. The workout and
   * the click callback compare with equals.
   */
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyWorkoutModel)) return false;
    if (!super.equals(o)) return false;
    MyWorkoutModel that = (MyWorkoutModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (workout != null ? !workout.equals(that.workout) : that.workout != null) {
      return false;
    }
    if (onWorkoutClick != null ? !onWorkoutClick.equals(that.onWorkoutClick) : that.onWorkoutClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 for presence, so equal models always hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (workout != null ? workout.hashCode() : 0);
    result = 31 * result + (onWorkoutClick != null ? onWorkoutClick.hashCode() : 0);
    return result;
  }

  @Override
  public void i(ConstraintLayout object, int position) {
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    j0("The model was changed during the bind call.", position);
  }

  @Override
  public void E(com.airbnb.epoxy.r_2 holder, ConstraintLayout object, int position) {
    j0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MyWorkoutModel X(long id) {
    super.X(id);
    return this;
  }

  public MyWorkoutModel id(CharSequence id) {
    super.Y(id);
    return this;
  }

  @Override
  public String toString() {
    return "MyWorkoutModel_{"
        + "workout=" + workout
        + "}"
        + super.toString();
  }

  public MyWorkoutModel onClick(l_2<? super Workout, hb.p_2> onWorkoutClick) {
    // d0 runs before every field assignment, here and in workout().
    d0();
    this.onWorkoutClick = onWorkoutClick;
    return this;
  }

  @Override
  public void i0(ConstraintLayout object) {
    // The superclass handles the unbind before the unbound listener runs.
    super.i0(object);
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
  }

  public MyWorkoutModel workout(Workout workout) {
    d0();
    this.workout = workout;
    return this;
  }
}
