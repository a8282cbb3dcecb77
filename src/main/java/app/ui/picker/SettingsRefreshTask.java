package app.ui.picker;

/**
 * Runnable that triggers the settings dialog refresh when run.
 */
public final class SettingsRefreshTask implements Runnable {
    public final SettingsDialog dialog;

    public SettingsRefreshTask(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        SettingsDialog.lambda$refresh(dialog);
    }
}
