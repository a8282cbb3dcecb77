/*
 * Routes a click to the owning fragment's share handler, passing the clicked view along; it holds
 * no other state.
 */
package app.settings;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public FirstActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onShareClicked(this.owner, view);
    }
}
