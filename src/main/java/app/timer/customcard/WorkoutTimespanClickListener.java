/*
 * Click listener bound to a ForTimeFragment that forwards every click, with the clicked view, to
 * ForTimeFragment.onRoundsLimitButtonClick.
 */
package app.timer.customcard;

import android.view.View;

public final class WorkoutTimespanClickListener implements View.OnClickListener {
    public final ForTimeFragment fragment;

    public WorkoutTimespanClickListener(ForTimeFragment forTimeFragment) {
        this.fragment = forTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ForTimeFragment.onRoundsLimitButtonClick(this.fragment, view);
    }
}
