/*
 * Binds an optional loading text into the row's TextView: null hides the view with GONE, and any
 * other value shows the view and sets that text.
 */
package ui.emptystate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public abstract class InfiniteScrollLoadingModelBase extends EpoxyModel<ConstraintLayout> {

  private String loadingText;

  @Override
  public void bind(ConstraintLayout view) {
    Intrinsics.checkNotNullParameter(view, "view");
    View findViewById = view.findViewById(ViewIds.loading_text);
    Intrinsics.checkNotNullExpressionValue(findViewById, "view.loading_text");
    ((TextView) findViewById).setVisibility((loadingText != null ? View.VISIBLE : View.GONE));
    View findViewById2 = view.findViewById(ViewIds.loading_text);
    ((TextView) findViewById2).setText(this.loadingText);
  }

  public final String getLoadingText() {
    return this.loadingText;
  }

  public final void setLoadingText(String loadingText) {
    this.loadingText = loadingText;
  }
}
