/*
 * Routes a click to the owning fragment's daily-workout handler, passing the clicked view along;
 * it holds no other state.
 */
package app.settings;

import android.view.View;

public final class SeventhActionClickListener implements View.OnClickListener {
    public final SettingsFragment owner;

    public SeventhActionClickListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onClick(View view) {
        SettingsFragment.onDailyWodClicked(this.owner, view);
    }
}
