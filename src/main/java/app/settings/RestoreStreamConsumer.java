package app.settings;

import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.functions.Consumer;

/**
 * Passes the opened input stream and the realm to the fragment's import handler. An IOException
 * from it escapes accept.
 */
public final class RestoreStreamConsumer implements Consumer {
    public final SettingsFragment owner;
    public final RealmConfiguration realm;

    public RestoreStreamConsumer(SettingsFragment settingsFragment, RealmConfiguration realm2) {
        this.owner = settingsFragment;
        this.realm = realm2;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        SettingsFragment.copyStreamToExportRealm(this.owner, this.realm, (InputStream) obj);
    }
}
