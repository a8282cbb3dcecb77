package ui.emptystate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.o_2;

import app.main.ViewIds;

/**
 * Loading row whose text is optional.
 */
public abstract class InfiniteScrollLoadingModelBase extends o_2<ConstraintLayout> {

  private String loadingText;

  @Override
  public void M(ConstraintLayout view) {
    tb.j_2.f(view, "view");
    View findViewById = view.findViewById(ViewIds.loading_text);
    tb.j_2.e(findViewById, "view.loading_text");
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
