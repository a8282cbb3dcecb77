/*
 * Click listener that forwards each click, with the captured activity and the clicked view, to the
 * static ClockActivity.onEventViewClicked.
 */
package app.clock.ui;

import android.view.View;

import com.syvevex.crossfittimer.clock.ClockActivity;

public final class EventViewClickListener implements View.OnClickListener {
    public final ClockActivity activity;

    public EventViewClickListener(ClockActivity clockActivity) {
        this.activity = clockActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockActivity.onEventViewClicked(this.activity, view);
    }
}
