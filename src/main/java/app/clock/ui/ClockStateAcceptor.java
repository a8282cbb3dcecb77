/*
 * Consumer that casts each received object to ClockState and renders it by calling
 * ClockActivity.renderState with the captured activity.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.clock.ClockActivity;

public final class ClockStateAcceptor implements da.Consumer {
    public final ClockActivity activity;

    public ClockStateAcceptor(ClockActivity clockActivity) {
        this.activity = clockActivity;
    }

    @Override // da.Consumer
    public final void accept(Object obj) {
        ClockActivity.renderState(this.activity, (ClockState) obj);
    }
}
