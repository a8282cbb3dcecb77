/*
 * Stateless callback that calls toggle on the given timer; the service runs its shared INSTANCE
 * for both start and pause requests.
 */
package com.syvevex.crossfittimer.clock.service;

import com.syvevex.crossfittimer.models.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PauseTimerAction implements Function1<Timer, Unit> {
    public static final PauseTimerAction INSTANCE = new PauseTimerAction();

    PauseTimerAction() {
    }

    @Override
    public Unit invoke(Timer timer) {
        timer.toggle();
        return Unit.INSTANCE;
    }
}
