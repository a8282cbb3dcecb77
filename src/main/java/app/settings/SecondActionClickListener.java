/*
 * Routes a click to the owning fragment's rate handler, passing the clicked view along; it holds
 * no other state.
 */
package app.settings;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public SecondActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onRateClicked(this.owner, view);
    }
}
