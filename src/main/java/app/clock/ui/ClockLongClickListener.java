/*
 * Long-click listener that delegates to ClockActivity.onVoiceLongClicked and returns its boolean
 * unchanged, so that method decides whether Android treats the long click as consumed.
 */
package app.clock.ui;

import android.view.View;

import com.syvevex.crossfittimer.clock.ClockActivity;

public final class ClockLongClickListener implements View.OnLongClickListener {
    public final ClockActivity activity;

    public ClockLongClickListener(ClockActivity clockActivity) {
        this.activity = clockActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return ClockActivity.onVoiceLongClicked(this.activity, view);
    }
}
