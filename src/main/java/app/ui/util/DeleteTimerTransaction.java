package app.ui.util;

import io.realm.Realm;

/**
 * Callback handed to realm.executeTransaction by deleteTimer. The lookup and delete go through the stored realm,
 * not the argument.
 */
public final class DeleteTimerTransaction implements Realm.Transaction {
    public final Realm realm;

    public DeleteTimerTransaction(Realm realm) {
        this.realm = realm;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm it) {
        RealmExtensionsKt.executeDeleteTimer(this.realm, it);
    }
}
