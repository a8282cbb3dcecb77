/*
 * Holds the data for an empty-state row and pushes it into a ConstraintLayout. bind shows the
 * illustration ImageView only when illustrationRes is set, loads that drawable into it through
 * Coil's shared ImageLoader, and then sets the text from getEmptyStateText. The text must be set
 * before bind, because the getter treats a null field as an uninitialized property.
 */
package ui.emptystate;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import coil.Coil;
import coil.ImageLoader;
import coil.request.LoadRequestBuilder;

import app.main.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyStateModelBase extends EpoxyModel<ConstraintLayout> {

  /**
   * Null means no illustration; bind uses this to choose between VISIBLE with a load and GONE with
   * none.
   */
  private Integer illustrationRes;

  public String emptyStateText;

  @Override
  public void bind(ConstraintLayout view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ImageView illustrationView = view.findViewById(ViewIds.illustration);
    Intrinsics.checkNotNullExpressionValue(illustrationView, "view.illustration");
    // Visibility is set on every bind so an unset resource hides an image left by an earlier bind
    // of a recycled view; for example, null gives GONE and skips the load.
    illustrationView.setVisibility(illustrationRes != null ? View.VISIBLE : View.GONE);
    if (illustrationRes != null) {
      int illustration = illustrationRes.intValue();
      ImageView illustrationView2 = view.findViewById(ViewIds.illustration);
      Intrinsics.checkNotNullExpressionValue(illustrationView2, "view.illustration");
      ImageLoader imageLoader = Coil.loader();
      Context context = illustrationView2.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      // The request takes the loader's defaults, uses the resource id as its data, targets the
      // same ImageView and is handed to load, so the image may appear after bind returns.
      LoadRequestBuilder request = new LoadRequestBuilder(context, imageLoader.getDefaults())
          .data(illustration);
      request.target(illustrationView2);
      imageLoader.load(request.build());
    }
    View findViewById = view.findViewById(ViewIds.empty_state_text);
    ((TextView) findViewById).setText(getEmptyStateText());
  }

  public final String getEmptyStateText() {
    String localObj = this.emptyStateText;
    if (localObj != null) {
      return localObj;
    }
    // When the field is unset, its name is passed to Intrinsics.throwUninitializedPropertyAccessException. The null return is reached only if
    // that call returns.
    Intrinsics.throwUninitializedPropertyAccessException("emptyStateText");
    return null;
  }

  public final Integer getIllustrationRes() {
    return this.illustrationRes;
  }

  public final void setIllustrationRes(Integer illustrationRes) {
    this.illustrationRes = illustrationRes;
  }
}
