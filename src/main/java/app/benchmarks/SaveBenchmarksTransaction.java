/*
 * Realm transaction that writes benchmark workouts: execute passes the stored list, the prefs and
 * the transaction's Realm to WorkoutSeeder.updateWorkouts, so the update runs inside that
 * transaction.
 */
package app.benchmarks;

import io.realm.Realm;

import java.util.List;

import app.billing.WorkoutPrefs;

public final class SaveBenchmarksTransaction implements Realm.Transaction {
    public final List benchmarks;
    public final WorkoutPrefs prefs;

    public SaveBenchmarksTransaction(List list, WorkoutPrefs workoutPrefs) {
        this.benchmarks = list;
        this.prefs = workoutPrefs;
    }

    @Override
    public final void execute(Realm realm) {
        WorkoutSeeder.updateWorkouts(this.benchmarks, this.prefs, realm);
    }
}
