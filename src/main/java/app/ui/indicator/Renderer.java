/*
 * Contract for rendering an Indicator into a ViewTarget.
 */
package app.ui.indicator;

import hb.p_2;

import kb.d_2;

public interface Renderer {
  Object render(ViewTarget<?> viewTarget, Indicator indicator, d_2<? super p_2> cont);
}
