/*
 * Routes a click to the owning fragment's dark-mode handler, passing the clicked view along; it
 * holds no other state.
 */
package app.settings;

import android.view.View;

public final class SixthActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public SixthActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onDarkModeClicked(this.owner, view);
    }
}
