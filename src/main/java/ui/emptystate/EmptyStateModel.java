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
 * Model for item_empty_state. Equality covers the illustration, the text and which listeners are
 * set.
 */
public class EmptyStateModel extends EmptyStateModelBase implements s_2<ConstraintLayout>, EmptyStateModelBuilder {

  private b0_2<EmptyStateModel, ConstraintLayout> onBindListener;
  private d0_2<EmptyStateModel, ConstraintLayout> onAttachListener;
  private e0_2<EmptyStateModel, ConstraintLayout> onVisibilityStateChangedListener;
  private f0_2<EmptyStateModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void K(k_2 holder) {
    super.K(holder);
    L(holder);
  }

  @Override
  protected int Q() {
    // M looks up ViewIds.illustration and ViewIds.empty_state_text, so both must exist in this
    // layout.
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
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // still compare equal.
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
    // Each listener adds 1 or 0, which matches equals ignoring listener identity.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onAttachListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (getIllustrationRes() != null ? getIllustrationRes().hashCode() : 0);
    // With super.hashCode() 0, no listeners, no illustration and text "a", the result is 97.
    result = 31 * result + (emptyStateText != null ? emptyStateText.hashCode() : 0);
    return result;
  }


  @Override
  public EmptyStateModel emptyStateText(String emptyStateText) {
    d0();
    this.emptyStateText = emptyStateText;
    return this;
  }

  @Override
  public void i(ConstraintLayout view, int position) {
    // The bind listener runs before j0, so j0 is called after any work the listener does.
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
  public EmptyStateModel X(long id) {
    super.X(id);
    return this;
  }

  @Override
  public EmptyStateModel id(CharSequence id) {
    super.Y(id);
    return this;
  }

  @Override
  public EmptyStateModel illustrationRes(Integer illustrationRes) {
    d0();

    super.setIllustrationRes(illustrationRes);

    return this;
  }

  /**
   * Lists only the illustration and the text, not the listeners.
   */
  public String toString() {
    return "EmptyStateModel_{" +
        "illustrationRes=" + getIllustrationRes() +
        ", emptyStateText=" + emptyStateText +
        "}" + super.toString();
  }

  @Override
  public void i0(ConstraintLayout view) {
    super.i0(view);
    if (onAttachListener != null) {
      onAttachListener.a(this, view);
    }
  }
}
