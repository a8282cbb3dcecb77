/*
 * Runs ComptrainJob through android-job's own scheduling and execution path against posts served
 * by LocalWodSite. It checks that the fetched posts are stored in Realm as WodEntry rows and that
 * a notification is posted. setUp makes the io scheduler a trampoline, so the job's Rx work
 * finishes inside executeJobRequest on the test thread. It also fakes a connected Wi-Fi network
 * and a full battery on AC power, so the job's requirements are met.
 */
package com.syvevex.crossfittimer.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import wod.remote.WodEntry;
import wodsite.LocalWodSite;

@RunWith(RobolectricTestRunner.class)
public class ComptrainJobTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A trampoline runs work on the calling thread, so the job has finished by the time
        // executeJobRequest returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LocalWodSite.start();
        // The job asks for an unmetered network and a charging device.
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sent as a sticky broadcast because battery state is read from the last sticky
        // ACTION_BATTERY_CHANGED intent; level 100 of scale 100 is a full battery.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Job.Result runScheduledJob() {
        // Schedules the real request, then runs it at once through JobProxy.Common instead of
        // waiting for the system; if no request was scheduled, next() throws
        // NoSuchElementException.
        ComptrainJob.Companion.scheduleJob();
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(ComptrainJob.JOB_TAG).iterator().next();
        return new JobProxy.Common(ctx, new JobCat("ComptrainJobTest"), request.getJobId()).executeJobRequest(request, null);
    }

    private Notification notification() {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        // Returns null when the job posted nothing under its notification id.
        return shadowOf(nm).getNotification(ComptrainJob.NOTIFICATION_ID);
    }

    @Test
    public void storesTheNewPostsAndNotifies() throws Exception {
        // Two posts are served; the notification's text must match the body of the post with the
        // later date, with its HTML tags removed.
        LocalWodSite.post("post-2", "Wed, Jan 08, 2020", "<p>Push jerk 5-5-5</p>");
        LocalWodSite.post("post-1", "Tue, Jan 07, 2020", "<p>Back squat</p>");

        assertEquals(Job.Result.SUCCESS, runScheduledJob());

        Realm realm = Realm.getDefaultInstance();
        // Both posts are stored, not only the one announced.
        assertEquals(2, realm.where(WodEntry.class).findAll().size());
        realm.close();
        Notification notification = notification();
        assertEquals(ComptrainJob.COMPTRAIN_NOTIF_CHANNEL_ID, notification.getChannelId());
        assertEquals("Push jerk 5-5-5", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().trim());
    }

    @Test
    public void aTitleThatIsNoDateIsStillAnnounced() throws Exception {
        // A title that cannot be read as a date still produces a notification, with the title as
        // its summary text.
        LocalWodSite.post("post-3", "Rest day", "<p>Walk</p>");

        assertEquals(Job.Result.SUCCESS, runScheduledJob());
        assertEquals("Rest day", notification().extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }
}
