/*
 * Adapts a compound button's checked-change event to TimeInputDialog.handleCheckedChange. It
 * passes along the dialog it was created for, the button and the new checked state.
 */
package app.ui.picker;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TimeInputDialog target;

    public CheckedChangeListener(TimeInputDialog target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TimeInputDialog.handleCheckedChange(this.target, compoundButton, isChecked);
    }
}
