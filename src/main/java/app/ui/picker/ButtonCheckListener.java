/*
 * Forwards every checked-state change of a compound button, with the button and its new state, to
 * RoundPickerDialog.noLimitChanged for the stored dialog.
 */
package app.ui.picker;

import android.widget.CompoundButton;

public final class ButtonCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RoundPickerDialog dialog;

    public ButtonCheckListener(RoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RoundPickerDialog.noLimitChanged(dialog, button, isChecked);
    }
}
