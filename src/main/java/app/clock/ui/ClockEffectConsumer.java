/*
 * Consumer that casts each received object to ClockEffect and passes it with the captured activity
 * to ClockActivity.handleEffect; any other type fails the cast.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.clock.ClockActivity;

import da.Consumer;

public final class ClockEffectConsumer implements Consumer {
    public final ClockActivity activity;

    public ClockEffectConsumer(ClockActivity clockActivity) {
        this.activity = clockActivity;
    }

    @Override // da.Consumer
    public final void accept(Object obj) {
        ClockActivity.handleEffect(this.activity, (ClockEffect) obj);
    }
}
