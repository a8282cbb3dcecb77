package app.ui.picker;

import android.view.View;

/**
 * Routes clicks to the settings dialog's handler with the clicked view.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;

    public SettingsClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog.lambda$onSettingsClick(dialog, view);
    }
}
