/*
 * Reactive consumer that casts each emitted value to Throwable and hands it to the fragment's
 * export-failure handler.
 */
package app.settings;

import reactive.Consumer;

public final class ErrorConsumer implements Consumer {
    public final SettingsFragment owner;

    public ErrorConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        SettingsFragment.onExportFailed(this.owner, (Throwable) obj);
    }
}
