/*
 * Consumer that captures an activity, a dialog value and an index at construction, then passes all
 * three plus each received ba.b_2 value to ClockActivity.onAddRoundDialogSubscribed.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.clock.ClockActivity;

public final class ClockTimerAcceptor implements da.Consumer {
    public final ClockActivity activity;
    public final tb.w_2 dialog;
    public final int index;

    public ClockTimerAcceptor(ClockActivity clockActivity, tb.w_2 dialog, int i) {
        this.activity = clockActivity;
        this.dialog = dialog;
        this.index = i;
    }

    @Override // da.Consumer
    public final void accept(Object obj) {
        ClockActivity.onAddRoundDialogSubscribed(this.activity, this.dialog, this.index, (ba.b_2) obj);
    }
}
