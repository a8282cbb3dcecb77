/*
 * Stateless callback that finishes the given timer; the service runs its shared INSTANCE in a
 * Realm transaction when the stop action arrives.
 */
package com.syvevex.crossfittimer.clock.service;

import com.syvevex.crossfittimer.models.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StopTimerAction implements Function1<Timer, Unit> {
    public static final StopTimerAction INSTANCE = new StopTimerAction();

    StopTimerAction() {
    }

    @Override
    public Unit invoke(Timer timer) {
        timer.finish();
        return Unit.INSTANCE;
    }
}
