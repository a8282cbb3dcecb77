package ui.emptystate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.o_2;
import com.google.android.material.button.MaterialButton;

import hb.p_2;

import app.main.ViewIds;

/**
 * Error row with a title, content and a retry button. Both strings must be set before M runs.
 */
public abstract class ErrorModelBase extends o_2<ConstraintLayout> {

  public String errorTitle;

  public String errorContent;

  private sb.a_2<p_2> retryAction;

  public static void onRetryClick(ErrorModelBase model, View view) {
    invokeRetryAction(model, view);
  }

  private static final void invokeRetryAction(ErrorModelBase model, View view) {
    tb.j_2.f(model, "this$0");
    sb.a_2<p_2> retryAction = model.retryAction;
    // A null action makes a click do nothing. The button is hidden in that case anyway.
    if (retryAction != null) {
      retryAction.invoke();
    }

  }

  public void M(ConstraintLayout view) {
    tb.j_2.f(view, "view");
    View findViewById = view.findViewById(ViewIds.error_title);
    ((TextView) findViewById).setText(getErrorTitle());
    View findViewById1 = view.findViewById(ViewIds.error_content);
    ((TextView) findViewById1).setText(getErrorContent());
    View findViewById2 = view.findViewById(ViewIds.retry_btn);
    tb.j_2.e(findViewById2, "view.retry_btn");
    // The button is hidden when there is no retry action. The click listener below is attached
    // either way.
    findViewById2.setVisibility(retryAction != null ? View.VISIBLE : View.GONE);
    View findViewById3 = view.findViewById(ViewIds.retry_btn);
    ((MaterialButton) findViewById3).setOnClickListener(new ErrorRetryClickListener(this));
  }

  public final String getErrorContent() {
    String content = this.errorContent;
    // Unset content is passed to tb.j_2.s. If that call returns, null is returned as is.
    if (content == null) {
      tb.j_2.s("errorContent");
    }

    return content;
  }

  public final String getErrorTitle() {
    String title = this.errorTitle;
    if (title == null) {
      tb.j_2.s("errortitle");
    }

    return title;
  }

  public final sb.a_2<p_2> getRetryAction() {
    return this.retryAction;
  }
}
