/*
 * Adapts a compound button's checked-state change into a call to the fragment's static toggle
 * handler, passing along both the button and its new checked state.
 */
package app.settings;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment owner;

    public CheckedChangeListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment.onComptrainToggled(this.owner, compoundButton, z);
    }
}
