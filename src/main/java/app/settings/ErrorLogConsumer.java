/*
 * Reactive consumer that casts each emitted value to Throwable and hands it to the fragment's
 * import-error handler.
 */
package app.settings;

import reactive.Consumer;

public final class ErrorLogConsumer implements Consumer {
    public final SettingsFragment owner;

    public ErrorLogConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        SettingsFragment.onImportError(this.owner, (Throwable) obj);
    }
}
