/*
 * Click listener that passes each click and its view to RoundPickerDialog.confirmSelection for the
 * stored dialog.
 */
package app.ui.picker;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final RoundPickerDialog dialog;

    public SettingsClickListener(RoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RoundPickerDialog.confirmSelection(dialog, view);
    }
}
