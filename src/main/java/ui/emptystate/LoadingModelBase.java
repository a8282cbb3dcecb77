package ui.emptystate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.o_2;

import app.main.ViewIds;

/**
 * Loading row whose text is optional. A null text hides the label.
 */
public abstract class LoadingModelBase extends o_2<ConstraintLayout> {

    private String loadingText;

    public void M(ConstraintLayout view2) {
      tb.j_2.f(view2, "view");
      View findViewById = view2.findViewById(ViewIds.loading_text);
      tb.j_2.e(findViewById, "view.loading_text");
      TextView loadingText2 = (TextView) findViewById;
      // Hidden on null, and setText(null) clears the label so no old text stays.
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
