/*
 * Chaining contract for the loading model: id and loadingText setters, each returning the builder.
 */
package ui.emptystate;

public interface LoadingModelBuilder {
  LoadingModelBuilder id(CharSequence charSequence);

  LoadingModelBuilder loadingText(String str);
}
