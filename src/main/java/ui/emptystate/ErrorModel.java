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
 * Model for item_error. Equality covers title, content, retry action and which listeners are set.
 */
public class ErrorModel extends ErrorModelBase implements s_2<ConstraintLayout>, ErrorModelBuilder {

  private b0_2<ErrorModel, ConstraintLayout> onBindListener;
  private d0_2<ErrorModel, ConstraintLayout> onAttachListener;
  private e0_2<ErrorModel, ConstraintLayout> onVisibilityStateChangedListener;
  private f0_2<ErrorModel, ConstraintLayout> onVisibilityChangedListener;


  @Override
  public void K(k_2 holder) {
    super.K(holder);
    L(holder);
  }

  @Override
  protected int Q() {
    // M expects ViewIds.error_title, error_content and retry_btn in this layout, with retry_btn as
    // a MaterialButton.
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
    if (errorTitle != null ? !errorTitle.equals(that.errorTitle) : that.errorTitle != null) {
      return false;
    }
    if (errorContent != null ? !errorContent.equals(that.errorContent) : that.errorContent != null) {
      return false;
    }
    // The retry action is compared with its own equals, unlike the listeners.
    if (getRetryAction() != null ? !getRetryAction().equals(that.getRetryAction())
        : that.getRetryAction() != null) {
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
    result = 31 * result + (errorTitle != null ? errorTitle.hashCode() : 0);
    result = 31 * result + (errorContent != null ? errorContent.hashCode() : 0);
    // The fields are hashed in the same set as equals compares them, so equal models hash alike.
    result = 31 * result + (getRetryAction() != null ? getRetryAction().hashCode() : 0);
    return result;
  }


  @Override
  public ErrorModel errorContent(String errorContent) {
    d0();
    this.errorContent = errorContent;
    return this;
  }

  @Override
  public ErrorModel errorTitle(String errorTitle) {
    d0();
    this.errorTitle = errorTitle;
    return this;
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
  public ErrorModel X(long id) {
    super.X(id);
    return this;
  }

  @Override
  public ErrorModel id(CharSequence id) {
    super.Y(id);
    return this;
  }

  public String toString() {
    // Leaves out the retry action and the listeners.
    return "ErrorModel_{" +
        "errortitle=" + errorTitle +
        ", errorContent=" + errorContent +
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
