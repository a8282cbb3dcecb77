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
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;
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
    private final TestScheduler time = new TestScheduler();
    private Realm realm;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
        RxJavaPlugins.reset();
    }

    /** Lets debounces, Realm callbacks and Epoxy's background diffing finish. */
    static void settle(TestScheduler time) {
        for (int i = 0; i < 15; i++) {
            time.advanceTimeBy(300, TimeUnit.MILLISECONDS);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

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
        realm.executeTransaction(r -> r.insert(workout));
        return workout.getId();
    }

    private Workout find(String id) {
        realm.refresh();
        return realm.where(Workout.class).equalTo("id", id).findFirst();
    }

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
        settle(time);
        View list = host.findViewById(R.id.workouts_recycler);
        assertEquals(Arrays.asList("Cindy", "Fran"), texts(list, R.id.workout_name));

        ((EditText) host.findViewById(R.id.search_et)).setText("fRa");
        settle(time);
        assertEquals(Arrays.asList("Fran"), texts(list, R.id.workout_name));

        host.findViewById(R.id.fab).performClick();
        settle(time);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("key_workout_id"));
    }
}
