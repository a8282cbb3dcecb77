package ui.emptystate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.o_2;

import app.main.ViewIds;

/**
 * Row with an optional illustration above the empty-state text. emptyStateText must be set before
 * M runs.
 */
public abstract class EmptyStateModelBase extends o_2<ConstraintLayout> {

  private Integer illustrationRes;

  public String emptyStateText;

  @Override
  public void M(ConstraintLayout view) {
    tb.j_2.f(view, "view");
    ImageView illustrationView = view.findViewById(ViewIds.illustration);
    tb.j_2.e(illustrationView, "view.illustration");
    // A null illustrationRes hides the image and skips the load below, so no image request is
    // made.
    illustrationView.setVisibility(illustrationRes != null ? View.VISIBLE : View.GONE);
    if (illustrationRes != null) {
      int illustration = illustrationRes.intValue();
      ImageView illustrationView2 = view.findViewById(ViewIds.illustration);
      tb.j_2.e(illustrationView2, "view.illustration");
      i1.d_2 imageLoader = i1.a_2.b();
      Context context = illustrationView2.getContext();
      tb.j_2.b(context, "context");
      t1.d_2 request = new t1.d_2(context, imageLoader.a())
          .v(illustration);
      request.w(illustrationView2);
      imageLoader.b(request.u());
    }
    // ViewIds.empty_state_text must be a TextView in the layout, or this cast fails.
    View findViewById = view.findViewById(ViewIds.empty_state_text);
    ((TextView) findViewById).setText(getEmptyStateText());
  }

  public final String getEmptyStateText() {
    String localObj = this.emptyStateText;
    if (localObj != null) {
      return localObj;
    }
    // When the field is unset, its name is passed to tb.j_2.s. The null return is reached only if
    // that call returns.
    tb.j_2.s("emptyStateText");
    return null;
  }

  public final Integer getIllustrationRes() {
    return this.illustrationRes;
  }

  public final void setIllustrationRes(Integer illustrationRes) {
    this.illustrationRes = illustrationRes;
  }
}
