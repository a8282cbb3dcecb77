/*
 * Runs a timer as a foreground notification driven by the active Timer record in Realm. onCreate
 * loads that timer and registers a change listener, which either ends the service when the timer
 * goes inactive or calls refreshNotification. refreshNotification reposts the notification and
 * starts or stops the tick subscription depending on whether the timer is RUNNING. Notification
 * buttons send intents back to this service, and onStartCommand turns each action into a Realm
 * transaction on the timer, which then fires the listener again. The realm, the timer and
 * tickSubscription are shared state set up in onCreate and released in onDestroy or endService.
 */
package com.syvevex.crossfittimer.clock

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat

import com.syvevex.crossfittimer.AppSingleton
import com.syvevex.crossfittimer.MainActivity
import com.syvevex.crossfittimer.utils.AppPreferences
import com.syvevex.crossfittimer.utils.IntervalNotifierManager
import com.syvevex.crossfittimer.utils.TimerTitleFormatter
import com.syvevex.crossfittimer.utils.extensions.TimerRepository
import com.syvevex.crossfittimer.utils.extensions.formatTime
import com.syvevex.crossfittimer.utils.extensions.localize
import com.syvevex.crossfittimer.utils.extensions.toTimeString
import com.syvevex.crossfittimer.models.IntervalType
import com.syvevex.crossfittimer.models.Timer
import com.syvevex.crossfittimer.models.Timer.State
import com.syvevex.crossfittimer.models.WorkoutType
import com.syvevex.crossfittimer.models.notification.NotificationAction
import com.syvevex.intervaltimer.R

