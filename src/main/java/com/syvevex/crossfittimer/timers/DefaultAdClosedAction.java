/*
 * A no-op Function0 that returns Unit. It is the starting value of adClosedCallback in
 * TimersFragment, so InterstitialAdListener has a non-null callback before
 * showInterstitialIfNeeded stores a real one.
 */
package com.syvevex.crossfittimer.timers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultAdClosedAction extends Lambda implements Function0 {
    public static final DefaultAdClosedAction INSTANCE = new DefaultAdClosedAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    DefaultAdClosedAction() {
        super(0);
    }
}
