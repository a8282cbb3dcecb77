/*
 * Once a day, between 3:00 and 7:00 while on an unmetered network and charging, this job fetches
 * the first page of workouts from WodApi. When the newest entry's id differs from the one kept in
 * WorkoutPrefs, it saves the whole page to Realm, records that id and the current time, and posts
 * a notification that opens MainActivity on the daily-WODs shortcut. scheduleJob must be called to
 * register the job. The injected fields come from AppSingleton.component, so that component must
 * exist before the job library creates the job.
 */
package com.syvevex.crossfittimer.jobs

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.billing.SdkVersion
import app.billing.WorkoutPrefs
import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.MainActivity
import com.syvevex.crossfittimer.models.Shortcut
import com.syvevex.intervaltimer.R
import com.evernote.android.job.DailyJob
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import io.reactivex.Single
import io.realm.Realm
import timber.log.Timber
import wod.remote.WodApi
import wod.remote.WodEntry
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ComptrainJob : DailyJob() {

    companion object {
        const val JOB_TAG = "comptrain_job"
        const val NOTIFICATION_ID = 2
        const val COMPTRAIN_NOTIF_CHANNEL_ID = "comptrain_id"

        /**
         * This registers the request only when no request with JOB_TAG exists, so repeated calls
         * leave a single daily request.
         */
        fun scheduleJob() {
            // if there is already a comptrain job, do not re-schedule it.
            if (!JobManager.instance().getAllJobRequestsForTag(JOB_TAG).isEmpty()) return

            // Requirements are enforced, so the network and charging conditions are checked when
            // the job runs, not only used as scheduling hints.
            val jobRequest = JobRequest.Builder(JOB_TAG)
                .setRequiredNetworkType(JobRequest.NetworkType.UNMETERED)
                .setRequiresCharging(true)
                .setRequirementsEnforced(true)

            // run once a day between 3:00 and 7:00
            val start = TimeUnit.HOURS.toMillis(3)
            // The window is given as offsets from midnight in milliseconds: 3 h is 10,800,000 and
            // 7 h is 25,200,000.
            val end = TimeUnit.HOURS.toMillis(7)

            DailyJob.schedule(jobRequest, start, end)
        }
    }

    @Inject
    lateinit var api: WodApi

    @Inject
    lateinit var prefs: WorkoutPrefs

    /**
     * The manager is created lazily, so context is read on the first notify rather than while the
     * job is being constructed.
     */
    private val nMgr by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * Injection runs during construction, so api and prefs are set before onRunDailyJob uses them.
     */
    init {
        AppSingleton.component.inject(this)
    }

    /**
     * The job returns SUCCESS on every path that doesn't throw, including a failed fetch.
     */
    override fun onRunDailyJob(params: Job.Params): DailyJob.DailyJobResult {
        val realmInstance = Realm.getDefaultInstance()

        // blockingGet waits on this job's thread for page 0. Any error is logged and turned into
        // an empty list, which leads to no write and no notification.
        val wods = api
            .getPage(0)
            .map { it.wods }
            .onErrorResumeNext {
                Timber.d(it, "Error while getting daily wod: $it")
                Single.just(ArrayList<WodEntry>())
            }.blockingGet()

        val lastInsertedId = prefs.pushJerkLastInsertedId
        // Only the first entry's id is compared. If the stored id is "A" and the fetched first id
        // is "A", nothing happens. If it is "B", the entire page is saved, and insertOrUpdate
        // overwrites stored objects that match.
        if (wods.isNotEmpty() && lastInsertedId != wods[0].readId()) {

            // save the wods
            realmInstance.executeTransaction { it.insertOrUpdate(wods) }
            prefs.pushJerkLastInsertedId = wods[0].readId()
            prefs.pushJerkLastUpdate = Date().time

            nMgr.notify(NOTIFICATION_ID, getNotification(wods[0]))
        }

        // Each Realm.getDefaultInstance must be matched by a close on the same thread.
        realmInstance.close()
        return DailyJob.DailyJobResult.SUCCESS
    }

    private fun getNotification(entry: WodEntry): Notification {
        val notifIntent = Intent(context, MainActivity::class.java).apply {
            action = Shortcut.DAILY_WODS.intentAction
            putExtra("from_notif", true)
        }

        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no extra flag.
        val iFlag = if (SdkVersion.isMarshmallowOrLater()) PendingIntent.FLAG_IMMUTABLE else 0

        // The request code is derived from the action string, so every notification reuses the
        // same slot. FLAG_UPDATE_CURRENT replaces the extras of an existing intent, and
        // FLAG_ONE_SHOT lets it fire only once.
        val pIntent = PendingIntent.getActivity(
            context,
            notifIntent.action.hashCode(),
            notifIntent,
            iFlag or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val content = entry.readClipBoardContent()

        // parse the wod date and format it for the current locale
        val inputFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
        // The date must match the pattern with English day and month names, for example "Mon, Jan
        // 06, 2020". Any other text is shown as it is, as the WOD list does.
        val niceDate = try {
            // A successful parse is reprinted in the device locale's medium style; with a US
            // locale, "Mon, Jan 06, 2020" becomes "Jan 6, 2020".
            val date = inputFormat.parse(entry.readDate()).time
            val niceDateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault())
            niceDateFormat.format(date)
        } catch (e: ParseException) {
            entry.readDate()
        }

        // The summary line under the expanded text shows the formatted date.
        val builder = NotificationCompat.Builder(context, COMPTRAIN_NOTIF_CHANNEL_ID)
            .setOngoing(true)
            .setShowWhen(false)
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.comptrain_notification_title))
            .setContentText(content)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(content)
                    .setSummaryText(niceDate)
            )

            .setContentIntent(pIntent)
            .setSmallIcon(R.drawable.ic_benchmarks)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setOnlyAlertOnce(true)
            .setPriority(0)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(1)
            // light feedback
            .setLights(ContextCompat.getColor(context, R.color.colorPrimary), 1000, 1000)
            .setDefaults(5)
            .setVibrate(longArrayOf(0))

        return builder.build()
    }
}
