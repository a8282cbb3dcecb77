/*
 * Routes a click to the owning fragment's export handler, passing the clicked view along; it holds
 * no other state.
 */
package app.settings;

import android.view.View;

public final class FifthActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public FifthActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onExportClicked(this.owner, view);
    }
}
