/*
 * Describes a plain loading row using the item_loading layout and an optional loading text held in
 * LoadingModelBase. The loadingText setter calls onMutation before writing so Epoxy can catch
 * edits after the model is added. equals and hashCode cover the text and whether each listener is
 * set, which lets Epoxy's diff and its pre-bind and post-bind state checks detect changes. Callers
 * chain id and loadingText, then call addTo with a controller.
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

public class LoadingModel extends LoadingModelBase implements GeneratedModel<ConstraintLayout>, LoadingModelBuilder {

  private OnModelBoundListener<LoadingModel, ConstraintLayout> onBindListener;
  private OnModelUnboundListener<LoadingModel, ConstraintLayout> onAttachListener;
  private OnModelVisibilityStateChangedListener<LoadingModel, ConstraintLayout> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<LoadingModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's state at add time so the bind hooks can compare against it.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_loading;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingModel that = (LoadingModel) o;
    // Listeners are compared only by whether each is set.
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
    // Null-safe text comparison; null against any string makes the models unequal and triggers a
    // rebind.
    if (getLoadingText() != null ? !getLoadingText().equals(that.getLoadingText())
        : that.getLoadingText() != null) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    // Presence flags add 0 or 1 each; for example, super hash 1, no listeners and null text give
    // 31^5 = 28629151.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onAttachListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getLoadingText() != null ? getLoadingText().hashCode() : 0);
    return result;
  }


  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    // Runs after the base bind; a listener that edits the model fails the check that follows.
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
  public LoadingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingModel loadingText(String loadingText) {
    onMutation();

    // Goes through the base setter because the field is private; null hides the text on the next
    // bind.
    super.setLoadingText(loadingText);

    return this;
  }

  @Override
  public void unbind(ConstraintLayout view) {
    super.unbind(view);
    // Notified after the base unbind, with the released view.
    if (onAttachListener != null) {
      onAttachListener.onModelUnbound(this, view);
    }
  }

  public String toString() {
    return "LoadingModel_{" +
        "loadingText=" + getLoadingText() +
        "}" + super.toString();
  }
}
