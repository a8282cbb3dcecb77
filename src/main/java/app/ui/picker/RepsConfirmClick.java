/*
 * Click listener for the reps dialog's save button; each click runs
 * RepsPickerDialog.lambda$onConfirmClick, which reports the reps and dismisses.
 */
package app.ui.picker;

import android.view.View;

public final class RepsConfirmClick implements View.OnClickListener {
    public final RepsPickerDialog dialog;

    public RepsConfirmClick(RepsPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RepsPickerDialog.lambda$onConfirmClick(dialog, view);
    }
}
