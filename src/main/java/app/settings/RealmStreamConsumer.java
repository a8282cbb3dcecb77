/*
 * Reactive consumer that passes each emitted InputStream, together with the realm handle captured
 * at construction, to the fragment's default-realm restore routine.
 */
package app.settings;

import io.realm.d0_2;

import java.io.InputStream;

import reactive.Consumer;

public final class RealmStreamConsumer implements Consumer {
    public final SettingsFragment owner;
    public final d0_2 realm;

    public RealmStreamConsumer(SettingsFragment settingsFragment, d0_2 realm2) {
        this.owner = settingsFragment;
        this.realm = realm2;
    }

    @Override
    public final void accept(Object obj) {
        SettingsFragment.restoreDefaultRealm(this.owner, this.realm, (InputStream) obj);
    }
}
