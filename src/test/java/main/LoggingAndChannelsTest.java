/*
 * Robolectric tests of two start-up pieces: routing Timber logs into Crashlytics, and replacing
 * the old timer notification channel once its successor exists.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class LoggingAndChannelsTest {

    // Every test's AppSingleton plants its own tree; start from an empty forest.
    @Before
    public void setUp() {
        Timber.uprootAll();
    }

    @After
    public void tearDown() {
        // Removes the tree this test planted so it cannot log during later tests.
        Timber.uprootAll();
    }

    @Test
    public void onlyErrorsReachCrashlyticsAsExceptions() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // The instance may already hold exceptions, so only the ones this test adds are counted.
        int before = crashlytics.getRecordedExceptions().size();
        Timber.uprootAll(); // the app's own tree, planted at start
        Logger.plant(new CrashlyticsTree(crashlytics));
        IOException corrupted = new IOException("corrupted");
        // A debug log carrying a throwable must not be recorded; the error log then adds exactly
        // one exception, the same object, at index before.
        Logger.d(new IllegalStateException("debug only"), "daily wod");
        Logger.e(corrupted);
        assertEquals(before + 1, crashlytics.getRecordedExceptions().size());
        assertEquals(corrupted, crashlytics.getRecordedExceptions().get(before));
    }

    @Test
    public void theOldTimerChannelIsRemovedAfterItsReplacementIsCreated() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The old channel exists first and its replacement is created next, so the removal is
        // checked with both present.
        nm.createNotificationChannel(new NotificationChannel("timer_id", "old", NotificationManager.IMPORTANCE_HIGH));
        NotificationHelper.createChannel(nm, new NotificationChannel("timer_id_without_vibration", "timers", NotificationManager.IMPORTANCE_LOW));
        NotificationGroups.create(nm, "timer_id");
        // After NotificationGroups.create the old channel is gone while the new one keeps its
        // name.
        assertNull(nm.getNotificationChannel("timer_id"));
        assertEquals("timers", nm.getNotificationChannel("timer_id_without_vibration").getName().toString());
    }
}
