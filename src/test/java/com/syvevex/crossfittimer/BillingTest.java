/*
 * Drives the app's purchase paths through a real MainActivity, started with MainActivityTest's
 * helpers. The tests cover a purchase added while the app runs, a purchase added before start, and
 * a billing error code. Results arrive by idling the main looper. Each test then reads
 * WorkoutPrefs, the shown fragment or the snackbar text.
 */
package com.syvevex.crossfittimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.billing.WorkoutPrefs;
import app.timers.TimersFragment;
import com.android.billingclient.api.BillingClient;
import com.syvevex.intervaltimer.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The purchase paths MainActivity, BillingActivity and MainPresenter share. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

  @org.junit.After
  public void closeStarted() {
    // Started controllers live in MainActivityTest's static list, so this class must close them
    // after each test too.
    MainActivityTest.closeAll();
  }

  @Test
  public void aPaidPurchaseIsStoredAndTheTabsAreBuiltAgain() {
    MainActivity activity = MainActivityTest.start(MainActivityTest.launcher());
    Fragment before = MainActivityTest.shown(activity);

    BillingClient.addTestPurchase(activity, "remove_ads_1");
    // Idling runs the purchase handling posted to the main looper before anything is asserted.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(new WorkoutPrefs(activity).isAdsRemoved());
    assertEquals(activity.getString(R.string.enjoy_the_ad_free_experience),
        SettingsTest.snackbarText(activity.findViewById(R.id.snackbar_view)));
    assertTrue(MainActivityTest.shown(activity) instanceof TimersFragment);
    // A different fragment instance shows that the tabs were rebuilt, not merely still showing
    // Timers.
    assertNotSame(before, MainActivityTest.shown(activity));
  }

  @Test
  public void aPurchaseBoughtEarlierIsRestoredAtStart() {
    // The purchase is added to the application before the activity exists, so only the start-up
    // restore can set the flag.
    BillingClient.addTestPurchase(org.robolectric.RuntimeEnvironment.getApplication(), "remove_ads_2");
    MainActivity activity = MainActivityTest.start(MainActivityTest.launcher());
    assertTrue(new WorkoutPrefs(activity).isAdsRemoved());
  }

  @Test
  public void aBillingErrorShowsItsResponseName() {
    MainActivity activity = MainActivityTest.start(MainActivityTest.launcher());
    // Response code 3 is BILLING_UNAVAILABLE in the billing library, and the snackbar shows that
    // name.
    activity.onPurchaseError(3);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("BILLING_UNAVAILABLE", SettingsTest.snackbarText(activity.findViewById(R.id.snackbar_view)));
  }
}
