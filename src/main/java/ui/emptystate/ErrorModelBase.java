/*
 * Holds an error row's title, content and optional retry action and binds them into a
 * ConstraintLayout. bind sets both texts through getters that treat null as an uninitialized
 * property, and it shows the retry button only when an action is present. It also attaches an
 * ErrorRetryClickListener that calls back into onRetryClick, which runs the action if one is still
 * set at click time.
 */
package ui.emptystate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorModelBase extends EpoxyModel<ConstraintLayout> {

  public String errorTitle;

  public String errorContent;

  private Function0<Unit> retryAction;

  /**
   * Static entry point used by ErrorRetryClickListener; it passes on the model captured when the
   * listener was built, together with the clicked view.
   */
  public static void onRetryClick(ErrorModelBase model, View view) {
    invokeRetryAction(model, view);
  }

  private static final void invokeRetryAction(ErrorModelBase model, View view) {
    Intrinsics.checkNotNullParameter(model, "this$0");
    Function0<Unit> retryAction = model.retryAction;
    // Null is checked at click time rather than relying on the button being GONE, so a click with
    // no action does nothing.
    if (retryAction != null) {
      retryAction.invoke();
    }

  }

  public void bind(ConstraintLayout view) {
    Intrinsics.checkNotNullParameter(view, "view");
    View findViewById = view.findViewById(ViewIds.error_title);
    ((TextView) findViewById).setText(getErrorTitle());
    View findViewById1 = view.findViewById(ViewIds.error_content);
    ((TextView) findViewById1).setText(getErrorContent());
    View findViewById2 = view.findViewById(ViewIds.retry_btn);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "view.retry_btn");
    // Visibility follows whether an action is present. The click listener is set either way and
    // replaces any listener left from an earlier bind of a recycled view.
    findViewById2.setVisibility(retryAction != null ? View.VISIBLE : View.GONE);
    View findViewById3 = view.findViewById(ViewIds.retry_btn);
    ((MaterialButton) findViewById3).setOnClickListener(new ErrorRetryClickListener(this));
  }

  public final String getErrorContent() {
    String content = this.errorContent;
    // Unset content is passed to Intrinsics.throwUninitializedPropertyAccessException. If that call returns, null is returned as is.
    if (content == null) {
      Intrinsics.throwUninitializedPropertyAccessException("errorContent");
    }

    return content;
  }

  /**
   * Same rule as getErrorContent: a null title is reported as an uninitialized property, so both
   * texts must be set before bind.
   */
  public final String getErrorTitle() {
    String title = this.errorTitle;
    if (title == null) {
      Intrinsics.throwUninitializedPropertyAccessException("errortitle");
    }

    return title;
  }

  public final Function0<Unit> getRetryAction() {
    return this.retryAction;
  }
}
