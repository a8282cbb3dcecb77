/*
 * Routes a click to the owning fragment's update-notes handler, passing the clicked view along; it
 * holds no other state.
 */
package app.settings;

import android.view.View;

public final class ThirdActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public ThirdActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onUpdateNotesClicked(this.owner, view);
    }
}
