/*
 * Forwards each click on the view it is attached to into the static
 * ClockActivity.onCelebrationClicked, passing the captured activity together with the clicked
 * view.
 */
package app.clock.ui;

import android.view.View;

import com.syvevex.crossfittimer.clock.ClockActivity;

public final class CelebrationClickListener implements View.OnClickListener {
    public final ClockActivity activity;

    public CelebrationClickListener(ClockActivity clockActivity) {
        this.activity = clockActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockActivity.onCelebrationClicked(this.activity, view);
    }
}
