package ui.emptystate;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.s_2;
import com.syvevex.intervaltimer.R;

/**
 * Like LoadingModel, but with its own layout and a bind listener set through onBind.
 */
public class InfiniteScrollLoadingModel extends InfiniteScrollLoadingModelBase implements s_2<ConstraintLayout>, InfiniteScrollLoadingModelBuilder {

  private b0_2<InfiniteScrollLoadingModel, ConstraintLayout> onBindListener;
  private d0_2<InfiniteScrollLoadingModel, ConstraintLayout> onAttachListener;
  private e0_2<InfiniteScrollLoadingModel, ConstraintLayout> onVisibilityStateChangedListener;
  private f0_2<InfiniteScrollLoadingModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void K(k_2 holder) {
    super.K(holder);
    L(holder);
  }

  @Override
  protected int Q() {
    // M expects a TextView with ViewIds.loading_text in this layout.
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
    // Listeners count only by whether they are set, not by identity.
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
    if (getLoadingText() != null ? !getLoadingText().equals(that.getLoadingText())
        : that.getLoadingText() != null) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onAttachListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    // With super.hashCode() 0, no listeners and null text, the result is 0.
    result = 31 * result + (getLoadingText() != null ? getLoadingText().hashCode() : 0);
    return result;
  }


  @Override
  public void i(ConstraintLayout view, int position) {
    if (onBindListener != null) {
      // The listener set through onBind gets this model, the view and the position before j0 runs.
      onBindListener.a(this, view, position);
    }
    j0("The model was changed during the bind call.", position);
  }

  @Override
  public void E(r_2 controller, ConstraintLayout view, int adapterPosition) {
    j0("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public InfiniteScrollLoadingModel X(long id) {
    super.X(id);
    return this;
  }

  @Override
  public InfiniteScrollLoadingModel id(CharSequence id) {
    super.Y(id);
    return this;
  }

  @Override
  public InfiniteScrollLoadingModel loadingText(String loadingText) {
    d0();

    super.setLoadingText(loadingText);

    return this;
  }

  /**
   * Swapping one non-null listener for another leaves equals and hashCode unchanged.
   */
  @Override
  public InfiniteScrollLoadingModel onBind(
      b0_2<InfiniteScrollLoadingModel, ConstraintLayout> listener) {
    d0();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public void i0(ConstraintLayout view) {
    super.i0(view);
    if (onAttachListener != null) {
      onAttachListener.a(this, view);
    }
  }

  public String toString() {
    return "InfiniteScrollLoadingModel_{" +
        "loadingText=" + getLoadingText() +
        "}" + super.toString();
  }
}
