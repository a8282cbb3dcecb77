/*
 * Queries and deletes the Realm models by id or name, with the Realm passed as the first argument.
 * Deletion takes three steps: deleteSequence or deleteTimer hands a transaction object to
 * executeTransaction, that object's execute calls executeDeleteSequence or executeDeleteTimer, and
 * those run removeSequence or removeTimer, which look the row up with findSequence or findTimer
 * and delete it. The sequence named DEFAULT_SEQUENCE is kept apart: one query fetches it alone,
 * and two others fetch every sequence except it.
 */
package app.ui.util;

import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.workouts.Workout;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import kotlin.jvm.internal.Intrinsics;

public final class RealmExtensionsKt {
    public static final void deleteSequence(Realm realm, String sequenceId) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
        // Realm allows deleteFromRealm only inside a write transaction, so the delete runs through
        // executeTransaction rather than directly.
        realm.executeTransaction(new DeleteSequenceTransaction(realm, sequenceId));
    }

    public static final void deleteTimer(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        realm.executeTransaction(new DeleteTimerTransaction(realm));
    }

    public static final TimerSequence getDefaultSequence(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        // Returns null when no sequence has this name.
        return (TimerSequence) realm.where(TimerSequence.class).equalTo("name", "DEFAULT_SEQUENCE").findFirst();
    }

    public static final RealmResults<TimerSequence> getDefaultSequences(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        RealmResults<TimerSequence> results = realm.where(TimerSequence.class).notEqualTo("name", "DEFAULT_SEQUENCE").findAll();
        Intrinsics.checkNotNullExpressionValue(results, "where(TimerSequence::cla…E)\n            .findAll()");
        return results;
    }
    /**
     * findAllAsync returns at once with results that are filled in later, so callers should check
     * isLoaded or listen for changes before reading them.
     */
    public static final RealmResults<TimerSequence> getDefaultSequencesAsync(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        RealmResults<TimerSequence> results = realm.where(TimerSequence.class).notEqualTo("name", "DEFAULT_SEQUENCE").findAllAsync();
        Intrinsics.checkNotNullExpressionValue(results, "where(TimerSequence::cla…          .findAllAsync()");
        return results;
    }

    public static final TimerSequence findSequence(Realm realm, String sequenceId) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
        return (TimerSequence) realm.where(TimerSequence.class).equalTo("id", sequenceId).findFirst();
    }

    public static final Timer findTimer(Realm realm) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        // Looks up the one timer row by the fixed id 1, and returns null if none exists.
        return (Timer) realm.where(Timer.class).equalTo("id", 1L).findFirst();
    }

    public static final Workout findWorkout(Realm realm, String workoutId) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        Intrinsics.checkNotNullParameter(workoutId, "workoutId");
        return (Workout) realm.where(Workout.class).equalTo("id", workoutId).findFirst();
    }

    /**
     * findFirstAsync does not return null; it gives an unloaded placeholder, so an absent workout
     * shows up as an invalid object once loading ends, not as null.
     */
    public static final Workout findWorkoutAsync(Realm realm, String workoutId) {
        Intrinsics.checkNotNullParameter(realm, "<this>");
        Intrinsics.checkNotNullParameter(workoutId, "workoutId");
        return (Workout) realm.where(Workout.class).equalTo("id", workoutId).findFirstAsync();
    }

    public static void executeDeleteSequence(Realm realm, String sequenceId, Realm transactionRealm) {
        removeSequence(realm, sequenceId, transactionRealm);
    }

    public static void executeDeleteTimer(Realm realm, Realm transactionRealm) {
        removeTimer(realm, transactionRealm);
    }

    private static final void removeSequence(Realm realm, String sequenceId, Realm transactionRealm) {
        Intrinsics.checkNotNullParameter(realm, "$this_deleteSequence");
        Intrinsics.checkNotNullParameter(sequenceId, "$sequenceId");
        RealmObject sequence = findSequence(realm, sequenceId);
        // A missing id is a no-op, so deleting twice or deleting an unknown sequence does nothing.
        if (sequence != null) {
            sequence.deleteFromRealm();
        }
    }

    private static final void removeTimer(Realm realm, Realm transactionRealm) {
        Intrinsics.checkNotNullParameter(realm, "$this_deleteTimer");
        RealmObject timer = findTimer(realm);
        if (timer != null) {
            timer.deleteFromRealm();
        }
    }
}
