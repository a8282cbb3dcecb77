package app.settings;

import io.realm.RealmConfiguration;

import java.io.InputStream;

import io.reactivex.functions.Consumer;

/**
 * Hands the input stream and the realm to the fragment, which restores the default realm from that
 * stream.
 */
public final class RealmStreamConsumer implements Consumer {
    public final SettingsFragment owner;
    public final RealmConfiguration realm;

    public RealmStreamConsumer(SettingsFragment settingsFragment, RealmConfiguration realm2) {
        this.owner = settingsFragment;
        this.realm = realm2;
    }

    @Override
    public final void accept(Object obj) {
        SettingsFragment.replaceDefaultRealm(this.owner, this.realm, (InputStream) obj);
    }
}
