/*
 * Runnable that, when run, passes the stored dialog and position to RoundPickerDialog.selectRound,
 * so the position is fixed when the task is created.
 */
package app.ui.picker;

public final class PositionScrollTask implements Runnable {
    public final RoundPickerDialog dialog;
    public final int position;

    public PositionScrollTask(RoundPickerDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void run() {
        RoundPickerDialog.selectRound(dialog, position);
    }
}
