/*
 * Runnable that scrolls a RepsPickerDialog's picker to the stored reps value when run;
 * RepsPickerDialog posts it to the picker during setup.
 */
package app.ui.picker;

public final class RepsScrollTask implements Runnable {
    public final RepsPickerDialog dialog;
    public final int value;

    public RepsScrollTask(RepsPickerDialog dialog, int value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public final void run() {
        RepsPickerDialog.lambda$scrollToReps(dialog, value);
    }
}
