/*
 * Chaining contract for an error model: id, title and content setters, each returning the builder.
 */
package ui.emptystate;

public interface ErrorModelBuilder {
  ErrorModelBuilder id(CharSequence id);

  ErrorModelBuilder errorTitle(String cs);

  ErrorModelBuilder errorContent(String cs);
}
