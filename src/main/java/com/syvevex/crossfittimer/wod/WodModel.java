/*
 * Epoxy model for one WOD row: it inflates item_pushjerk_wod and holds the PushJerkWodItem and
 * interaction listener inherited from WodItemModel. WodController sets id, item and listener, then
 * calls addTo, in that order. Each setter calls onMutation, and the bind hooks check that the
 * model was not changed after it was added. equals and hashCode feed Epoxy's diffing, so rows
 * compare by their item, their listener and which lifecycle listeners are present.
 */
package com.syvevex.crossfittimer.wod;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syvevex.intervaltimer.R;

public class WodModel extends WodItemModel implements GeneratedModel<ConstraintLayout>, WodItemModelBuilder {
  private OnModelBoundListener<WodModel, ConstraintLayout> boundListener;
  private OnModelVisibilityStateChangedListener<WodModel, ConstraintLayout> unboundListener;
  private OnModelUnboundListener<WodModel, ConstraintLayout> visibilityChangedListener;
  private OnModelVisibilityChangedListener<WodModel, ConstraintLayout> visibilityStateChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the pre-bind and post-bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_pushjerk_wod;
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjects"})
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WodModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WodModel that = (WodModel) o;
    // Lifecycle listeners are compared by presence only, so swapping one non-null listener for
    // another does not make two models unequal. item and onWodInteraction are compared with
    // equals.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    return onWodInteraction != null ? onWodInteraction.equals(that.onWodInteraction) : that.onWodInteraction == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each lifecycle listener contributes 1 or 0, matching the presence-only test in equals, so
    // equal models hash equally.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onWodInteraction != null ? onWodInteraction.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(ConstraintLayout object, int position) {
    // Runs after the view is bound; the check then fails if binding mutated the model.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModelWithData, ConstraintLayout object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public WodModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "WodModel_{"
        + "item=" + item
        + ", onWodInteraction=" + onWodInteraction
        + "}"
        + super.toString();
  }

  @Override
  public WodModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WodModel item(PushJerkWodItem item) {
    // onMutation runs before the assignment, so a change to an already added model is reported
    // before the field changes.
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public WodModel listener(WodInteractionListener listener) {
    onMutation();
    this.onWodInteraction = listener;
    return this;
  }

  @Override
  public void unbind(ConstraintLayout object) {
    // The super unbind runs first; then the OnModelUnboundListener held in
    // visibilityChangedListener is told, if one is set.
    super.unbind(object);
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onModelUnbound(this, object);
    }
  }
}
