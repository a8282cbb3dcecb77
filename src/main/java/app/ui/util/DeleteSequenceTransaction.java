package app.ui.util;

import io.realm.Realm;

/**
 * Callback handed to realm.executeTransaction by deleteSequence. It keeps the realm and the id so removeSequence
 * can look the row up when it runs.
 */
public final class DeleteSequenceTransaction implements Realm.Transaction {
    public final Realm realm;
    public final String sequenceId;

    public DeleteSequenceTransaction(Realm realm, String sequenceId) {
        this.realm = realm;
        this.sequenceId = sequenceId;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm transactionRealm) {
        RealmExtensionsKt.executeDeleteSequence(this.realm, this.sequenceId, transactionRealm);
    }
}
