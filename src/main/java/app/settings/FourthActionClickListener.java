/*
 * Routes a click to the owning fragment's remove-ads handler, passing the clicked view along; it
 * holds no other state.
 */
package app.settings;

import android.view.View;

public final class FourthActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public FourthActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onRemoveAdsClicked(this.owner, view);
    }
}
