/*
 * Describes a loading row using the item_infinite_scroll_loading layout and an optional loading
 * text held in InfiniteScrollLoadingModelBase. Unlike the other row models in this package, it has
 * an onBind setter, so a caller can react each time the row is bound. Setters call onMutation
 * before writing. equals and hashCode cover the text and whether each listener is set, so Epoxy's
 * diff and its bind-time state checks detect changes. Callers chain id, loadingText and onBind,
 * then call addTo with a controller.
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

public class InfiniteScrollLoadingModel extends InfiniteScrollLoadingModelBase implements GeneratedModel<ConstraintLayout>, InfiniteScrollLoadingModelBuilder {

  private OnModelBoundListener<InfiniteScrollLoadingModel, ConstraintLayout> onBindListener;
  private OnModelUnboundListener<InfiniteScrollLoadingModel, ConstraintLayout> onAttachListener;
  private OnModelVisibilityStateChangedListener<InfiniteScrollLoadingModel, ConstraintLayout> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<InfiniteScrollLoadingModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's state at add time; the validateStateHasNotChangedSinceAdded calls below
    // compare against it.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_infinite_scroll_loading;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfiniteScrollLoadingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InfiniteScrollLoadingModel that = (InfiniteScrollLoadingModel) o;
    // Listeners count only by presence, so swapping one non-null bind listener for another leaves
    // the models equal and causes no rebind.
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
    // Null text equals only null text; any change between null and a string alters the diff result
    // and so the row's visibility on rebind.
    if (getLoadingText() != null ? !getLoadingText().equals(that.getLoadingText())
        : that.getLoadingText() != null) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    // Each term is 31 times the running value plus the next part; for example, super hash 1 with
    // only onBindListener set gives 31^4 + 31^3 = 953312 before the text is added.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onAttachListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getLoadingText() != null ? getLoadingText().hashCode() : 0);
    return result;
  }


  @Override
  public void handlePostBind(ConstraintLayout view, int position) {
    if (onBindListener != null) {
      // Runs after the base bind has filled the view, so the listener sees the final text and
      // visibility.
      onBindListener.onModelBound(this, view, position);
    }
    // A listener that edits the model during this callback makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, ConstraintLayout view, int adapterPosition) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public InfiniteScrollLoadingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InfiniteScrollLoadingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public InfiniteScrollLoadingModel loadingText(String loadingText) {
    onMutation();

    // Uses the base setter because the field is private there; null makes bind hide the text view.
    super.setLoadingText(loadingText);

    return this;
  }

  @Override
  public InfiniteScrollLoadingModel onBind(
      OnModelBoundListener<InfiniteScrollLoadingModel, ConstraintLayout> listener) {
    // Setting a listener changes its hashCode term from 0 to 1, so it belongs before addTo;
    // onMutation lets Epoxy catch it afterwards.
    onMutation();
    this.onBindListener = listener;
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
    return "InfiniteScrollLoadingModel_{" +
        "loadingText=" + getLoadingText() +
        "}" + super.toString();
  }
}
