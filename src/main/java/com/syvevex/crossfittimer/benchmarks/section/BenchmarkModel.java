package com.syvevex.crossfittimer.benchmarks.section;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.s_2;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.intervaltimer.R;

import hb.p_2;

import sb.l_2;

/**
 * Row model with the item_benchmark layout. It adds optional bind, unbind and visibility listeners
 * to BaseBenchmarkModel.
 */
public class BenchmarkModel extends BaseBenchmarkModel implements s_2<ConstraintLayout>, BenchmarkModelBuilder {
  private b0_2<BenchmarkModel, ConstraintLayout> bindListener;
  private d0_2<BenchmarkModel, ConstraintLayout> unbindListener;
  private f0_2<BenchmarkModel, ConstraintLayout> visibilityChangedListener;
  private e0_2<BenchmarkModel, ConstraintLayout> visibilityStateChangedListener;

  @Override
  public void K(com.airbnb.epoxy.k_2 controller) {
    super.K(controller);
    this.L(controller);
  }

  @Override
  protected int Q() {
    return R.layout.item_benchmark;
  }

  /**
   * The four listeners count only by presence. Swapping one non-null listener for another leaves
   * two models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof BenchmarkModel)) {
      return false;
    } else if (!super.equals(o)) {
      return false;
    } else {
      BenchmarkModel that = (BenchmarkModel) o;
      if (this.bindListener == null ^ that.bindListener == null) {
        return false;
      } else if (this.unbindListener == null ^ that.unbindListener == null) {
        return false;
      } else if (this.visibilityChangedListener == null ^ that.visibilityChangedListener == null) {
        return false;
      } else if (this.visibilityStateChangedListener == null ^ that.visibilityStateChangedListener == null) {
        return false;
      } else {
        Workout currentWorkout = this.workout;
        if (currentWorkout != null) {
          if (!currentWorkout.equals(that.workout)) {
            return false;
          }
        } else if (that.workout != null) {
          return false;
        }

        // onWorkoutClick is compared with equals. A fresh lambda on each build would make every
        // model differ; the controller passes the same instance each time.
        l_2 listener = this.onWorkoutClick;
        if (listener != null) {
          return listener.equals(that.onWorkoutClick);
        } else {
          return that.onWorkoutClick == null;
        }
      }
    }
  }

  /**
   * Must match equals: each listener adds only 1 or 0, while workout and onWorkoutClick add their
   * own hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (this.bindListener != null ? 1 : 0);
    result = 31 * result + (this.unbindListener != null ? 1 : 0);
    result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
    Workout currentWorkout = this.workout;
    result = 31 * result + (currentWorkout != null ? currentWorkout.hashCode() : 0);
    l_2 listener = this.onWorkoutClick;
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public void i(ConstraintLayout object, int position) {
    b0_2<BenchmarkModel, ConstraintLayout> listener = this.bindListener;
    if (listener != null) {
      listener.a(this, object, position);
    }

    this.j0("The model was changed during the bind call.", position);
  }

  @Override
  public void E(r_2 holder, ConstraintLayout object, int position) {
    this.j0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BenchmarkModel X(long id) {
    super.X(id);
    return this;
  }

  @Override
  public BenchmarkModel id(CharSequence id) {
    super.Y(id);
    return this;
  }

  @Override
  public BenchmarkModel setOnWorkoutClick(l_2<? super Workout, p_2> onWorkoutClick) {
    // Setters call d0 before assigning a field; keep that order in any new setter.
    this.d0();
    this.onWorkoutClick = onWorkoutClick;
    return this;
  }

  @Override
  public String toString() {
    // Only workout is described; the listeners are left out.
    String description = "BenchmarkModel_{workout=" + this.workout + "}";
    return description + super.toString();
  }

  @Override
  public void i0(ConstraintLayout view) {
    super.i0(view);
    d0_2<BenchmarkModel, ConstraintLayout> listener = this.unbindListener;
    if (listener != null) {
      listener.a(this, view);
    }

  }

  @Override
  public BenchmarkModel setWorkout(Workout workout) {
    this.d0();
    this.workout = workout;
    return this;
  }
}
