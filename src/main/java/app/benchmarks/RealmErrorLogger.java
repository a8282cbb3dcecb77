/*
 * Realm transaction error callback that hands the failure to WorkoutSeeder.reportError.
 */
package app.benchmarks;

import io.realm.Realm;

public final class RealmErrorLogger implements Realm.Transaction.OnError {
    @Override
    public final void onError(Throwable th) {
        WorkoutSeeder.reportError(th);
    }
}
