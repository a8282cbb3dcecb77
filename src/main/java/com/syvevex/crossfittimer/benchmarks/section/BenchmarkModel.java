/*
 * Concrete Epoxy model for a benchmark row, adding the bookkeeping Epoxy needs around the binding
 * in BaseBenchmarkModel. That bookkeeping covers setters that report mutation, equality and
 * hashing for diffing, optional bind, unbind and visibility listeners, and state checks around
 * binding. A controller fills one model per workout through the BenchmarkModelBuilder setters and
 * then calls addTo. After that the model must not change, and the checks in handlePreBind and
 * handlePostBind are what detect a change.
 */
package com.syvevex.crossfittimer.benchmarks.section;

import kotlin.Unit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.intervaltimer.R;



public class BenchmarkModel extends BaseBenchmarkModel implements GeneratedModel<ConstraintLayout>, BenchmarkModelBuilder {
  /**
   * Optional lifecycle listeners; equals and hashCode only look at whether each one is set, not at
   * which listener it is.
   */
  private OnModelBoundListener<BenchmarkModel, ConstraintLayout> bindListener;
  private OnModelUnboundListener<BenchmarkModel, ConstraintLayout> unbindListener;
  private OnModelVisibilityChangedListener<BenchmarkModel, ConstraintLayout> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<BenchmarkModel, ConstraintLayout> visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_benchmark;
  }

  /**
   * Models are equal when the base comparison passes, each listener is set on both or on neither,
   * the workouts are equal and the click callbacks are equal; Epoxy's diff relies on this to
   * decide whether a row needs rebinding.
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

        Function1 listener = this.onWorkoutClick;
        if (listener != null) {
          return listener.equals(that.onWorkoutClick);
        } else {
          return that.onWorkoutClick == null;
        }
      }
    }
  }

  /**
   * Mirrors equals: each listener adds 1 if set and 0 if not, so equal models hash alike. With
   * base hash h and only bindListener set, the four listener steps give (31h+1)*29791 before the
   * workout and callback are mixed in.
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
    Function1 listener = this.onWorkoutClick;
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(ConstraintLayout object, int position) {
    OnModelBoundListener<BenchmarkModel, ConstraintLayout> listener = this.bindListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }

    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout object, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BenchmarkModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BenchmarkModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Each setter calls onMutation before writing, so Epoxy can reject a change made after the model
   * was added.
   */
  @Override
  public BenchmarkModel setOnWorkoutClick(Function1<? super Workout, Unit> onWorkoutClick) {
    this.onMutation();
    this.onWorkoutClick = onWorkoutClick;
    return this;
  }

  @Override
  public String toString() {
    String description = "BenchmarkModel_{workout=" + this.workout + "}";
    return description + super.toString();
  }

  /**
   * Runs the base unbind first, then the optional unbind listener.
   */
  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
    OnModelUnboundListener<BenchmarkModel, ConstraintLayout> listener = this.unbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }

  }

  @Override
  public BenchmarkModel setWorkout(Workout workout) {
    this.onMutation();
    this.workout = workout;
    return this;
  }
}
