package app.ui.util;

import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.workouts.Workout;

import io.realm.i0_2;
import io.realm.m0_2;
import io.realm.z_2;

public final class RealmExtensionsKt {
    /**
     * Both arguments are null-checked before the callback is built, so a null id fails here, not
     * inside the callback.
     */
    public static final void deleteSequence(z_2 realm, String sequenceId) {
        tb.j_2.f(realm, "<this>");
        tb.j_2.f(sequenceId, "sequenceId");
        realm.P0(new DeleteSequenceTransaction(realm, sequenceId));
    }

    public static final void deleteTimer(z_2 realm) {
        tb.j_2.f(realm, "<this>");
        realm.P0(new DeleteTimerTransaction(realm));
    }

    public static final TimerSequence getDefaultSequence(z_2 realm) {
        tb.j_2.f(realm, "<this>");
        // The default-sequence lookups all match the literal name "DEFAULT_SEQUENCE". Stored rows
        // must keep that exact name.
        return (TimerSequence) realm.e1(TimerSequence.class).k("name", "DEFAULT_SEQUENCE").s();
    }

    public static final m0_2<TimerSequence> getDefaultSequences(z_2 realm) {
        tb.j_2.f(realm, "<this>");
        m0_2<TimerSequence> results = realm.e1(TimerSequence.class).A("name", "DEFAULT_SEQUENCE").q();
        tb.j_2.e(results, "where(TimerSequence::cla…E)\n            .findAll()");
        return results;
    }
    public static final m0_2<TimerSequence> getDefaultSequencesAsync(z_2 realm) {
        tb.j_2.f(realm, "<this>");
        m0_2<TimerSequence> results = realm.e1(TimerSequence.class).A("name", "DEFAULT_SEQUENCE").r();
        tb.j_2.e(results, "where(TimerSequence::cla…          .findAllAsync()");
        return results;
    }

    public static final TimerSequence findSequence(z_2 realm, String sequenceId) {
        tb.j_2.f(realm, "<this>");
        tb.j_2.f(sequenceId, "sequenceId");
        return (TimerSequence) realm.e1(TimerSequence.class).k("id", sequenceId).s();
    }

    public static final Timer findTimer(z_2 realm) {
        tb.j_2.f(realm, "<this>");
        // The timer is the single row with id 1. Other ids are never read here.
        return (Timer) realm.e1(Timer.class).j("id", 1L).s();
    }

    public static final Workout findWorkout(z_2 realm, String workoutId) {
        tb.j_2.f(realm, "<this>");
        tb.j_2.f(workoutId, "workoutId");
        return (Workout) realm.e1(Workout.class).k("id", workoutId).s();
    }

    public static final Workout findWorkoutOrThrow(z_2 realm, String workoutId) {
        tb.j_2.f(realm, "<this>");
        tb.j_2.f(workoutId, "workoutId");
        // Same query as findWorkout. Only the final call differs.
        return (Workout) realm.e1(Workout.class).k("id", workoutId).t();
    }

    public static void executeDeleteSequence(z_2 realm, String sequenceId, z_2 transactionRealm) {
        removeSequence(realm, sequenceId, transactionRealm);
    }

    public static void executeDeleteTimer(z_2 realm, z_2 transactionRealm) {
        removeTimer(realm, transactionRealm);
    }

    /**
     * Does nothing when no sequence has the id, so deleting an id that is already gone is
     * harmless.
     */
    private static final void removeSequence(z_2 realm, String sequenceId, z_2 transactionRealm) {
        tb.j_2.f(realm, "$this_deleteSequence");
        tb.j_2.f(sequenceId, "$sequenceId");
        i0_2 sequence = findSequence(realm, sequenceId);
        if (sequence != null) {
            sequence.g1();
        }
    }

    /**
     * Same as removeSequence: with no row for id 1, nothing happens.
     */
    private static final void removeTimer(z_2 realm, z_2 transactionRealm) {
        tb.j_2.f(realm, "$this_deleteTimer");
        i0_2 timer = findTimer(realm);
        if (timer != null) {
            timer.g1();
        }
    }
}
