/*
 * Epoxy model for one saved timer sequence row, laid out with item_restore_sequence and drawn by
 * SequenceModelBase.bind. Callers chain the with… setters before addTo. Each setter first calls
 * onMutation so Epoxy can catch changes made after the model reached a controller. equals and
 * hashCode cover the sequence, listener and picker flag, so Epoxy's diff rebinds a row only when
 * one of them changed. The pre- and post-bind checks compare the model's state with the state
 * recorded when it was added.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.intervaltimer.R;

public class SequenceModel extends SequenceModelBase implements GeneratedModel<ConstraintLayout>, SequenceModelBuilder {

  /**
   * Optional Epoxy callbacks; equals and hashCode look only at whether each is set, not at which
   * instance it is.
   */
  private OnModelBoundListener<SequenceModel, ConstraintLayout> boundListener;
  private OnModelUnboundListener<SequenceModel, ConstraintLayout> unboundListener;
  private OnModelVisibilityChangedListener<SequenceModel, ConstraintLayout> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<SequenceModel, ConstraintLayout> visibilityStateListener;

  @Override
  public SequenceModel withTimerSequence(TimerSequence timerSequence) {
    this.onMutation();
    this.timerSequence = timerSequence;
    return this;
  }

  @Override
  public SequenceModel withListener(SequenceActionListener actionListener) {
    onMutation();
    // The listener is private in the base class, so it goes through the setter; the click handlers
    // read it when a tap happens.
    super.setListener(actionListener);
    return this;
  }

  @Override
  public SequenceModel withPicker(boolean picker) {
    onMutation();
    // Passing false shows the delete icon in bind; the base class defaults to true.
    super.setPicker(picker);
    return this;
  }

  @Override
  public void unbind(ConstraintLayout object) {
    super.unbind(object);
    if (unboundListener != null)  {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_restore_sequence;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SequenceModel)) return false;
    if (!super.equals(o)) return false;
    SequenceModel that = (SequenceModel)o;
    // Listeners count only by presence, so swapping one non-null listener for another does not by
    // itself make two models unequal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if (timerSequence != null ? !timerSequence.equals(that.timerSequence) : that.timerSequence != null) return false;
    // Unlike the four callbacks above, the action listener is compared with its own equals.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) return false;
    if (isPicker() != that.isPicker()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (timerSequence != null ? timerSequence.hashCode() : 0);
    _result = 31 * _result + (getListener() != null ? getListener().hashCode() : 0);
    // Each step multiplies by 31 and adds a field term; flipping picker from true to false changes
    // only this last addend, so the result drops by exactly 1.
    _result = 31 * _result + (isPicker() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "SequenceModel_{"
        + "timerSequence=" + timerSequence
        + ", listener=" + getListener()
        + ", picker=" + isPicker()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final ConstraintLayout object, int position) {
    if (boundListener != null)  {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so a change made during bind, including in that callback,
    // fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previouslyBoundData,
      ConstraintLayout object, int position) {
    // Catches edits made between addTo and the start of bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SequenceModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SequenceModel withTitle(CharSequence str) {
    // Epoxy turns the text into the model id, so rows built with the same title share an id.
    super.id(str);
    return this;
  }

}
