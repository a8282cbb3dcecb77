/*
 * Reactive consumer that hands each emitted InputStream to the fragment's import start routine;
 * the cast fails if any other type is emitted.
 */
package app.settings;

import java.io.InputStream;

import reactive.Consumer;

public final class StreamConsumer implements Consumer {
    public final SettingsFragment owner;

    public StreamConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        SettingsFragment.startImport(this.owner, (InputStream) obj);
    }
}
