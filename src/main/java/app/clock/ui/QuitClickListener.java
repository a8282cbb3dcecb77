package app.clock.ui;

import android.view.View;

import com.syvevex.crossfittimer.clock.ClockActivity;

/**
 * Does nothing but forward to onQuitClicked; the view argument is passed through unchanged.
 */
public final class QuitClickListener implements View.OnClickListener {
    public final ClockActivity activity;

    public QuitClickListener(ClockActivity clockActivity) {
        this.activity = clockActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockActivity.onQuitClicked(this.activity, view);
    }
}
