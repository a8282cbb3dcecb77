/*
 * Binds a RealmConfigProvider to the callback and, when run, passes that provider and the callback
 * argument to RealmConfigProvider.executeWithSource.
 */
package app.main;

import io.realm.h_2;
import io.realm.k0_2;

public final class RealmTransactionWithSource implements k0_2.c_2 {
	public final RealmConfigProvider source;

	public RealmTransactionWithSource(RealmConfigProvider source) {
		this.source = source;
	}

	@Override
	public final void a(h_2 realm) {
		RealmConfigProvider.executeWithSource(this.source, realm);
	}
}
