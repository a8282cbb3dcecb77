/*
 * Tab-selection callback that only checks its argument is non-null; MainActivity.render installs
 * the shared INSTANCE while it selects a tab from state, so that selection is not forwarded.
 */
package com.syvevex.crossfittimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.joery.animatedbottombar.AnimatedBottomBar;


final class TabNoOpListener extends Lambda<Unit> implements Function1<AnimatedBottomBar.Tab, Unit> {
  public static final TabNoOpListener INSTANCE = new TabNoOpListener();

  TabNoOpListener() {
    super(1);
  }

  public final void onTabSelected(AnimatedBottomBar.Tab it) {
    Intrinsics.checkNotNullParameter(it, "it");
  }

  @Override
  public Unit invoke(AnimatedBottomBar.Tab o) {
    onTabSelected(o);
    return Unit.INSTANCE;
  }
}
