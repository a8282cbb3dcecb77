/*
 * Stateless callback that adds a round to the given timer; the service runs its shared INSTANCE
 * inside a Realm transaction.
 */
package com.syvevex.crossfittimer.clock.service;

import com.syvevex.crossfittimer.models.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AddRoundAction implements Function1<Timer, Unit> {
    public static final AddRoundAction INSTANCE = new AddRoundAction();

    AddRoundAction() {
    }

    @Override
    public Unit invoke(Timer timer) {
        timer.addRound();
        return Unit.INSTANCE;
    }
}
