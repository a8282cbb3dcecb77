/*
 * Reactive consumer that forwards each emitted InputStream, along with the realm handle captured
 * at construction, to the fragment's import handler. An IOException thrown there escapes accept to
 * the reactive caller.
 */
package app.settings;

import io.realm.d0_2;

import java.io.IOException;
import java.io.InputStream;

import reactive.Consumer;

public final class RestoreStreamConsumer implements Consumer {
    public final SettingsFragment owner;
    public final d0_2 realm;

    public RestoreStreamConsumer(SettingsFragment settingsFragment, d0_2 realm2) {
        this.owner = settingsFragment;
        this.realm = realm2;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        SettingsFragment.onImportStreamReady(this.owner, this.realm, (InputStream) obj);
    }
}
