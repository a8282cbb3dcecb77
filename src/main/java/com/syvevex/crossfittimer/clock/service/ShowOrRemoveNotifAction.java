/*
 * Sets an intent's action to show or remove the notification, per the flag given at construction;
 * onStartCommand later switches on that action string.
 */
package com.syvevex.crossfittimer.clock.service;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ShowOrRemoveNotifAction implements Function1<Intent, Unit> {
    private final boolean show;

    ShowOrRemoveNotifAction(boolean show) {
        this.show = show;
    }

    @Override
    public Unit invoke(Intent intent) {
        intent.setAction(this.show ? "action_show_notif" : "action_remove_notif");
        return Unit.INSTANCE;
    }
}