import io.realm.Realm
import io.realm.RealmChangeListener

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TimerService : Service() {

    /**
     * Filled by the inject(this) call in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    internal lateinit var prefs: AppPreferences

    @Inject
    internal lateinit var intervalNotifierManager: IntervalNotifierManager

    /**
     * Opened in onCreate and closed in onDestroy; every timer write here goes through
     * executeTransaction on this instance.
     */
    private lateinit var realm: Realm

    /**
     * Stays uninitialized when onCreate finds no active timer, which is why endService and
     * onStartCommand check isInitialized before touching it.
     */
    private lateinit var timer: Timer

    /**
     * Holds the current tick subscription so stopTicking can cancel it; null until startTicking
     * first runs.
     */
    private var tickSubscription: h.a.y.b? = null

    /**
     * Resolved on first use, so notifications can be posted or cancelled from any method without
     * setup order mattering.
     */
    private val nMgr: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Injection comes first because the listener and ticking code read prefs and
     * intervalNotifierManager.
     */
    override fun onCreate() {
        super.onCreate()
        AppSingleton.appComponent.inject(this)
        m.a.a.a("onCreate()")

        realm = Realm.getDefaultInstance()
        // With no active timer the service stops immediately and leaves the timer field unset.
        val timer = TimerRepository.findActiveTimer(realm) ?: return endService()
        this.timer = timer
        // Fires after each committed change to the timer, including the transactions started from
        // onStartCommand and from the ticking block, so the notification follows every state
        // change.
        timer.addChangeListener(RealmChangeListener<Timer> { updated ->
            if (!updated.isActive) {
                endService()
                return@RealmChangeListener
            }
            refreshNotification()
        })
    }

    override fun onDestroy() {
        m.a.a.a("onDestroy()")

        // Cleanup runs in reverse of setup: the notifier and tick subscription are released before
        // the realm they depend on is closed.
        intervalNotifierManager.release()
        stopTicking()

        realm.close()
        super.onDestroy()
    }

    /**
     * Detaches listeners first so a late timer change cannot re-post the notification, then
     * removes the foreground notification (kept only when clearNotification is false), cancels
     * NOTIFICATION_ID and stops the service.
     */
    fun endService(clearNotification: Boolean = true) {
        m.a.a.a("endService($clearNotification)")
        if (::timer.isInitialized) {
            timer.removeAllChangeListeners()
        }
        stopForeground(clearNotification)
        nMgr.cancel(NOTIFICATION_ID)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        m.a.a.a("onStartCommand() action: ${intent.action}")

        // Covers the case where onCreate ended the service because no active timer existed; any
        // action is ignored.
        if (!::timer.isInitialized) {
            endService()
            return Service.START_REDELIVER_INTENT
        }

        when (intent.action) {
            // Both buttons toggle, so the effect depends on the timer's current state rather than
            // on which action arrived.
            ACTION_START_TIMER,
            ACTION_PAUSE_TIMER -> realm.executeTransaction { r -> timer.togglePlayPause() }

            ACTION_STOP_TIMER -> realm.executeTransaction { r -> timer.stopTimer() }

            ACTION_SKIP_INTERVAL -> realm.executeTransaction { r -> timer.skipInterval() }

            ACTION_ADD_ROUND -> realm.executeTransaction { r -> timer.addRound() }

            ACTION_SUB_ROUND -> realm.executeTransaction { r -> timer.subRound() }

            // Enters the foreground with a freshly built notification, then refreshNotification
            // starts ticking if the timer is running.
            ACTION_SHOW_NOTIF -> {
                startForeground(NOTIFICATION_ID,
                        buildNotification(timer))
                refreshNotification()
            }

            // Calls startForeground before endService, so the service is in the foreground before
            // it stops and clears the notification.
            ACTION_REMOVE_NOTIF -> {
                startForeground(NOTIFICATION_ID,
                        buildNotification(timer))
                endService()
            }

            // Sent by the notification's delete intent, so dismissing the notification deletes the
            // timer and stops the service.
            ACTION_DELETE_TIMER -> {
                TimerRepository.deleteTimer(realm)
                endService()
            }
        }

        return Service.START_REDELIVER_INTENT
    }

    /**
     * Cancels any previous subscription first, so at most one tick subscription is live at a time.
     */
    fun startTicking() {
        stopTicking()
        tickSubscription = h.a.f_2
                .a(500L, TimeUnit.MILLISECONDS)
                .b()
                .a(h.a.x.c.a.a())
                .a(h.a.z.e_2<Long> {
                    // Each tick ends the service once the timer is no longer active, before any
                    // write is attempted.
                    if (!timer.isActive) {
                        endService()
                        return@e_2
                    }

                    // Moving to the next interval is a Realm write, so it runs inside a
                    // transaction and receives the notifier manager to signal the change.
                    if (timer.isIntervalOver) {
                        realm.executeTransaction { r ->
                            timer.updateInterval(intervalNotifierManager)
                        }
                    }
                    if (timer.isExpired) {
                        m.a.a.a("timer is expired() ${timer.currentIndex} - interval.size: ${timer.intervals.size}")
                        realm.executeTransaction { r -> timer.currentIndex = timer.currentIndex }
                    }
                    nMgr.notify(NOTIFICATION_ID,
                            buildNotification(timer))

                })

    }

    fun stopTicking() = tickSubscription?.i()

    /**
     * Called from the change listener and from ACTION_SHOW_NOTIF; any state other than RUNNING
     * stops ticking, so a paused or completed timer no longer rebuilds the notification on each
     * tick.
     */
    fun refreshNotification() {
        m.a.a.a("updateUI() - state: ${timer.state}")
        nMgr.notify(NOTIFICATION_ID,
                buildNotification(timer))

        when (timer.state) {
            State.RUNNING -> startTicking()
            else -> stopTicking()
        }
    }

    /**
     * Rebuilt from scratch on every tick and change; the notification stays ongoing until the
     * timer completes, and up to three actions are added in the order play/pause, skip-or-finish,
     * then round.
     */
    fun buildNotification(timer: Timer): Notification {

        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID_NO_VIBRATION)
        builder.setOngoing(!timer.isCompleted)
        builder.setShowWhen(true)
        builder.setUsesChronometer(false)
        builder.setAutoCancel(true)

        builder.setStyle(buildStyle())
        builder.setContentIntent(contentIntent())
        builder.setDeleteIntent(deleteTimerIntent())

        builder.setSmallIcon(R.drawable.ic_crossfit_classics)
        builder.color = ContextCompat.getColor(this, R.color.colorAccent)
        // With only-alert-once set, the repeated notify calls on NOTIFICATION_ID do not sound
        // again after the first post.
        builder.setOnlyAlertOnce(true)
        builder.setPriority(Notification.PRIORITY_DEFAULT)

        builder.setCategory(Notification.CATEGORY_ALARM)

        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setLights(ContextCompat.getColor(this, R.color.colorAccent), 1000, 1000)
        builder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
        builder.setVibrate(longArrayOf(0))

        // add actions

        // play/pause button
        val playPauseAction = playPauseAction(timer)
        if (playPauseAction != null) {
            builder.addAction(
                    playPauseAction.iconRes,
                    getString(playPauseAction.labelRes),
                    playPauseAction.intent)
        }
        val skipOrFinishInterval = skipOrFinishAction(timer)
        if (skipOrFinishInterval != null) {
            builder.addAction(
                    skipOrFinishInterval.iconRes,
                    getString(skipOrFinishInterval.labelRes),
                    skipOrFinishInterval.intent)
        }

        val subRoundOrAddRoundAction = subRoundOrAddRoundAction(timer)
        if (subRoundOrAddRoundAction != null) {
            builder.addAction(
                    subRoundOrAddRoundAction.iconRes,
                    getString(subRoundOrAddRoundAction.labelRes),
                    subRoundOrAddRoundAction.intent)
        }


        return builder.build()
    }

    /**
     * Third action slot: FOR_TIME gets add-round, AMRAP gets sub-round only once at least one
     * round time exists, other types get nothing; completed or finishing timers get no action.
     */
    fun subRoundOrAddRoundAction(timer: Timer): NotificationAction? {
        if (!timer.isCompleted && !timer.isFinishing) {
            return when (timer.workoutType) {
                WorkoutType.FOR_TIME -> NotificationAction(
                        R.drawable.ic_add_white_24dp,
                        R.string.add_round_notif,
                        addRoundIntent()
                )
                WorkoutType.AMRAP -> {
                    if (!timer.roundTimes.isEmpty()) {
                        NotificationAction(
                                R.drawable.ic_remove_white_24dp,
                                R.string.sub_round_notif,
                                subRoundIntent()
                        )
                    } else {
                        // no rounds - no sub round action
                        null
                    }
                }
                else -> null
            }
        }
        return null
    }

    /**
     * Second action slot: FOR_TIME finishes the timer, AMRAP adds a round, every other workout
     * type skips the interval; AMRAP therefore shows add-round here and sub-round in the third
     * slot.
     */
    fun skipOrFinishAction(timer: Timer): NotificationAction? {
        if (!timer.isCompleted && !timer.isFinishing) {
            return when (timer.workoutType) {
                WorkoutType.FOR_TIME -> NotificationAction(
                        R.drawable.ic_stop_black_24dp,
                        R.string.finish,
                        stopTimerIntent()
                )
                WorkoutType.AMRAP -> NotificationAction(
                        R.drawable.ic_add_white_24dp,
                        R.string.add_round_notif,
                        addRoundIntent()
                )
                else -> NotificationAction(
                        R.drawable.ic_fast_forward_black_24dp,
                        R.string.skip_interval_notif,
                        skipIntervalIntent()
                )
            }
        }
        return null
    }

    /**
     * RUNNING shows pause, RESET and PAUSED show start, and any other state leaves the slot empty;
     * both map to togglePlayPause in onStartCommand.
     */
    fun playPauseAction(timer: Timer): NotificationAction? {
        return when (timer.state) {
            State.RUNNING -> NotificationAction(
                    R.drawable.ic_pause_black_24dp,
                    R.string.pause,
                    pauseIntent())
            State.RESET, State.PAUSED -> NotificationAction(
                    R.drawable.ic_play_arrow_black_24dp,
                    R.string.start,
                    startTimerIntent())
            else -> null
        }
    }

    /**
     * The messaging-style user name is the interval's custom name for CUSTOM_NAME intervals,
     * otherwise the localized label of the interval type.
     */
    fun buildStyle(): NotificationCompat.MessagingStyle {

        val workoutType = timer.workoutType
        val interval = timer.interval
        val style = NotificationCompat.MessagingStyle(when (interval.type) {
            IntervalType.CUSTOM_NAME -> interval.customName
            else -> getString(interval.type.labelRes)
        })

        style.setConversationTitle(buildContentText(timer))

        // A completed timer shows its elapsed time; otherwise the time shown depends on the
        // showTotalTime preference passed to timeFor.
        val currentMillis = when {
            timer.isCompleted -> timer.elapsedTime
                    .formatTime()
                    .localize(this)
            else -> timer.timeFor(prefs.showTotalTime)
                    .formatTime()
                    .toTimeString()
        }
        // The total suffix is left out for a completed timer and for FOR_TIME when timerStyle is
        // 0; otherwise it is appended after a slash.
        val totalTimeMillis = when {
            timer.isCompleted -> ""
            workoutType == WorkoutType.FOR_TIME && prefs.timerStyle == 0
            -> ""
            else -> " / ${
            timer.totalTime
                    .formatTime()
                    .localize(this)
            }"
        }

        // For example, "01:30" and " / 10:00" combine to "01:30 / 10:00", or just "01:30" when the
        // suffix is empty.
        val notificationContentTitle = "%s%s".format(Locale.US, currentMillis, totalTimeMillis)

        when (workoutType) {
            WorkoutType.FOR_TIME, WorkoutType.AMRAP -> {

                // One entry per recorded round, with the formatted round time as the text and the
                // round label plus its 1-based number as the sender; index 0 gives round 1.
                for (i in timer.roundTimes.indices) {
                    val roundTime = timer.roundTimes.getOrNull(i)
                    if (roundTime != null) {
                        val time = roundTime.formatTime().toTimeString()
                        val text = "%s %d".format(Locale.US, getString(R.string.round), i + 1)
                        style.addMessage(time, i.toLong(), text)
                    }
                }
                // The running clock line is added last, after any round entries, with timestamp
                // 999.
                style.addMessage(notificationContentTitle, 999L, null as Person?)
            }
            else -> {

                // The isCountUp preference chooses between completed and remaining counts, for
                // intervals and rounds alike.
                val intervalsRelative = when {
                    prefs.isCountUp -> timer.completedIntervals
                    else -> timer.remainingIntervals
                }
                val roundsRelative = when {
                    prefs.isCountUp -> timer.completedRounds
                    else -> timer.remainingRounds
                }

                if (!timer.isCompleted) {
                    // Only TABATA and CUSTOM get a rounds line; with showRoundsCount, 3 remaining
                    // of 8 rounds reads "3 / 8", otherwise "3".
                    if (workoutType == WorkoutType.TABATA || workoutType == WorkoutType.CUSTOM) {
                        val textRounds = when {
                            prefs.showRoundsCount -> "%d / %d".format(Locale.US, roundsRelative, timer.totalRounds)
                            else -> "%d".format(Locale.US, roundsRelative)
                        }
                        // The quantity string is chosen by roundsRelative, so singular or plural
                        // wording matches the number shown.
                        val summaryText = resources.getQuantityString(R.plurals.rounds_left, roundsRelative)
                        style.addMessage(summaryText, 1L, textRounds)
                    }

                    val textIntervals = when {
                        prefs.showRoundsCount -> "%d / %d".format(Locale.US, intervalsRelative, timer.totalIntervals)
                        else -> "%d".format(Locale.US, intervalsRelative)
                    }

                    // The interval label follows the same count direction as the number: done when
                    // counting up, left when counting down.
                    val summaryText = when {
                        prefs.isCountUp -> resources.getQuantityString(R.plurals.intervals_done, intervalsRelative)
                        else -> resources.getQuantityString(R.plurals.intervals_left, intervalsRelative)
                    }

                    style.addMessage(summaryText, 2L, textIntervals)
                }
                style.addMessage(notificationContentTitle, 999L, null as Person?)
            }
        }


        return style
    }

    /**
     * The task stack is built from the clock activity's declared parent chain; request code 0 with
     * INTENT_FLAGS means each rebuild updates the same pending intent.
     */
    fun contentIntent(): PendingIntent {
        val parentStackIntent = Intent(this, MainActivity::class.java)
        val activeTimer = Intent(this, ClockActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(activeTimer)
                .getPendingIntent(0, INTENT_FLAGS)
    }

    fun pauseIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_PAUSE_TIMER)
    }

    fun startTimerIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_START_TIMER)
    }

    fun stopTimerIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_STOP_TIMER)
    }

    fun deleteTimerIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_DELETE_TIMER)
    }

    fun skipIntervalIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_SKIP_INTERVAL)
    }

    fun addRoundIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_ADD_ROUND)
    }

    fun subRoundIntent(): PendingIntent {
        return pendingServiceIntent(ACTION_SUB_ROUND)
    }

    /**
     * Appends " - " plus the uppercased paused label while paused, or the save-score hint once
     * completed; a paused timer never shows the hint because paused is checked first.
     */
    fun buildContentText(timer: Timer): String {

        val title = TimerTitleFormatter.format(this, timer.workoutType, timer.totalTime.formatTime(), timer.totalRounds)

        val description = when {
            timer.isPaused -> " - %s".format(Locale.US, getString(R.string.paused).toUpperCase())
            timer.isCompleted -> " - %s".format(Locale.US, getString(R.string.tap_to_save_your_score))
            else -> ""
        }

        return "%s%s".format(Locale.US, title, description)
    }

    /**
     * The request code comes from the action string's hash, so each action gets its own code and
     * repeated builds for one action replace its extras under FLAG_UPDATE_CURRENT.
     */
    fun pendingServiceIntent(action: String): PendingIntent {
        val intent = Intent(this, TimerService::class.java)
                .setAction(action)
        return PendingIntent.getService(this, action.hashCode(), intent, INTENT_FLAGS)
    }


    companion object {

        /**
         * The channel must already exist on devices that require channels; nothing here creates
         * it.
         */
        private val NOTIFICATION_CHANNEL_ID_NO_VIBRATION = "timer_id_without_vibration"
        /**
         * Shared by startForeground, notify and cancel, so every post replaces the same
         * notification.
         */
        private val NOTIFICATION_ID = 1

        private val ACTION_START_TIMER = "action_start_timer"
        private val ACTION_PAUSE_TIMER = "action_pause_timer"
        private val ACTION_STOP_TIMER = "action_stop_timer"
        private val ACTION_DELETE_TIMER = "action_delete_timer"
        private val ACTION_ADD_ROUND = "action_add_round"
        private val ACTION_SUB_ROUND = "action_sub_round"
        private val ACTION_SKIP_INTERVAL = "action_skip_interval"

        private val ACTION_SHOW_NOTIF = "action_show_notif"
        private val ACTION_REMOVE_NOTIF = "action_remove_notif"

        /**
         * One-shot means each pending intent fires once; the notification is rebuilt after each
         * change, which issues fresh ones.
         */
        private val INTENT_FLAGS = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_UPDATE_CURRENT

        /**
         * The flag chooses between showing the ongoing notification and entering the foreground
         * only to end the service at once.
         */
        fun createIntent(ctx: Context,
                         showOngoingNotification: Boolean): Intent {
            return Intent(ctx, TimerService::class.java)
                    .setAction(
                            if (showOngoingNotification)
                                ACTION_SHOW_NOTIF
                            else
                                ACTION_REMOVE_NOTIF)
        }
    }
}
