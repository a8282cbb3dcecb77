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
 * Model for item_loading. Equality covers the text and which listeners are set.
 */
public class LoadingModel extends LoadingModelBase implements s_2<ConstraintLayout>, LoadingModelBuilder {

  private b0_2<LoadingModel, ConstraintLayout> onBindListener;
  private d0_2<LoadingModel, ConstraintLayout> onAttachListener;
  private e0_2<LoadingModel, ConstraintLayout> onVisibilityStateChangedListener;
  private f0_2<LoadingModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void K(k_2 holder) {
    super.K(holder);
    L(holder);
  }

  @Override
  protected int Q() {
    // M expects a TextView with ViewIds.loading_text in this layout.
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
    // Listeners count only by whether they are set. Different non-null listeners still compare
    // equal.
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
    // With super.hashCode() 0, no listeners and text "a", the result is 97.
    result = 31 * result + (getLoadingText() != null ? getLoadingText().hashCode() : 0);
    return result;
  }


  @Override
  public void i(ConstraintLayout view, int position) {
    // The bind listener runs before j0, so j0 is called after the listener returns.
    if (onBindListener != null) {
      onBindListener.a(this, view, position);
    }
    j0("The model was changed during the bind call.", position);
  }

  @Override
  public void E(r_2 controller, ConstraintLayout view, int adapterPosition) {
    j0("The model was changed between being added to the controller and being bound.", adapterPosition);
  }

  @Override
  public LoadingModel X(long id) {
    super.X(id);
    return this;
  }

  @Override
  public LoadingModel id(CharSequence id) {
    super.Y(id);
    return this;
  }

  @Override
  public LoadingModel loadingText(String loadingText) {
    d0();

    super.setLoadingText(loadingText);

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
    // Lists only the loading text, not the listeners.
    return "LoadingModel_{" +
        "loadingText=" + getLoadingText() +
        "}" + super.toString();
  }
}
