/*
 * Forwards every value change of the reps picker, with the old and new indexes, to
 * RepsPickerDialog.lambda$onRepsChanged, which stores the matching reps count.
 */
package app.ui.picker;

import com.syvevex.crossfittimer.views.NumberPickerView;

public final class RepsValueListener implements NumberPickerView.OnValueChangeListener {
    public final RepsPickerDialog dialog;

    public RepsValueListener(RepsPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPickerView picker, int oldValue, int newValue) {
        RepsPickerDialog.lambda$onRepsChanged(dialog, picker, oldValue, newValue);
    }
}
