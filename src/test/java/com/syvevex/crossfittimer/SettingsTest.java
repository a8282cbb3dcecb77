/*
 * Opens the Settings tab inside a real MainActivity and clicks its rows. It checks stored
 * preferences, scheduled jobs, sent intents, the remove-ads dialog, and a Realm export followed by
 * an import. Setup clears AppCompat's static delegate record, registers Coil's provider, and makes
 * RxJava's io and main-thread schedulers run inline, so each click's work is done once the click
 * helper has idled the looper. Teardown closes started activities, empties FileProvider's static
 * root cache and restores the Rx schedulers. BillingTest reuses snackbarText.
 */
package com.syvevex.crossfittimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import app.billing.WorkoutPrefs;
import app.settings.RemoveAdsDialog;
import app.settings.SettingsFragment;
import com.evernote.android.job.JobManager;
import com.google.android.material.snackbar.Snackbar;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.updatesNotes.UpdatesNotesActivity;
import com.syvevex.intervaltimer.R;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J23 settings rows, J4 remove ads, J24 export / import: the Settings tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @Before
  public void trampoline() throws Exception {
    // A night-mode change recreates every activity AppCompat still holds weakly, earlier tests' too
    // (as many as the GC left): start this test with none of them.
    java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
    // The field is private and static in AppCompatDelegate, so reflection must open it. If the
    // library renames it, getDeclaredField throws and every test here fails in setup.
    delegates.setAccessible(true);
    ((java.util.Collection<?>) delegates.get(null)).clear();
    // Robolectric creates manifest providers only when first queried; Coil reads its context from its own.
    org.robolectric.Robolectric.setupContentProvider(coil.util.CoilContentProvider.class);
    // Trampoline runs each task on the calling thread, so work subscribed on io finishes
    // synchronously inside the click.
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
  }

  @After
  public void reset() throws Exception {
    MainActivityTest.closeAll();
    // FileProvider keeps the first files root it resolved; each test has its own data dir.
    java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
    // Without clearing, a later test's export URI would resolve against an earlier test's files
    // directory.
    cache.setAccessible(true);
    ((java.util.Map<?, ?>) cache.get(null)).clear();
    // Resetting drops the trampoline handlers, so other test classes get the default schedulers.
    RxJavaPlugins.reset();
    RxAndroidPlugins.reset();
  }

  static MainActivity settingsTab() {
    MainActivity activity = MainActivityTest.start(MainActivityTest.launcher());
    // The tab switch is idled before returning, so the SettingsFragment views exist for the click
    // helper.
    MainActivityTest.bar(activity).selectTabById(R.id.action_settings, false);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static void click(MainActivity activity, int id) {
    // If the id is not in the current view tree, findViewById returns null and performClick
    // throws.
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets a snackbar left from an earlier test finish hiding (the snackbar manager is app-wide). */
  static String snackbarText(View root) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    // The text is looked up under the given root, so a root without the snackbar yields null
    // rather than failing.
    TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
    return text == null ? null : text.getText().toString();
  }

  @Test
  public void settingsRowsStoreTheirValueAndSendTheirIntent() {
    MainActivity activity = settingsTab();
    WorkoutPrefs prefs = new WorkoutPrefs(activity);

    click(activity, R.id.lb_btn);
    assertEquals(WeightUnit.LBS, prefs.getWeightUnit());

    click(activity, R.id.daily_wod_row);
    // Toggling the row twice checks that switching on schedules exactly one job for the tag and
    // switching off cancels it.
    assertTrue(prefs.isComptrainDailyNotification());
    assertEquals(1, JobManager.instance().getAllJobRequestsForTag("comptrain_job").size());
    click(activity, R.id.daily_wod_row);
    assertFalse(prefs.isComptrainDailyNotification());
    assertEquals(0, JobManager.instance().getAllJobRequestsForTag("comptrain_job").size());

    click(activity, R.id.share_btn);
    // The share button starts a chooser, and the real send intent is wrapped in the chooser's
    // EXTRA_INTENT.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.syvevex.intervaltimer"));

    click(activity, R.id.rate_btn);
    assertEquals("market://details?id=com.syvevex.intervaltimer",
        shadowOf(activity).getNextStartedActivity().getDataString());

    click(activity, R.id.updates_notes_btn);
    assertEquals(UpdatesNotesActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertEquals(View.GONE, activity.findViewById(R.id.help_translate_btn).getVisibility());

    // This comes last because a night-mode change recreates activities, as the setup comment
    // notes, which would detach the views found earlier.
    click(activity, R.id.dark_mode_row);
    assertTrue(prefs.isDarkMode());
    assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
  }

  @Test
  public void removeAdsShowsTheProductsAndAPurchaseEndsUnpaid() {
    MainActivity activity = settingsTab();
    click(activity, R.id.remove_ads_btn);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof RemoveAdsDialog);
    assertTrue(dialog.isShowing());
    TextView price = dialog.findViewById(R.id.opt_1_button);
    assertEquals("Upgrade for $0.99", price.getText().toString());

    // The purchase started here ends cancelled: the dialog closes, the canceled snackbar shows and
    // the ads flag stays false.
    price.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertEquals(activity.getString(R.string.purchase_canceled), snackbarText(activity.findViewById(R.id.snackbar_view)));
    assertFalse(new WorkoutPrefs(activity).isAdsRemoved());
  }

  @Test
  public void exportedDataImportedIntoAnEmptiedAppBringsTheWorkoutsBack() throws Exception {
    MainActivity activity = settingsTab();
    Realm realm = Realm.getDefaultInstance();
    // One stored workout gives the later import something to bring back.
    realm.executeTransaction(r -> {
      Workout workout = new Workout();
      workout.setName("Fran");
      r.copyToRealm(workout);
    });

    click(activity, R.id.export_btn);
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("application/octet-stream", send.getType());
    Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content", shared.getScheme());
    File picked = new File(activity.getCacheDir(), "picked.realm");
    Files.copy(new File(activity.getFilesDir(), "workout-timer-export.realm").toPath(), picked.toPath());

    // With the table empty, a "Fran" found afterwards can only have come from the import.
    realm.executeTransaction(r -> r.where(Workout.class).findAll().deleteAllFromRealm());
    assertEquals(0, realm.where(Workout.class).findAll().size());

    click(activity, R.id.import_btn);
    Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    // receiveResult hands the copied file's URI back as if the GET_CONTENT picker had returned it.
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    shadowOf(Looper.getMainLooper()).idle();
    // An instance left open over the import saves on top of the imported file, not over it.
    realm.executeTransaction(r -> r.copyToRealm(new Workout()).setName("Cindy"));
    realm.close();

    Realm imported = Realm.getDefaultInstance();
    // "Fran" at index 0 comes from the imported file, and "Cindy" at index 1 is the write made
    // through the instance left open, stored after it.
    assertEquals("Fran", imported.where(Workout.class).findAll().get(0).getNameText());
    assertEquals("Cindy", imported.where(Workout.class).findAll().get(1).getNameText());
    imported.close();
    // The import's snackbar is looked up under R.id.container, not the snackbar_view used by the
    // other checks.
    assertEquals(activity.getString(R.string.data_successfully_imported_2), snackbarText(activity.findViewById(R.id.container)));
  }
}
