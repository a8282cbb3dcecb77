/*
 * Drives ClockActivity end to end under Robolectric against a Timer saved in the default Realm. It
 * covers running, pausing and skipping, round counting, quitting, saving and sharing a score,
 * torch and vibration feedback, the background service's notification actions and the rating
 * popup. Each test saves one timer with saveTimer, opens the screen with start, then moves time
 * with advance, which steps the main looper and a TestScheduler together in 500 ms steps. Results
 * are read back from Realm through timer() rather than from the views where possible. setUp and
 * tearDown install and reset the scheduler hook, open and close the Realm, and empty
 * FileProvider's root cache.
 */
package com.syvevex.crossfittimer.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.syvevex.crossfittimer.clock.service.TimerService;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreDetailActivity;
import com.syvevex.intervaltimer.R;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.billing.WorkoutPrefs;
import app.timer.customcard.SaveTimerTransaction;
import app.clock.ui.ConfirmQuitDialog;
import app.clock.ui.CurrentRoundsDialog;
import app.ui.util.RealmExtensionsKt;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import io.realm.RealmList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

/** The running clock (J10–J16): a Timer saved in Realm, run through ClockActivity, TimerPresenter and TimerService. */
@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stands in for every computation scheduler, so Rx timers fire only when triggerActions or
     * advanceTimeBy is called, never on wall-clock time.
     */
    private final TestScheduler ticks = new TestScheduler();
    private Realm realm;
    private ActivityController<ClockActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Installed before any activity is built so every interval the clock creates is driven by
        // ticks.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        realm = Realm.getDefaultInstance();
        clearFileProviderRoots();
    }

    @After
    public void tearDown() throws Exception {
        // Without the reset the next test class would still get the TestScheduler for computation
        // work.
        RxJavaPlugins.reset();
        realm.close();
        clearFileProviderRoots();
    }

    // FileProvider keeps the roots of the first test's data folder in a static cache; each test has its own folder.
    private static void clearFileProviderRoots() throws Exception {
        // The cache is reached by reflection on a private field; if the library renames it,
        // getDeclaredField throws NoSuchFieldException and every test fails in setUp.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // A timer as the cards build and save it: a countdown, then the given work/rest intervals (ms).
    private void saveTimer(WorkoutType type, int rounds, int perRound, long... lengths) {
        RealmList<Interval> intervals = new RealmList<>();
        // Every saved timer opens with a 3000 ms countdown, which is why tests advance 4000 ms
        // before expecting WORK: 3000 ms of countdown, then 1000 ms into the first work interval.
        intervals.add(new Interval(3000L, IntervalType.COUNTDOWN, "", -1));
        long total = 0;
        for (int i = 0; i < lengths.length; i++) {
            // Even indexes become WORK and odd ones REST, so 5000, 2000, 5000, 2000 gives work,
            // rest, work, rest.
            intervals.add(new Interval(lengths[i], i % 2 == 0 ? IntervalType.WORK : IntervalType.REST, "", -1));
            total += lengths[i];
        }
        // total sums only the given lengths and leaves out the countdown; for 5000, 2000, 5000,
        // 2000 it is 14000, with 4 intervals.
        Timer timer = new Timer(type, 0L, intervals, 3000L, Timer.State.RESET, 0L, Long.MIN_VALUE,
                new RealmList<>(), total, lengths.length, rounds, perRound, null);
        realm.executeTransaction(new SaveTimerTransaction(timer));
    }

    private ClockActivity start() {
        // setup() takes the activity through create, start and resume before the first idle.
        controller = Robolectric.buildActivity(ClockActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * Order matters: the first drain lets main-thread work schedule Rx actions, triggerActions
     * runs those due at the current virtual time, and the second drain runs what they posted back.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        ticks.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Moves the clock, the Rx ticks and the main looper on together.
    private void advance(long millis) {
        // Time moves in whole 500 ms steps, so a length that is not a multiple rounds up: 1200
        // runs three steps, 1500 ms.
        for (long done = 0; done < millis; done += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ticks.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            idle();
        }
    }

    private Timer timer() {
        return RealmExtensionsKt.findTimer(realm);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here rather than silently doing nothing.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    @Test
    public void j10_runsPausesResumesSkipsAndFinishes() {
        saveTimer(WorkoutType.TABATA, 2, 2, 5000L, 2000L, 5000L, 2000L);
        ClockActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toggle_btn).getVisibility());

        click(activity, R.id.toggle_btn);
        assertEquals(Timer.State.RUNNING, timer().getState());
        // 4000 ms is the 3000 ms countdown plus 1000 ms of the first 5000 ms work interval.
        advance(4000);
        assertEquals(IntervalType.WORK, timer().getCurrentIntervalType());
        assertTrue(text(activity, R.id.clock_title).contains(context.getString(R.string.work)));

        click(activity, R.id.toggle_btn);
        assertEquals(Timer.State.PAUSED, timer().getState());
        advance(3000);
        assertEquals(IntervalType.WORK, timer().getCurrentIntervalType());
        click(activity, R.id.toggle_btn);
        assertEquals(Timer.State.RUNNING, timer().getState());

        // The second button skips what is left of the current work and moves straight to the
        // following REST.
        click(activity, R.id.second_toggle_btn);
        assertEquals(IntervalType.REST, timer().getCurrentIntervalType());
        // The rest that follows needs 2000 ms, then 5000 ms of work and 2000 ms of rest, 9000 ms
        // in all, so 12000 ms is enough to reach the end.
        advance(12000);
        assertTrue(timer().isFinished());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.save_share_toggle_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toggle_btn).getVisibility());
    }

    @Test
    public void j11_roundsAddedAndRemovedByButtonsTapAndLongPress() {
        // With this setting a tap on the screen counts a round; the next test shows that a tap
        // does nothing when it is off.
        new WorkoutPrefs(context).setFastRoundCounter(true);
        // One 600000 ms interval keeps the AMRAP running through the whole test, and 0 rounds
        // means there is no target to reach.
        saveTimer(WorkoutType.AMRAP, 0, 1, 600000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        advance(4000);

        click(activity, R.id.add_round_btn);
        // The button and the tap each add one round, giving two.
        click(activity, R.id.container);
        assertEquals(2, timer().getRounds().size());
        assertEquals("2", text(activity, R.id.round_nb));
        // Counting a round by tap opens a dialog that closes on its own within the next 1000 ms.
        Dialog roundDialog = ShadowDialog.getLatestDialog();
        assertTrue(roundDialog.isShowing());
        advance(1000);
        assertFalse(roundDialog.isShowing());

        click(activity, R.id.round_nb_icon);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CurrentRoundsDialog);
        RecyclerView laps = ShadowDialog.getLatestDialog().findViewById(R.id.roundsList);
        assertEquals(2, laps.getChildCount());
        assertEquals("(00 : 02)", ((TextView) laps.getChildAt(0).findViewById(R.id.round_total)).getText().toString());

        // Together, the long press and the minus button remove both rounds, taking the count from
        // 2 to 0.
        assertTrue(activity.findViewById(R.id.container).performLongClick());
        idle();
        click(activity, R.id.sub_round_btn);
        assertEquals(0, timer().getRounds().size());
    }

    @Test
    public void j11_tapCountsNoRoundWhileTheTapCounterIsOff() {
        saveTimer(WorkoutType.AMRAP, 0, 1, 600000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        advance(4000);
        click(activity, R.id.container);
        assertEquals(0, timer().getRounds().size());
    }

    @Test
    public void j12_quitAsksFirstThenClearsTheTimer() {
        saveTimer(WorkoutType.AMRAP, 0, 1, 600000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);

        // Back on a running timer asks for confirmation through ConfirmQuitDialog instead of
        // finishing.
        activity.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmQuitDialog);
        assertFalse(activity.isFinishing());
        // Confirming both finishes the activity and deletes the timer from Realm.
        assertTrue(dialog.findViewById(R.id.ok_btn).performClick());
        idle();
        assertTrue(activity.isFinishing());
        assertNull(timer());
    }

    @Test
    public void j12_backOnAResetTimerClosesAtOnce() {
        saveTimer(WorkoutType.AMRAP, 0, 1, 600000L);
        ClockActivity activity = start();
        // The timer was never started, so leaving skips the dialog and still deletes the timer.
        click(activity, R.id.leave_btn);
        assertTrue(activity.isFinishing());
        assertNull(timer());
    }

    @Test
    public void j13_scoreScreenOpensAtTheEndAndItsResultIsSaved() {
        saveTimer(WorkoutType.FOR_TIME, 0, 1, 600000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        // 5000 ms is the countdown plus 2000 ms of work; skipping then ends a FOR_TIME timer that
        // has a single interval.
        advance(5000);
        click(activity, R.id.second_toggle_btn);
        assertTrue(timer().isFinished());

        // Once the timer is finished, the first press of this container opens the score screen for
        // a result.
        click(activity, R.id.save_share_toggle_container);
        Intent scoreIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScoreDetailActivity.class.getName(), scoreIntent.getComponent().getClassName());
        Score score = new Score(true, true, "Fran", "21-15-9", 0L, 120, Arrays.asList(120000L),
                45, null, "good");
        // Feeds the score back as if the score screen had returned RESULT_OK with a "score" extra.
        shadowOf(activity).receiveResult(scoreIntent, Activity.RESULT_OK, new Intent().putExtra("score", score));
        idle();
        Timer saved = timer();
        assertEquals("Fran", saved.getWorkoutValue().getNameText());
        WorkoutRecord record = saved.getWorkoutValue().getRecords().get(0);
        assertEquals("good", record.getNotesValue());
        // As the workout's detail screen stores a score: the time in repsValue, the reps in roundsValue.
        assertEquals(2, record.getRepsValue());
        assertEquals(45, record.getRoundsValue());

        // With the score already saved, the same container now shares instead: a chooser wrapping
        // a JPEG share intent whose stream comes from FileProvider.
        click(activity, R.id.save_share_toggle_container);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void j14_intervalEndGivesFeedback() throws Exception {
        new WorkoutPrefs(context).setFlashlightEnabled(true);
        // The flash feature, the preference and a registered camera "0" are all set up here so
        // that the torch can be switched.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        saveTimer(WorkoutType.TABATA, 1, 2, 5000L, 2000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        // Pressing start already fires the feedback: sound, torch on and a 500 ms vibration.
        assertTrue(timer().isSoundPlayed());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(500L, shadowOf(vibrator).getMilliseconds());
        advance(1000);
        // The torch is off again after 1000 ms.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void j15_hiddenClockRunsTheServiceWhoseActionsActOnTheTimer() {
        saveTimer(WorkoutType.FOR_TIME, 0, 1, 600000L);
        start();
        click(controller.get(), R.id.toggle_btn);
        advance(4000);
        // Pausing and stopping a running clock starts TimerService with the show-notification
        // action.
        controller.pause().stop();
        idle();
        Intent started = shadowOf((android.app.Application) context).getNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        assertEquals("action_show_notif", started.getAction());

        // The service is built from the very intent the activity sent, and each later command gets
        // a higher start id.
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, started).create()
                .startCommand(0, 1);
        idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(154);
        // The notification carries three actions, matching the three actions sent below.
        assertEquals(3, notification.actions.length);

        // Each action changes the stored timer directly: it adds a round, then pauses, then
        // finishes the timer.
        service.withIntent(new Intent(context, TimerService.class).setAction("action_add_round")).startCommand(0, 2);
        assertEquals(1, timer().getRounds().size());
        service.withIntent(new Intent(context, TimerService.class).setAction("action_pause_timer")).startCommand(0, 3);
        assertEquals(Timer.State.PAUSED, timer().getState());
        service.withIntent(new Intent(context, TimerService.class).setAction("action_stop_timer")).startCommand(0, 4);
        assertTrue(timer().isFinished());
        // Bringing the activity back to the foreground stops the service.
        controller.start();
        idle();
        assertEquals(TimerService.class.getName(),
                shadowOf((android.app.Application) context).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void j16_ratingPopupAfterEnoughWorkouts() {
        WorkoutPrefs prefs = new WorkoutPrefs(context);
        // Five finishes are recorded beforehand so that finishing this workout shows the rating
        // popup.
        for (int i = 0; i < 5; i++) {
            prefs.incrementFinishedWorkouts();
        }
        saveTimer(WorkoutType.FOR_TIME, 0, 1, 600000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        advance(4000);
        click(activity, R.id.second_toggle_btn);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button opens an ACTION_VIEW intent and turns the popup off for later.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertFalse(prefs.shouldShowRatingPopup());
    }

    @Test
    public void j16_oneFinishOpensTheScoreScreenOnceAndCountsOnce() {
        WorkoutPrefs prefs = new WorkoutPrefs(context);
        prefs.setSaveScoreAuto(true);
        // With automatic score saving on and only three earlier finishes, this finish should open
        // the score screen and not the popup.
        for (int i = 0; i < 3; i++) {
            prefs.incrementFinishedWorkouts();
        }
        saveTimer(WorkoutType.AMRAP, 0, 1, 10000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        // 15000 ms covers the 3000 ms countdown and the 10000 ms work interval.
        advance(15000);
        assertTrue(timer().isFinished());
        assertEquals(ScoreDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // A second poll returns null, so the score screen was started exactly once.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(prefs.shouldShowRatingPopup());
        activity.onBackPressed();
        advance(1000);
        assertTrue(activity.isFinishing());
        // After back and another second, the popup is still off, so the finish was not counted a
        // second time.
        assertFalse(prefs.shouldShowRatingPopup());
    }

    @Test
    public void skipOnTheLastWorkEndsTheWorkoutWhenOnlyRestsRemain() {
        // With this setting, skipping the last work ends the workout instead of moving to the
        // final rest.
        new WorkoutPrefs(context).setSkipLastRest(true);
        saveTimer(WorkoutType.TABATA, 1, 2, 5000L, 2000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        advance(4000);
        click(activity, R.id.second_toggle_btn);
        assertTrue(timer().isFinished());
    }

    @Test
    public void forTimeFinishesWhenTheRoundTargetIsMet() {
        // A FOR_TIME timer with a target of 2 rounds finishes on the second added round and not
        // before.
        saveTimer(WorkoutType.FOR_TIME, 2, 1, 600000L);
        ClockActivity activity = start();
        click(activity, R.id.toggle_btn);
        advance(4000);
        click(activity, R.id.add_round_btn);
        assertFalse(timer().isFinished());
        click(activity, R.id.add_round_btn);
        assertTrue(timer().isFinished());
    }
}
