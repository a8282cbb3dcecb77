/*
 * Routes a click to the owning fragment's help-translate handler, passing the clicked view along;
 * it holds no other state.
 */
package app.settings;

import android.view.View;

public final class EighthActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public EighthActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onHelpTranslateClicked(this.owner, view);
    }
}
