/*
 * Fluent setters for a WodItemModel's id, listener and item.
 */
package com.syvevex.crossfittimer.wod;

public interface WodItemModelBuilder {
  WodItemModelBuilder id(CharSequence id);

  WodItemModelBuilder listener(WodInteractionListener listener);

  WodItemModelBuilder item(PushJerkWodItem item);
}
