package ui.emptystate;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.b0_2;

/**
 * Chainable setters. onBind changes equality only by whether a listener is set.
 */
public interface InfiniteScrollLoadingModelBuilder {
  InfiniteScrollLoadingModelBuilder id(CharSequence charSequence);

  InfiniteScrollLoadingModelBuilder loadingText(String str);

  InfiniteScrollLoadingModelBuilder onBind(b0_2<InfiniteScrollLoadingModel, ConstraintLayout> listener);
}
