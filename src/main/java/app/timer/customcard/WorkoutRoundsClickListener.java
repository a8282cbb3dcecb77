/*
 * Click listener bound to a ForTimeFragment that forwards every click, with the clicked view, to
 * ForTimeFragment.onTimeCapButtonClick.
 */
package app.timer.customcard;

import android.view.View;

public final class WorkoutRoundsClickListener implements View.OnClickListener {
    public final ForTimeFragment fragment;

    public WorkoutRoundsClickListener(ForTimeFragment forTimeFragment) {
        this.fragment = forTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ForTimeFragment.onTimeCapButtonClick(this.fragment, view);
    }
}
