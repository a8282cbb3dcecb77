/*
 * Exercises the Realm model classes and the RealmExtensionsKt helpers on the default Realm. The
 * tests cover storing Timer as a single row, the workout list query, linking and deleting records,
 * data surviving a close and reopen, detached copies and failed async transactions, and which
 * TimerSequence rows count as defaults. Each test gets a fresh Realm in setUp, and tearDown closes
 * it. saveWorkout inserts and then returns the managed copy found by id, so assertions work on
 * live objects that follow later transactions.
 */
package com.syvevex.crossfittimer.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import app.billing.WorkoutShare;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutCategory;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmModelTest {
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private Workout saveWorkout(String name, String content, WorkoutType type) {
        Workout workout = new Workout();
        workout.setName(name);
        workout.setDescr(content);
        workout.setType(type);
        // insert() returns nothing, so the managed object is fetched again by id below.
        realm.executeTransaction(r -> r.insert(workout));
        return RealmExtensionsKt.findWorkout(realm, workout.getId());
    }

    @Test
    public void timerIsSavedAndReadBackAsTheSingleRowWithId1() {
        Timer timer = new Timer();
        timer.setScoreSaved(true);
        realm.executeTransaction(r -> r.insertOrUpdate(timer));
        // The second insertOrUpdate replaces the first row: only one Timer remains, and the flag
        // set on the first one is gone.
        realm.executeTransaction(r -> r.insertOrUpdate(new Timer()));

        Timer saved = RealmExtensionsKt.findTimer(realm);
        assertNotNull(saved);
        assertEquals(1L, saved.a());
        assertFalse(saved.isScoreSaved());
        assertEquals(1, realm.where(Timer.class).findAll().size());

        RealmExtensionsKt.deleteTimer(realm);
        assertNull(RealmExtensionsKt.findTimer(realm));
    }

    @Test
    public void workoutIsFoundByTheListQuery() {
        saveWorkout("Fran", "21-15-9 thrusters", WorkoutType.FOR_TIME);
        saveWorkout("Cindy", "Pull-ups", WorkoutType.AMRAP);

        // Types and categories are matched by ordinal; listing both false and true for isFavorite
        // matches every row; the group matches "THRUST" in either text field, ignoring case. Only
        // Fran passes, because Cindy is AMRAP.
        RealmResults<Workout> found = realm.where(Workout.class)
                .equalTo("workoutCategory", WorkoutCategory.USER_CREATED.ordinal())
                .in("isFavorite", new Boolean[]{false, true})
                .in("workoutType", new Integer[]{WorkoutType.FOR_TIME.ordinal()})
                .and().beginGroup()
                .contains("name", "THRUST", Case.INSENSITIVE).or().contains("content", "THRUST", Case.INSENSITIVE)
                .endGroup().findAllAsync();

        assertEquals(1, found.size());
        assertEquals("Fran", found.first().getNameText());
    }

    @Test
    public void recordAddedToAWorkoutIsStoredAndUnlinkedOnDelete() {
        Workout workout = saveWorkout("Grace", "30 clean and jerks", WorkoutType.FOR_TIME);
        WorkoutRecord record = new WorkoutRecord();
        record.setRepsValue(185);
        // Adding the unmanaged record to a managed list inside the transaction stores it in Realm,
        // where it is then found by its uuid.
        realm.executeTransaction(r -> RealmExtensionsKt.findWorkout(r, workout.getId()).getRecords().add(0, record));

        WorkoutRecord stored = realm.where(WorkoutRecord.class).equalTo("id", record.getUuidValue()).findFirst();
        assertSame(stored, workout.getRecords().first());
        assertEquals(185, stored.getRepsValue());

        // Deleting the record also removes it from the workout's list and invalidates the object.
        realm.executeTransaction(r -> stored.deleteFromRealm());
        assertTrue(workout.getRecords().isEmpty());
        assertFalse(stored.isValid());
    }

    @Test
    public void dataIsStillThereAfterTheRealmIsClosedAndOpenedAgain() {
        Workout workout = saveWorkout("Helen", "3 rounds", WorkoutType.FOR_TIME);
        Timer timer = new Timer();
        timer.setWorkoutValue(workout);
        timer.getIntervals().addAll(WorkoutShare.Companion.buildIntervals(workout));
        realm.executeTransaction(r -> r.insertOrUpdate(timer));
        realm.close();
        // Closing the only open instance invalidates managed objects read through it.
        assertFalse(workout.isValid());

        realm = Realm.getDefaultInstance();
        Workout reopened = RealmExtensionsKt.findWorkout(realm, workout.getId());
        assertEquals("Helen", reopened.getNameText());
        assertEquals("3 rounds", reopened.getDescrValue());
        // The reopened timer links to the same stored workout row that the lookup by id returns.
        assertSame(reopened, RealmExtensionsKt.findTimer(realm).getWorkoutValue());
        // Intervals built from this workout come to exactly one.
        assertEquals(1, RealmExtensionsKt.findTimer(realm).getIntervals().size());
    }

    @Test
    public void copyFromRealmIsDetachedAndAFailedTransactionChangesNothing() {
        Workout workout = saveWorkout("Diane", "Deadlifts", WorkoutType.FOR_TIME);
        // copyFromRealm gives a detached object, so editing the copy does not write to the stored
        // workout.
        Workout copy = realm.copyFromRealm(workout);
        copy.setName("Edited");
        assertEquals("Diane", workout.getNameText());
        assertTrue(copy.isSameAs(realm.copyFromRealm(copy)));

        boolean[] failed = {false};
        // The transaction throws, so its changes are dropped and only the error callback runs;
        // that callback is delivered through the main looper, hence the idle before the check.
        realm.executeTransactionAsync(r -> {
            workout.setName("Half done");
            throw new IllegalStateException("boom");
        }, () -> { }, error -> failed[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed[0]);
        assertEquals("Diane", workout.getNameText());
    }

    @Test
    public void defaultSequencesLeaveOutTheWorkingSequence() {
        realm.executeTransaction(r -> {
            // The no-argument sequence is found by getDefaultSequence, but the async defaults
            // query returns only the named one.
            r.insertOrUpdate(new TimerSequence());
            r.insertOrUpdate(new TimerSequence("Saved", 3, new io.realm.RealmList<>(), 0));
        });
        assertNotNull(RealmExtensionsKt.getDefaultSequence(realm));
        RealmResults<TimerSequence> saved = RealmExtensionsKt.getDefaultSequencesAsync(realm);
        assertEquals(1, saved.size());
        assertEquals("Saved", saved.first().getDisplayName());

        RealmExtensionsKt.deleteSequence(realm, saved.first().getName());
        // The results are live, so they are empty once the sequence is deleted by name.
        assertTrue(saved.isEmpty());
    }
}
