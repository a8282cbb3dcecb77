/*
 * Robolectric tests of the workout list, its view model, and the workout and score detail screens,
 * all over the default Realm. Tests insert workouts directly with save, drive the screens through
 * clicks, text and menu actions, then read Realm back with find to check what the screens stored.
 * The computation scheduler is swapped for one TestScheduler, so debounces and delays fire only
 * when settle advances it, while io work runs at once on the test thread. settle also idles the
 * main looper and sleeps briefly so background threads can post back, which is why nearly every
 * interaction is followed by it.
 */
package com.syvevex.crossfittimer.workouts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.WorkoutSorting;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreDetailActivity;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.syvevex.intervaltimer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.billing.WorkoutPrefs;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class WorkoutsTest {
    /**
     * Shared by setUp and settle; nothing scheduled on computation runs until advanceTimeBy moves
     * this clock.
     */
    private final TestScheduler time = new TestScheduler();
    private Realm realm;

    @Before
    public void setUp() {
        // Installed before any screen or view model is built, so every later request for the
        // computation scheduler gets the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // Coil reads its context from its provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(coil.util.CoilContentProvider.class);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // One instance per test, used by save, find and the assertions, and closed in tearDown.
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() throws Exception {
        realm.close();
        RxJavaPlugins.reset();
        // Cleared after each test so the next one's FileProvider resolves its own files directory.
        clearFileProviderCache();
    }

    /** FileProvider keeps the first files dir it saw in a static cache, and each test has its own. */
    private static void clearFileProviderCache() throws Exception {
        // Reflection on a private static field: getDeclaredField throws NoSuchFieldException if
        // the library no longer has it, which would fail every test at teardown.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets debounces, Realm callbacks and Epoxy's background diffing finish. */
    public static void settle(TestScheduler time) {
        // Fifteen rounds move the test clock 4500 ms in all, well past a debounce, while idling
        // the main looper and the short real sleeps let callbacks from other threads land between
        // steps.
        for (int i = 0; i < 15; i++) {
            time.advanceTimeBy(300, TimeUnit.MILLISECONDS);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // Wrapped unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each value in done becomes one WorkoutRecord with that timestamp, so passing none gives a
     * never-done workout; favorite is stored through setRecordable.
     */
    private String save(String name, String content, WorkoutType type, boolean favorite, long... done) {
        Workout workout = new Workout();
        workout.setName(name);
        workout.setDescr(content);
        workout.setType(type);
        workout.setRecordable(favorite);
        for (long date : done) {
            WorkoutRecord record = new WorkoutRecord();
            record.setTimestampValue(date);
            workout.getRecords().add(record);
        }
        // insert writes the object without making the local one managed, so the returned id is the
        // one it held before the write.
        realm.executeTransaction(r -> r.insert(workout));
        return workout.getId();
    }

    private Workout find(String id) {
        // findFirst gives null when nothing matches, which the delete check relies on.
        return realm.where(Workout.class).equalTo("id", id).findFirst();
    }

    /**
     * Depth-first in child order, so texts come out in the on-screen order of the rows; views with
     * the id that are not TextViews are skipped.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * An empty id opens the screen for a new workout, editing opens an existing one in edit mode;
     * the controller comes back already set up and settled.
     */
    private ActivityController<WorkoutDetailActivity> detail(String id, boolean editing) {
        Intent intent = WorkoutDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), id, editing, false, true);
        ActivityController<WorkoutDetailActivity> controller = Robolectric.buildActivity(WorkoutDetailActivity.class, intent).setup();
        settle(time);
        return controller;
    }

    @Test
    public void myWorkoutsListsSearchesAndOpensTheNewWorkoutScreen() {
        save("Fran", "21-15-9 thrusters, pull-ups", WorkoutType.FOR_TIME, false);
        save("Cindy", "5 pull-ups, 10 push-ups, 15 squats", WorkoutType.AMRAP, false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkoutsFragment()).commitNow();
        // settle lets the list query and Epoxy's diff finish before the rows are read.
        settle(time);
        View list = host.findViewById(R.id.workouts_recycler);
        assertEquals(Arrays.asList("Fran", "Cindy"), texts(list, R.id.workout_name));

        ((EditText) host.findViewById(R.id.search_et)).setText("fRa");
        // settle passes the search debounce; matching ignores case, so "fRa" keeps only Fran.
        settle(time);
        assertEquals(Arrays.asList("Fran"), texts(list, R.id.workout_name));

        host.findViewById(R.id.fab).performClick();
        settle(time);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), started.getComponent().getClassName());
        // The FAB opens the detail screen with an empty id, the same value used below to create a
        // new workout.
        assertEquals("", started.getStringExtra("key_workout_id"));
    }

    @Test
    public void listSortsAndFiltersAsChosen() {
        save("Alpha", "a", WorkoutType.FOR_TIME, false, 300L);
        save("Bravo", "b", WorkoutType.AMRAP, true, 100L);
        save("Charlie", "c", WorkoutType.EMOM, false);
        WorkoutPrefs prefs = new WorkoutPrefs(RuntimeEnvironment.getApplication());
        // Built directly, so states are read without any view.
        WorkoutsViewModel vm = new WorkoutsViewModel(RuntimeEnvironment.getApplication(), prefs,
                FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
        // The TestObserver keeps every state; names and last read only the newest.
        TestObserver<WorkoutsViewState> states = vm.getViewState().test();
        vm.sendEvent(new WorkoutsEvent.SearchEvent(""));
        assertEquals(Arrays.asList("Alpha", "Bravo", "Charlie"), names(states));
        // Charlie has no records and comes first under NEVER_DONE; Alpha and Bravo follow.
        vm.sendEvent(new WorkoutsEvent.SortingChanged(WorkoutSorting.NEVER_DONE.ordinal()));
        assertEquals(Arrays.asList("Charlie", "Alpha", "Bravo"), names(states));
        vm.sendEvent(new WorkoutsEvent.SortingChanged(WorkoutSorting.NAME_REVERSED.ordinal()));
        assertEquals(Arrays.asList("Charlie", "Bravo", "Alpha"), names(states));

        // The filter click shows favourites only, and Bravo is the one saved with favorite true;
        // the second click turns that off before the type filter applies.
        vm.sendEvent(WorkoutsEvent.FilterClicked.INSTANCE);
        assertEquals(Arrays.asList("Bravo"), names(states));
        assertTrue(last(states).getShowingFavorites());
        vm.sendEvent(WorkoutsEvent.FilterClicked.INSTANCE);
        // FOR_TIME and EMOM keep Alpha and Charlie, still in the reversed name order set earlier.
        vm.sendEvent(new WorkoutsEvent.WorkoutFiltered(Arrays.asList(WorkoutType.FOR_TIME.ordinal(), WorkoutType.EMOM.ordinal())));
        assertEquals(Arrays.asList("Charlie", "Alpha"), names(states));
        assertTrue(last(states).getHasFilters());
        // Search combines with the type filter and ignores case.
        vm.sendEvent(new WorkoutsEvent.SearchEvent("ALP"));
        assertEquals(Arrays.asList("Alpha"), names(states));
    }

    private static WorkoutsViewState last(TestObserver<WorkoutsViewState> states) {
        // Throws if the observer has no values yet.
        return states.values().get(states.values().size() - 1);
    }

    private static List<String> names(TestObserver<WorkoutsViewState> states) {
        List<String> out = new ArrayList<>();
        for (Workout workout : last(states).getWorkouts()) {
            out.add(workout.getNameText());
        }
        return out;
    }

    @Test
    public void workoutIsCreatedEditedFavouredAndDeleted() {
        // Empty id and not editing: the create screen.
        WorkoutDetailActivity activity = detail("", false).get();
        ((EditText) activity.findViewById(R.id.workout_name_et)).setText("Helen");
        ((EditText) activity.findViewById(R.id.workout_content_et)).setText("3 rounds: run, swings, pull-ups");
        settle(time);
        activity.findViewById(R.id.fab).performClick();
        settle(time);
        // Saving a new workout closes the screen; its id is unknown to the test, so Realm is
        // searched by name.
        assertTrue(activity.isFinishing());
        Workout helen = realm.where(Workout.class).equalTo("name", "Helen").findFirst();
        assertEquals("3 rounds: run, swings, pull-ups", helen.getDescrValue());
        String id = helen.getId();

        // Reopened in edit mode on the stored id; renaming and saving updates the same Realm
        // object.
        activity = detail(id, true).get();
        ((EditText) activity.findViewById(R.id.workout_name_et)).setText("Helen light");
        settle(time);
        activity.findViewById(R.id.fab).performClick();
        settle(time);
        assertEquals("Helen light", find(id).getNameText());

        activity = detail(id, false).get();
        BottomAppBar bar = activity.findViewById(R.id.bottom_app_bar);
        // Menu actions are run by id on the bottom bar's menu; the favourite action sets
        // recordable on the stored workout.
        bar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        settle(time);
        assertTrue(find(id).isRecordable());
        bar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // Delete first asks in a dialog; only its positive button removes the workout and finishes
        // the screen.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
        settle(time);
        assertNull(find(id));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scoresAreAddedEditedSharedAndDeleted() throws Exception {
        String id = save("Grace", "30 clean and jerks", WorkoutType.FOR_TIME, false);
        WorkoutDetailActivity activity = detail(id, false).get();
        View scores = activity.findViewById(R.id.scores_rv);
        // only also asserts that the scores list holds exactly one add button.
        only(scores, R.id.add_score).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), add.getComponent().getClassName());
        // A FOR_TIME workout asks the score screen for a time.
        assertTrue(((Score) add.getParcelableExtra("score")).getShouldAskForTime());
        Score score = new Score(false, true, null, null, 1000L, 185, new ArrayList<>(), 21, null, "steady");
        // receiveResult plays back the score screen returning RESULT_OK with a Score, as if the
        // user had saved it; its 185 comes back as the record's reps and 21 as its rounds.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("score", score));
        settle(time);
        WorkoutRecord record = find(id).getRecords().get(0);
        assertEquals(185, record.getRepsValue());
        assertEquals(21, record.getRoundsValue());

        only(scores, R.id.edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The edit request carries the stored 185 back as the Score's time2.
        assertEquals(Integer.valueOf(185), ((Score) edit.getParcelableExtra("score")).getTime2());
        Score edited = new Score(false, true, null, null, 1000L, 170, new ArrayList<>(), 21, 42.5f, "PR");
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("score", edited));
        settle(time);
        record = find(id).getRecords().get(0);
        assertEquals(170, record.getRepsValue());
        assertEquals(42.5f, record.getWeightValue(), 0f);
        assertEquals("PR", record.getNotesValue());

        // Cleared again so the image written for sharing resolves against this test's files
        // directory.
        clearFileProviderCache();
        only(scores, R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser as EXTRA_INTENT and carries a JPEG stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Deleting removes the record from Realm and its notes row from the list.
        only(scores, R.id.delete).performClick();
        settle(time);
        assertTrue(find(id).getRecords().isEmpty());
        assertTrue(texts(scores, R.id.notes).isEmpty());
    }

    /**
     * Fails unless exactly one view under root has the id.
     */
    private static View only(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void collect(View root, int id, List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
    }

    @Test
    public void scoreScreenReturnsTheEnteredScore() {
        // The score carries a date, time2 and two rounds that the screen has no field for; they
        // must come back unchanged.
        Score score = new Score(false, true, null, null, 5000L, 185, Arrays.asList(60000L, 65000L), null, null, null);
        ScoreDetailActivity activity = Robolectric.buildActivity(ScoreDetailActivity.class,
                ScoreDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), score)).setup().get();
        // With this input the screen hides the workout name and shows the time fields.
        assertEquals(View.GONE, activity.findViewById(R.id.workout_name).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.your_time_container).getVisibility());
        ((EditText) activity.findViewById(R.id.number_of_reps)).setText("12");
        ((EditText) activity.findViewById(R.id.weight)).setText("62,5");
        ((EditText) activity.findViewById(R.id.additional_notes)).setText("PR");
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // Saving from the toolbar sets RESULT_OK; "62,5" typed with a comma comes back as 62.5,
        // reps as 12, and date, time2 and the two rounds as they went in.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Score out = shadowOf(activity).getResultIntent().getParcelableExtra("score");
        assertEquals(Integer.valueOf(12), out.getReps());
        assertEquals(62.5f, out.getWeight(), 0f);
        assertEquals(Integer.valueOf(185), out.getTime2());
        assertEquals("PR", out.getNotes());
        assertEquals(5000L, out.getDate());
        assertEquals(2, out.getRounds().size());
    }

    @Test
    public void startingAWorkoutSavesItsTimerAndOpensTheClock() {
        String id = save("Cindy", "5 pull-ups, 10 push-ups, 15 squats", WorkoutType.AMRAP, false);
        // find inside the transaction returns the managed object, so setWorkSeconds is written to
        // Realm.
        realm.executeTransaction(r -> find(id).setWorkSeconds(1200));
        WorkoutDetailActivity activity = detail(id, false).get();
        // Here the FAB starts the clock rather than saving, and the Timer is already in Realm when
        // read, with no settle in between.
        activity.findViewById(R.id.fab).performClick();
        Intent clock = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), clock.getComponent().getClassName());
        Timer timer = realm.where(Timer.class).findFirst();
        assertEquals(WorkoutType.AMRAP, timer.getWorkoutType());
        assertEquals(IntervalType.COUNTDOWN, timer.getIntervals().get(0).getIntervalType());
        // A countdown interval comes first; the 1200 work seconds become the second interval's
        // 1,200,000 ms.
        assertEquals(1200_000L, timer.getIntervals().get(1).getDurationMillis());
    }
}
