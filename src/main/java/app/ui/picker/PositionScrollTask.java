package app.ui.picker;

/**
 * Captures position at construction; run() hands it to the settings dialog.
 */
public final class PositionScrollTask implements Runnable {
    public final SettingsDialog dialog;
    public final int position;

    public PositionScrollTask(SettingsDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void run() {
        SettingsDialog.lambda$scrollToPosition(dialog, position);
    }
}
