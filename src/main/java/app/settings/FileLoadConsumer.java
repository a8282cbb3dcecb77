/*
 * Reactive consumer that casts each emitted value to File and passes it to the fragment's
 * export-success handler.
 */
package app.settings;

import java.io.File;

import reactive.Consumer;

public final class FileLoadConsumer implements Consumer {
    public final SettingsFragment owner;

    public FileLoadConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        SettingsFragment.onExportSuccess(this.owner, (File) obj);
    }
}
