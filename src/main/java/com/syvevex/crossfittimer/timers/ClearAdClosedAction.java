/*
 * A no-op Function0 that returns Unit. TimersFragment.onDestroy puts it into adClosedCallback, so
 * a late call from InterstitialAdListener updates nothing.
 */
package com.syvevex.crossfittimer.timers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClearAdClosedAction extends Lambda implements Function0 {
    public static final ClearAdClosedAction INSTANCE = new ClearAdClosedAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    ClearAdClosedAction() {
        super(0);
    }
}
