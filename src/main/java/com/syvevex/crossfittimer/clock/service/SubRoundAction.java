/*
 * Stateless callback that removes the timer's last round; the service runs its shared INSTANCE
 * when the remove-round action arrives.
 */
package com.syvevex.crossfittimer.clock.service;

import com.syvevex.crossfittimer.models.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SubRoundAction implements Function1<Timer, Unit> {
    public static final SubRoundAction INSTANCE = new SubRoundAction();

    SubRoundAction() {
    }

    @Override
    public Unit invoke(Timer timer) {
        timer.removeLastRound();
        return Unit.INSTANCE;
    }
}
