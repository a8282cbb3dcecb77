/*
 * Epoxy row model for one workout, which inflates item_my_workout and adds chained setters,
 * equality, hashing and lifecycle listener calls to the binding in WorkoutItemModel. Each setter
 * calls onMutation before writing a field. addTo registers the model for debug validation, and the
 * pre- and post-bind hooks then check that its state has not changed since it was added. Equality
 * and hashing decide when Epoxy's diffing sees a row as changed, so they cover the workout and the
 * click handler, but only whether each optional listener is set.
 */
package com.syvevex.crossfittimer.workouts;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import kotlin.jvm.functions.Function1;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.intervaltimer.R;


public class MyWorkoutModel extends WorkoutItemModel implements GeneratedModel<ConstraintLayout>, MyWorkoutModelBuilder {
  private OnModelBoundListener<MyWorkoutModel, ConstraintLayout> boundListener;

  private OnModelUnboundListener<MyWorkoutModel, ConstraintLayout> unboundListener;

  private OnModelVisibilityChangedListener<MyWorkoutModel, ConstraintLayout> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<MyWorkoutModel, ConstraintLayout> visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already in the controller when Epoxy records the
    // state that the later validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_my_workout;
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyWorkoutModel)) return false;
    if (!super.equals(o)) return false;
    MyWorkoutModel that = (MyWorkoutModel) o;
    // Listeners count only by whether they are set, not by which object they are. Two rows that
    // differ only in their listener objects are equal, and hashCode matches this by adding 1 or 0.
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
    // The workout is compared with its own equals, so two rows holding equal workout objects are
    // treated as the same row and are not rebound.
    if (workout != null ? !workout.equals(that.workout) : that.workout != null) {
      return false;
    }
    // The click handler is compared with its own equals, so a different function object makes the
    // rows unequal and Epoxy rebinds the row.
    if (onWorkoutClick != null ? !onWorkoutClick.equals(that.onWorkoutClick) : that.onWorkoutClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (workout != null ? workout.hashCode() : 0);
    result = 31 * result + (onWorkoutClick != null ? onWorkoutClick.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(ConstraintLayout object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model during binding is caught
    // by this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ConstraintLayout object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MyWorkoutModel id(long id) {
    super.id(id);
    return this;
  }

  public MyWorkoutModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    // Only the workout is printed; the click handler and the listeners are left out.
    return "MyWorkoutModel_{"
        + "workout=" + workout
        + "}"
        + super.toString();
  }

  public MyWorkoutModel onClick(Function1<? super Workout, Unit> onWorkoutClick) {
    // onMutation comes before the write so Epoxy can refuse a change to a model that is already
    // added to a controller.
    onMutation();
    this.onWorkoutClick = onWorkoutClick;
    return this;
  }

  @Override
  public void unbind(ConstraintLayout object) {
    // The base unbind runs first, so the unbound listener sees the view after the model's own
    // unbind work is done.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Stores the reference as given; a null here only fails later, when bind or a click calls
   * getWorkout.
   */
  public MyWorkoutModel workout(Workout workout) {
    onMutation();
    this.workout = workout;
    return this;
  }
}
