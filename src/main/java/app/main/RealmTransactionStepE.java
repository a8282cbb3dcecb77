/*
 * Forwards the callback argument unchanged to RealmConfigProvider.executeStepE.
 */
package app.main;

import io.realm.h_2;
import io.realm.k0_2;

public final class RealmTransactionStepE implements k0_2.c_2 {
	@Override
	public final void a(h_2 realm) {
		RealmConfigProvider.executeStepE(realm);
	}
}
