package app.ui.util;

import io.realm.z_2;

/**
 * Callback handed to realm.P0 by deleteTimer. The lookup and delete go through the stored realm,
 * not the argument.
 */
public final class DeleteTimerTransaction implements z_2.b_2 {
    public final z_2 realm;

    public DeleteTimerTransaction(z_2 realm) {
        this.realm = realm;
    }

    @Override // io.realm.z_2.b_2
    public final void a(z_2 it) {
        RealmExtensionsKt.executeDeleteTimer(this.realm, it);
    }
}
