package com.syvevex.crossfittimer;

import hb.p_2;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import sb.l_2;

import tb.j_2;
import tb.k_2;

/**
 * A shared listener that ignores selections. render installs it while the tab is set from state.
 */
final class TabNoOpListener extends k_2 implements l_2 {
  public static final TabNoOpListener INSTANCE = new TabNoOpListener();

  TabNoOpListener() {
    super(1);
  }

  public final void onTabSelected(AnimatedBottomBar.f_2 it) {
    j_2.f(it, "it");
  }

  @Override
  public Object g(Object o) {
    onTabSelected((AnimatedBottomBar.f_2) o);
    return p_2.a;
  }
}
