/*
 * Chaining contract for an empty-state model: the id, text and illustration setters each return
 * the builder.
 */
package ui.emptystate;

public interface EmptyStateModelBuilder {
  EmptyStateModelBuilder id(CharSequence id);

  EmptyStateModelBuilder emptyStateText(String cs);

  EmptyStateModelBuilder illustrationRes(Integer num);
}
