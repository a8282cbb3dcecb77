/*
 * Describes one empty-state row for an Epoxy list: it picks the item_empty_state layout and
 * carries an optional illustration resource and a text, both held in EmptyStateModelBase. Setters
 * call onMutation before writing so Epoxy can refuse edits once the model is in a controller.
 * equals and hashCode cover every field, so Epoxy's diffing and its pre-bind and post-bind state
 * checks notice any change. Callers chain id, illustrationRes and emptyStateText, then call addTo
 * with a controller, and the base bind later fills the view.
 */
package ui.emptystate;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.syvevex.intervaltimer.R;

public class EmptyStateModel extends EmptyStateModelBase implements GeneratedModel<ConstraintLayout>, EmptyStateModelBuilder {

  private OnModelBoundListener<EmptyStateModel, ConstraintLayout> onBindListener;
  private OnModelUnboundListener<EmptyStateModel, ConstraintLayout> onAttachListener;
  private OnModelVisibilityStateChangedListener<EmptyStateModel, ConstraintLayout> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EmptyStateModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Runs after the base addTo so Epoxy records the model's state at add time; the
    // validateStateHasNotChangedSinceAdded calls in the bind hooks compare against that record.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_empty_state;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyStateModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyStateModel that = (EmptyStateModel) o;
    // Listeners count only by whether they are set, so two models holding different non-null
    // listeners still compare equal here.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onAttachListener == null) != (that.onAttachListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    // A null illustration equals only another null one; for example, null against a drawable id
    // makes the models differ, so the row is rebound and bind can hide or show the ImageView.
    if (getIllustrationRes() != null ? !getIllustrationRes().equals(that.getIllustrationRes())
        : that.getIllustrationRes() != null) {
      return false;
    }
    if (emptyStateText != null ? !emptyStateText.equals(that.emptyStateText)
        : that.emptyStateText != null) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 0 or 1 at its step, matching equals; for example, with a super hash
    // of 1 and no listeners, the four steps give 31^4 = 923521 before the illustration and text
    // are mixed in.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onAttachListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getIllustrationRes() != null ? getIllustrationRes().hashCode() : 0);
    result = 31 * result + (emptyStateText != null ? emptyStateText.hashCode() : 0);
    return result;
  }


  @Override
  public EmptyStateModel emptyStateText(String emptyStateText) {
    // onMutation comes before the write so Epoxy can catch a change to a model already added; the
    // new text reaches the screen only on the next bind.
    onMutation();
    this.emptyStateText = emptyStateText;
    return this;
  }

  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, view, position);
    }
    // Checked after the listener runs, so a listener that edits the model trips this validation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, ConstraintLayout view, int adapterPosition) {
    // Catches edits made between addTo and binding, which would leave the diff out of step with
    // what is drawn.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public EmptyStateModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyStateModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyStateModel illustrationRes(Integer illustrationRes) {
    onMutation();

    // Goes through the base setter because the field is private there; passing null makes bind
    // hide the ImageView.
    super.setIllustrationRes(illustrationRes);

    return this;
  }

  public String toString() {
    return "EmptyStateModel_{" +
        "illustrationRes=" + getIllustrationRes() +
        ", emptyStateText=" + emptyStateText +
        "}" + super.toString();
  }

  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
    // Runs after the base unbind, with the same view that is being released.
    if (onAttachListener != null) {
      onAttachListener.onModelUnbound(this, view);
    }
  }
}
