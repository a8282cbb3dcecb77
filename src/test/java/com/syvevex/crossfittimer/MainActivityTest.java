/*
 * Exercises the real MainActivity under Robolectric: its start screen, every bottom-bar tab, and
 * the shortcut intents, both at launch and through onNewIntent. Static helpers start an activity
 * from an intent and return the fragment in the content frame or the bottom bar. BillingTest and
 * SettingsTest reuse these helpers. Every controller built by start goes into one static list,
 * which closeAll, run after each test, closes and empties. Fragment checks after a tab change come
 * only after the main looper is idled.
 */
package com.syvevex.crossfittimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.benchmarks.BenchmarksFragment;
import app.billing.WorkoutPrefs;
import app.settings.SettingsFragment;
import app.timers.TimersFragment;
import com.syvevex.crossfittimer.models.Shortcut;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.wod.WodFragment;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.syvevex.crossfittimer.workouts.WorkoutsFragment;
import com.syvevex.intervaltimer.R;
import nl.joery.animatedbottombar.AnimatedBottomBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 start, J2 tabs, J3 shortcuts: the real MainActivity with its presenter and bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * It is static, so it is shared with the other test classes that call start. It holds every
   * controller built since the last closeAll, and only closeAll empties it.
   */
  private static final java.util.List<org.robolectric.android.controller.ActivityController<MainActivity>> started =
      new java.util.ArrayList<>();

  static MainActivity start(Intent intent) {
    // setup takes the activity through its lifecycle to a resumed, visible state before the
    // controller is recorded.
    org.robolectric.android.controller.ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class, intent).setup();
    started.add(controller);
    MainActivity activity = controller.get();
    // Idling runs the work the activity posted while starting, so callers inspect a settled
    // screen.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** Closes the activities a test started, so a later night-mode change recreates none of them. */
  @org.junit.After
  public void closeStarted() {
    closeAll();
  }

  static void closeAll() {
    for (org.robolectric.android.controller.ActivityController<MainActivity> controller : started) {
      controller.close();
    }
    // Clearing after closing means a later test never closes the same controller twice.
    started.clear();
  }

  static Intent launcher() {
    // Sets the class explicitly, so no intent resolution is needed, while the action and category
    // match a home-screen launch.
    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
  }

  static Fragment shown(MainActivity activity) {
    // Yields null if nothing has been placed in the content frame.
    return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
  }

  static AnimatedBottomBar bar(MainActivity activity) {
    return activity.findViewById(R.id.bottom_navigation);
  }

  @Test
  public void startShowsTheTimersTab() {
    // The application object exists before any activity, so the dynamic shortcuts and the
    // notification channel are checked before start is called.
    assertTrue(RuntimeEnvironment.getApplication() instanceof AppSingleton);
    android.content.pm.ShortcutManager shortcuts =
        RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
    java.util.Set<String> ids = new java.util.HashSet<>();
    shortcuts.getDynamicShortcuts().forEach(shortcut -> ids.add(shortcut.getId()));
    assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("new_workout", "daily_wods")), ids);
    android.app.NotificationManager notifications =
        RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
    assertTrue(notifications.getNotificationChannel("comptrain_id") != null);
    MainActivity activity = start(launcher());
    assertEquals(R.id.action_timers, bar(activity).getSelectedTab().getId());
    assertTrue(shown(activity) instanceof TimersFragment);
  }

  @Test
  public void eachTabShowsItsFragment() {
    // Robolectric creates manifest providers only when first queried; Coil reads its context from its own.
    Robolectric.setupContentProvider(coil.util.CoilContentProvider.class);
    MainActivity activity = start(launcher());
    // tabs[i] pairs with fragments[i]. Timers comes last, so the loop also checks a switch back to
    // the start tab.
    int[] tabs = {R.id.action_workouts, R.id.action_wod, R.id.action_benchmarks, R.id.action_settings, R.id.action_timers};
    Class<?>[] fragments = {WorkoutsFragment.class, WodFragment.class, BenchmarksFragment.class,
        SettingsFragment.class, TimersFragment.class};
    for (int i = 0; i < tabs.length; i++) {
      bar(activity).selectTabById(tabs[i], false);
      // Idle before each check so the fragment swap triggered by the tab change has run.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(fragments[i], shown(activity).getClass());
    }
  }

  @Test
  public void shortcutsSelectTheirTabAndMode() {
    // A launch with the AMRAP shortcut action stores the AMRAP mode index in WorkoutPrefs and
    // stays on the Timers tab.
    MainActivity activity = start(new Intent(Shortcut.AMRAP.getIntentAction()).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    WorkoutPrefs prefs = new WorkoutPrefs(activity);
    assertEquals(WorkoutType.AMRAP.ordinal(), prefs.getLastModeIndex());
    assertTrue(shown(activity) instanceof TimersFragment);

    // a shortcut delivered to the running activity
    activity.onNewIntent(new Intent(Shortcut.DAILY_WODS.getIntentAction()));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.action_wod, bar(activity).getSelectedTab().getId());
    assertTrue(shown(activity) instanceof WodFragment);

    // The new-workout shortcut both switches to Workouts and starts WorkoutDetailActivity, which
    // is read from the next started intent.
    activity.onNewIntent(new Intent(Shortcut.NEW_WORKOUT.getIntentAction()));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(activity) instanceof WorkoutsFragment);
    assertEquals(WorkoutDetailActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
