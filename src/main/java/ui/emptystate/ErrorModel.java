/*
 * Describes an error row for an Epoxy list using the item_error layout, with a title, a body and
 * an optional retry action held in ErrorModelBase. The title and content setters call onMutation
 * before writing so Epoxy can refuse edits after the model is added. equals and hashCode include
 * the title, content and retry action, so diffing and Epoxy's bind-time state checks see changes.
 * Callers chain id, errorTitle and errorContent, then call addTo with a controller; the base bind
 * fills the views and wires the retry button.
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

public class ErrorModel extends ErrorModelBase implements GeneratedModel<ConstraintLayout>, ErrorModelBuilder {

  private OnModelBoundListener<ErrorModel, ConstraintLayout> onBindListener;
  private OnModelUnboundListener<ErrorModel, ConstraintLayout> onAttachListener;
  private OnModelVisibilityStateChangedListener<ErrorModel, ConstraintLayout> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ErrorModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's state at add time for the later validateStateHasNotChangedSinceAdded
    // checks in handlePreBind and handlePostBind.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_error;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ErrorModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorModel that = (ErrorModel) o;
    // Listeners are compared only by whether each is set, not by identity or content.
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
    // Null-safe string comparison: two null titles match, while null against any string does not.
    if (errorTitle != null ? !errorTitle.equals(that.errorTitle) : that.errorTitle != null) {
      return false;
    }
    if (errorContent != null ? !errorContent.equals(that.errorContent) : that.errorContent != null) {
      return false;
    }
    // The retry action is compared through the action object's own equals rather than by nullness
    // as the listeners are, so a different action object can make otherwise equal rows differ.
    if (getRetryAction() != null ? !getRetryAction().equals(that.getRetryAction())
        : that.getRetryAction() != null) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1 so that hashCode stays consistent with equals; for example, with a
    // super hash of 2 and no listeners, the four steps give 2 * 31^4 = 1847042 before the texts
    // and action are mixed in.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onAttachListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (errorTitle != null ? errorTitle.hashCode() : 0);
    result = 31 * result + (errorContent != null ? errorContent.hashCode() : 0);
    result = 31 * result + (getRetryAction() != null ? getRetryAction().hashCode() : 0);
    return result;
  }


  @Override
  public ErrorModel errorContent(String errorContent) {
    // onMutation runs first so Epoxy can catch a change to an already added model; the new content
    // appears only on the next bind.
    onMutation();
    this.errorContent = errorContent;
    return this;
  }

  @Override
  public ErrorModel errorTitle(String errorTitle) {
    onMutation();
    this.errorTitle = errorTitle;
    return this;
  }

  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    // Only the bound listener is called here; after it returns, the state check below fails if it
    // edited the model.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, ConstraintLayout view, int adapterPosition) {
    // Catches edits made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public ErrorModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ErrorModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public String toString() {
    return "ErrorModel_{" +
        "errortitle=" + errorTitle +
        ", errorContent=" + errorContent +
        "}" + super.toString();
  }

  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
    // Notified after the base unbind, with the released view.
    if (onAttachListener != null) {
      onAttachListener.onModelUnbound(this, view);
    }
  }
}
