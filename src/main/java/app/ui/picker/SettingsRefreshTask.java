/*
 * Runnable that calls RoundPickerDialog.resetSelection on the stored dialog each time it runs.
 */
package app.ui.picker;

public final class SettingsRefreshTask implements Runnable {
    public final RoundPickerDialog dialog;

    public SettingsRefreshTask(RoundPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RoundPickerDialog.resetSelection(dialog);
    }
}
