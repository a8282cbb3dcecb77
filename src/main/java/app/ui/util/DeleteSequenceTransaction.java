package app.ui.util;

import io.realm.z_2;

/**
 * Callback handed to realm.P0 by deleteSequence. It keeps the realm and the id so removeSequence
 * can look the row up when it runs.
 */
public final class DeleteSequenceTransaction implements z_2.b_2 {
    public final z_2 realm;
    public final String sequenceId;

    public DeleteSequenceTransaction(z_2 realm, String sequenceId) {
        this.realm = realm;
        this.sequenceId = sequenceId;
    }

    @Override // io.realm.z_2.b_2
    public final void a(z_2 transactionRealm) {
        RealmExtensionsKt.executeDeleteSequence(this.realm, this.sequenceId, transactionRealm);
    }
}
