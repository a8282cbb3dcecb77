/*
 * Binds an optional loading text into the row's TextView: null hides the view with GONE, and any
 * other value shows the view and sets that text on each bind.
 */
package ui.emptystate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadingModelBase extends EpoxyModel<ConstraintLayout> {

    private String loadingText;

    public void bind(ConstraintLayout view2) {
      Intrinsics.checkNotNullParameter(view2, "view");
      View findViewById = view2.findViewById(ViewIds.loading_text);
      Intrinsics.checkNotNullExpressionValue(findViewById, "view.loading_text");
      TextView loadingText2 = (TextView) findViewById;
      // Recomputed on every bind so a recycled view that showed text earlier is hidden when this
      // model's text is null.
      loadingText2.setVisibility(this.loadingText != null ? View.VISIBLE : View.GONE);
      View findViewById2 = view2.findViewById(ViewIds.loading_text);
      ((TextView) findViewById2).setText(this.loadingText);
    }

    public final String getLoadingText() {
      return this.loadingText;
    }

    public final void setLoadingText(String loadingText) {
      this.loadingText = loadingText;
    }
}
