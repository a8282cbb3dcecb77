package app.timer.customcard;

import android.view.View;

/**
 * Forwards each click to the EMOM fragment's work-time handler, which opens the time dialog.
 */
public final class WorkTimeClickListener implements View.OnClickListener {
    public final EmomFragment fragment;

    public WorkTimeClickListener(EmomFragment emomFragment) {
        this.fragment = emomFragment;
    }

    @Override
    public final void onClick(View view) {
        EmomFragment.onTimespanClick(this.fragment, view);
    }
}
