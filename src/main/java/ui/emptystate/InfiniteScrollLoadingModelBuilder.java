/*
 * Chaining contract for the infinite-scroll loading model: id and loadingText setters, plus
 * onBind, whose listener receives the concrete model and its ConstraintLayout.
 */
package ui.emptystate;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.OnModelBoundListener;

public interface InfiniteScrollLoadingModelBuilder {
  InfiniteScrollLoadingModelBuilder id(CharSequence charSequence);

  InfiniteScrollLoadingModelBuilder loadingText(String str);

  InfiniteScrollLoadingModelBuilder onBind(OnModelBoundListener<InfiniteScrollLoadingModel, ConstraintLayout> listener);
}
