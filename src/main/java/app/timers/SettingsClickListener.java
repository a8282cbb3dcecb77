/*
 * Click listener bound to one TimersFragment that forwards every click to that fragment's settings
 * handler, which starts the settings screen.
 */
package app.timers;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final TimersFragment fragment;

    public SettingsClickListener(TimersFragment TimersFragment) {
        this.fragment = TimersFragment;
    }

    @Override
    public final void onClick(View view) {
        TimersFragment.onSettingsClicked(this.fragment, view);
    }
}
