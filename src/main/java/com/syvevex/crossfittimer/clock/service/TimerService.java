/*
 * Foreground service that mirrors the stored Realm timer in an ongoing notification and applies
 * that notification's button presses back to the timer. onCreate subscribes to the timer's Realm
 * changes, switching to a 500 ms ticker while it runs, and each emission rebuilds the notification
 * under id 154. Building the notification has side effects: getTimeText can queue async
 * transactions that play interval sounds and advance to the next interval. Buttons are service
 * PendingIntents whose action strings onStartCommand dispatches to small Timer callbacks, run in a
 * synchronous transaction on the service's own Realm. The Realm and subscription opened in
 * onCreate are released in onDestroy.
 */
package com.syvevex.crossfittimer.clock.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;
import app.ui.util.RealmExtensionsKt;
import app.ui.util.UiExtensionsKt;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;

import com.syvevex.crossfittimer.models.notification.NotificationAction;
import services.ServiceLauncher;

import app.billing.FeedbackController;
import app.billing.SdkVersion;
import app.billing.WorkoutPrefs;

public final class TimerService extends Service {
    /**
     * Static start and stop entry points for callers outside the service.
     */
    public static final Companion Companion = new Companion();

    /**
     * Shared launcher that Companion uses to start and stop this service; each instance attaches
     * itself to it at the end of onCreate.
     */
    private static final ServiceLauncher logger = new ServiceLauncher(TimerService.class);

    /**
     * Expected to be set by the inject call in onCreate; supplies time display mode, interval
     * options and the interval count preferences.
     */
    public WorkoutPrefs prefs;

    /**
     * Receives sound playback requests from notifyIntervalInRealm; its effects are stopped in
     * onDestroy.
     */
    public FeedbackController intervalNotifierManager;

    public FirebaseAnalytics tracker;

    // Set once the "notification shown" event has been sent to analytics.
    private boolean notificationShownTracked;

    /**
     * Resolved on first access, which comes after the constructor, once the service has its base
     * context.
     */
    private final Lazy<NotificationManagerCompat> notificationManagerDelegate;

    /**
     * Created in onCreate; stays null when no timer is stored, and is disposed in onDestroy.
     */
    private Disposable timerSubscription;

    /**
     * Opened in onCreate on the main thread, used by updateTimer, closed in onDestroy.
     */
    private Realm realm;

    public TimerService() {
        this.notificationManagerDelegate = LazyKt.lazy(() -> NotificationManagerCompat.from(this));
    }

    /**
     * Returns the notification title and, as a side effect, may queue async transactions. A
     * finished timer returns its total elapsed time before either check runs; countdowns use
     * formatCount, all others formatDuration, on the time picked by the display-mode preference.
     */
    private final String getTimeText(Timer timer) {
        if (timer.isFinished()) {
            return FormatKt.formatDuration(FormatKt.millisToSeconds(timer.getElapsedTime()));
        }
        if (timer.isRunning() && timer.shouldPlaySound()) {
            // The transaction re-fetches the timer in its own background Realm, since a managed
            // Realm object can't be used across threads.
            timer.getRealm().executeTransactionAsync(tRealm -> notifyIntervalInRealm(this, tRealm),
                    TimerService::onNotifyIntervalError);
        }
        // Advancing happens asynchronously, so the text built below still shows the old interval;
        // the committed change later reaches onCreate's subscription and triggers a fresh
        // notification.
        if (timer.isExpired()) {
            Logger.debug("timer is expired() " + timer.getRemainingTime() + " - interval.size: " + timer.getIntervals().size());
            timer.getRealm().executeTransactionAsync(tRealm -> advanceIntervalInRealm(this, tRealm),
                    TimerService::onAdvanceIntervalError);
        }
        int seconds = FormatKt.millisToSeconds(timer.getDisplayedTime(getPrefs().getTimeDisplayMode()));
        if (timer.isCountdown()) {
            return FormatKt.formatCount(seconds);
        }
        return FormatKt.formatDuration(seconds);
    }

    private static void onAdvanceIntervalError(Throwable err) {
        Logger.error(err, "Got transaction error: " + err);
    }

    /**
     * Does nothing if the timer row is gone by the time the transaction runs.
     */
    private static void notifyIntervalInRealm(TimerService service, Realm tRealm) {
        Timer timer = RealmExtensionsKt.findTimer(tRealm);
        if (timer != null) {
            timer.playSoundIfNeeded(service.getIntervalNotifierManager());
        }
    }

    private static void onNotifyIntervalError(Throwable err) {
        Logger.error(err, "Got transaction error: " + err);
    }

    /**
     * Same lookup as notifyIntervalInRealm; checkIntervalEnd receives the current interval options
     * preference.
     */
    private static void advanceIntervalInRealm(TimerService service, Realm tRealm) {
        Timer timer = RealmExtensionsKt.findTimer(tRealm);
        if (timer != null) {
            timer.checkIntervalEnd(service.getPrefs().getIntervalOptions());
        }
    }

    /**
     * Drops emissions of a timer object that was deleted or whose Realm was closed.
     */
    private static boolean isTimerValid(Timer timer) {
        return timer.isValid();
    }

    // While the timer runs, emits it every 500 ms and when the interval ends or the next notification is due.
    private static ObservableSource<Timer> toTickingObservable(Timer timer) {
        Observable<Timer> observable;
        if (timer.isRunning()) {
            // Example: with 1200 ms remaining and a sound due in 700 ms, the 500 ms interval emits
            // at 0, 500, 1000 ms and the one-shot timers add 700 and 1200 ms, so the sound and
            // interval end are handled on time rather than on the next tick.
            long remaining = timer.getRemainingTime();
            Long nextNotify = timer.getTimeUntilSound();
            Logger.debug("remaining = [" + remaining + "] - nextNotify = [" + nextNotify + "]");
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Observable<Long> remainingTimer = Observable.timer(remaining, unit);
            Observable<Long> nextNotifyTimer;
            if (nextNotify != null) {
                nextNotifyTimer = Observable.timer(nextNotify, unit);
            } else {
                // No sound pending: empty completes at once and the merge keeps running on its
                // other sources.
                nextNotifyTimer = Observable.empty();
            }
            // onBackpressureDrop discards ticks the consumer can't keep up with; observeOn moves
            // work to the main thread, whose Realm produced this timer, and each tick maps back to
            // that same timer.
            observable = Flowable.interval(0L, 500L, unit).onBackpressureDrop().toObservable().mergeWith(remainingTimer)
                    .mergeWith(nextNotifyTimer).observeOn(AndroidSchedulers.mainThread())
                    .map(tick -> mapTickToTimer(timer, tick));
        } else {
            // A timer that is not running is emitted once; the next Realm change replaces this
            // stream through switchMap.
            observable = Observable.just(timer);
        }
        return observable;
    }

    /**
     * Ticks carry no data; each one re-emits the timer so the notification gets rebuilt.
     */
    private static Timer mapTickToTimer(Timer timer, Long tick) {
        return timer;
    }

    /**
     * Checked again after the ticker, since the timer can be deleted or its Realm closed while
     * ticks are still arriving.
     */
    private static boolean isUpdateValid(Timer timer) {
        return timer.isValid();
    }

    /**
     * Reposts under the id startForeground used, replacing the foreground notification in place.
     */
    private static void updateNotification(TimerService service, Timer timer) {
        service.getNotificationManager().notify(154, service.createNotification(timer));
    }

    /**
     * Fills the custom layout: title gets the time text, subtitle a status line, and three image
     * buttons mirror the actions createNotification also adds to the builder, hidden when an
     * action is null.
     */
    private final void setNotificationViews(RemoteViews remoteViews, Timer timer) {
        remoteViews.setTextViewText(R.id.title, getTimeText(timer));
        String string;
        // Countdown is checked before finished, so a finished countdown still shows the countdown
        // label.
        if (timer.isCountdown()) {
            string = getString(R.string.countdown);
        } else if (timer.isFinished()) {
            string = getString(R.string.save_score);
        } else {
            WorkoutType workoutType = timer.getWorkoutType();
            switch (workoutType) {
                case AMRAP:
                case FOR_TIME: {
                    // AMRAP and FOR_TIME show rounds done: with 3 rounds the text is "3 " plus the
                    // plural text chosen for quantity 3.
                    int size = timer.getRounds().size();
                    string = String.format("%d %s", size,
                            getResources().getQuantityText(R.plurals.rounds_done, size));
                    break;
                }
                default: {
                    // Other workout types show completed or upcoming intervals: with totals on and
                    // 4 of 10 done it reads "(4 / 10)" plus the plural label, else "(4)".
                    boolean showDoneInsteadOfLeft = getPrefs().getShowDoneInsteadOfLeft();
                    int intervalsDoneOrLeft;
                    if (showDoneInsteadOfLeft) {
                        intervalsDoneOrLeft = timer.getCompletedIntervals();
                    } else {
                        intervalsDoneOrLeft = timer.getUpcomingIntervalsCount();
                    }
                    // May already be null from the timer; the preference can also blank it, and
                    // either way only the bare count is shown.
                    Integer totalIntervals = timer.getTotalIntervals();
                    if (!getPrefs().getShowTotalIntervals()) {
                        totalIntervals = null;
                    }
                    String count = totalIntervals != null
                            ? intervalsDoneOrLeft + " / " + totalIntervals
                            : String.valueOf(intervalsDoneOrLeft);
                    String quantityString;
                    if (showDoneInsteadOfLeft) {
                        quantityString = getResources().getQuantityString(R.plurals.intervals_done, intervalsDoneOrLeft);
                    } else {
                        quantityString = getResources().getQuantityString(R.plurals.intervals_left, intervalsDoneOrLeft);
                    }
                    string = String.format("(%s) %s", count, quantityString);
                    break;
                }
            }
        }
        remoteViews.setTextViewText(R.id.subtitle, string);
        NotificationAction primaryAction = getPrimaryAction(timer);
        if (primaryAction != null) {
            // The primary button is tinted with the current interval's color; the other two use a
            // fixed color resource.
            Drawable tintedDrawableByColor = UiExtensionsKt.getTintedDrawableByColor(this, primaryAction.getIcon(),
                    timer.getCurrentInterval().resolveColor(getPrefs()));
            Objects.requireNonNull(tintedDrawableByColor);
            // setImageViewBitmap takes a bitmap, so the drawable is rendered at its intrinsic
            // size.
            remoteViews.setImageViewBitmap(R.id.toggle_btn, DrawableKt.toBitmap(tintedDrawableByColor, tintedDrawableByColor.getIntrinsicWidth(), tintedDrawableByColor.getIntrinsicHeight(), null));
            remoteViews.setOnClickPendingIntent(R.id.toggle_btn, primaryAction.getIntent());
        } else {
            remoteViews.setViewVisibility(R.id.toggle_btn, 8);
        }
        NotificationAction secondaryAction = getSecondaryAction(timer);
        if (secondaryAction != null) {
            Drawable tintedDrawable = UiExtensionsKt.getTintedDrawable(this, secondaryAction.getIcon(), R.color.colorStatusBarLollipop);
            Objects.requireNonNull(tintedDrawable);
            remoteViews.setImageViewBitmap(R.id.second_toggle_btn, DrawableKt.toBitmap(tintedDrawable, tintedDrawable.getIntrinsicWidth(), tintedDrawable.getIntrinsicHeight(), null));
            remoteViews.setOnClickPendingIntent(R.id.second_toggle_btn, secondaryAction.getIntent());
        } else {
            remoteViews.setViewVisibility(R.id.second_toggle_btn, 8);
        }
        NotificationAction tertiaryAction = getTertiaryAction(timer);
        if (tertiaryAction != null) {
            Drawable tintedDrawableByColor2 = UiExtensionsKt.getTintedDrawable(this, tertiaryAction.getIcon(), R.color.colorStatusBarLollipop);
            Objects.requireNonNull(tintedDrawableByColor2);
            remoteViews.setImageViewBitmap(R.id.third_toggle_btn, DrawableKt.toBitmap(tintedDrawableByColor2, tintedDrawableByColor2.getIntrinsicWidth(), tintedDrawableByColor2.getIntrinsicHeight(), null));
            remoteViews.setOnClickPendingIntent(R.id.third_toggle_btn, tertiaryAction.getIntent());
        } else {
            remoteViews.setViewVisibility(R.id.third_toggle_btn, 8);
        }
    }

    // Runs the block on the stored timer inside a Realm transaction.
    private final void updateTimer(Function1<? super Timer, Unit> block) {
        realm.executeTransaction(tRealm -> runOnTimer(block, tRealm));
    }

    /**
     * Silently skips the block when no timer is stored.
     */
    private static void runOnTimer(Function1<? super Timer, Unit> block, Realm tRealm) {
        Timer timer = RealmExtensionsKt.findTimer(tRealm);
        if (timer == null) {
            return;
        }
        block.invoke(timer);
    }

    /**
     * A null timer yields a plain loading notification, used for the startForeground call in
     * onCreate before injection and Realm setup.
     */
    private final Notification createNotification(Timer timer) {
        if (timer == null) {
            return new NotificationCompat.Builder(this, "timer_id_without_vibration")
                    .setSmallIcon(R.drawable.ic_benchmarks)
                    .setContentTitle(getString(R.string.loading))
                    .setContentText(getString(R.string.loading_timer)).setPriority(0).setOngoing(true).build();
        }
        Logger.debug("Got timer update => " + timer.getState());
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        setNotificationViews(remoteViews, timer);
        // Custom-named intervals use their own name as sub text; every other interval type uses
        // the workout type's title.
        IntervalType intervalType = timer.getCurrentInterval().getIntervalType();
        String title;
        switch (intervalType) {
            case CUSTOM_NAME:
                title = timer.getCurrentInterval().getIntervalName();
                break;
            default:
                title = getString(timer.getWorkoutType().getTitleRes());
                break;
        }
        // Same channel as the loading notification; setOnlyAlertOnce keeps the reposts every 500
        // ms from alerting again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "timer_id_without_vibration").setOnlyAlertOnce(true)
                .setShowWhen(false).setAutoCancel(true).setSubText(title).setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews).setContentIntent(createContentIntent()).setSmallIcon(R.drawable.ic_benchmarks)
                .setColor(UiExtensionsKt.getColorCompat(this, R.color.colorPrimary)).setOngoing(true).setPriority(0)
                .setCategory("alarm").setVisibility(1)
                .setLights(UiExtensionsKt.getColorCompat(this, R.color.colorPrimary), 1000, 1000).setDefaults(5)
                .setVibrate(new long[]{0L});
        // Actions are added in primary, secondary, tertiary order, matching the three custom-view
        // buttons.
        NotificationAction primaryAction = getPrimaryAction(timer);
        if (primaryAction != null) {
            builder.addAction(primaryAction.getIcon(), getString(primaryAction.getTitle()), primaryAction.getIntent());
        }
        NotificationAction secondaryAction = getSecondaryAction(timer);
        if (secondaryAction != null) {
            builder.addAction(secondaryAction.getIcon(), getString(secondaryAction.getTitle()), secondaryAction.getIntent());
        }
        NotificationAction tertiaryAction = getTertiaryAction(timer);
        if (tertiaryAction != null) {
            builder.addAction(tertiaryAction.getIcon(), getString(tertiaryAction.getTitle()), tertiaryAction.getIntent());
        }
        // Logged at most once per service instance, however often the notification is rebuilt.
        if (!this.notificationShownTracked) {
            this.notificationShownTracked = true;
            AnalyticsUtilsKt.logEvent(getTracker(), "timer_service_shown_notif", null, 2, null);
        }
        return builder.build();
    }

    private final PendingIntent createAddRoundIntent() {
        return createServiceIntent("action_add_round");
    }

    /**
     * Running gets pause, paused or reset gets start; any other state gets no primary button.
     */
    private final NotificationAction getPrimaryAction(Timer timer) {
        Timer.State state = timer.getState();
        NotificationAction action;
        switch (state) {
            case RUNNING:
                action = new NotificationAction(R.drawable.ic_pause_24px, R.string.pause, createPauseIntent());
                break;
            case PAUSED:
            case RESET:
                action = new NotificationAction(R.drawable.ic_play_arrow_24px, R.string.start, createStartIntent());
                break;
            default:
                action = null;
                break;
        }
        return action;
    }

    private final NotificationManagerCompat getNotificationManager() {
        return this.notificationManagerDelegate.getValue();
    }

    private final PendingIntent createPauseIntent() {
        return createServiceIntent("action_pause_timer");
    }

    /**
     * Each action string yields its own PendingIntent, using the action's hash as request code;
     * FLAG_IMMUTABLE is only passed where SdkVersion reports Marshmallow or later.
     */
    private final PendingIntent createServiceIntent(String action) {
        Intent intent = new Intent(this, TimerService.class).setAction(action);
        int immutableFlag = SdkVersion.isMarshmallowOrLater() ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getService(this, action.hashCode(), intent,
                immutableFlag | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Finished and countdown timers get none; otherwise AMRAP adds a round, FOR_TIME finishes, and
     * every other type skips an interval.
     */
    private final NotificationAction getSecondaryAction(Timer timer) {
        if (!timer.isFinished() && !timer.isCountdown()) {
            WorkoutType workoutType = timer.getWorkoutType();
            NotificationAction action;
            switch (workoutType) {
                case AMRAP:
                    action = new NotificationAction(R.drawable.ic_add_24px, R.string.add_round_notif, createAddRoundIntent());
                    break;
                case FOR_TIME:
                    action = new NotificationAction(R.drawable.ic_stop_24px, R.string.finish, createStopIntent());
                    break;
                default:
                    action = new NotificationAction(R.drawable.ic_fast_forward_24px, R.string.skip_interval_notif, createSkipIntervalIntent());
                    break;
            }
            return action;
        }
        return null;
    }

    private final PendingIntent createContentIntent() {
        Intent intent = new Intent(this, ClockActivity.class).addFlags(268435456);
        int immutableFlag = SdkVersion.isMarshmallowOrLater() ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The parent stack means leaving the clock screen with back goes to its declared parent
        // activities.
        return TaskStackBuilder.create(this).addNextIntentWithParentStack(intent)
                .getPendingIntent(0, immutableFlag | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private final PendingIntent createSkipIntervalIntent() {
        return createServiceIntent("action_skip_interval");
    }

    private final PendingIntent createStartIntent() {
        return createServiceIntent("action_start_timer");
    }

    private final PendingIntent createStopIntent() {
        return createServiceIntent("action_stop_timer");
    }

    private final PendingIntent createSubRoundIntent() {
        return createServiceIntent("action_sub_round");
    }

    /**
     * AMRAP offers remove-round only when the rounds list is not empty; FOR_TIME offers add-round;
     * other types and finished or countdown timers get none.
     */
    private final NotificationAction getTertiaryAction(Timer timer) {
        NotificationAction action = null;
        if (!timer.isFinished() && !timer.isCountdown()) {
            WorkoutType workoutType = timer.getWorkoutType();
            switch (workoutType) {
                case AMRAP:
                    if (!timer.getRounds().isEmpty()) {
                        action = new NotificationAction(R.drawable.ic_remove_white_24dp, R.string.sub_round_notif, createSubRoundIntent());
                    }
                    break;
                case FOR_TIME:
                    action = new NotificationAction(R.drawable.ic_add_24px, R.string.add_round_notif, createAddRoundIntent());
                    break;
                default:
                    break;
            }
        }
        return action;
    }

    public final FirebaseAnalytics getTracker() {
        return this.tracker;
    }

    public final FeedbackController getIntervalNotifierManager() {
        return this.intervalNotifierManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Disposable subscription = null;
        startForeground(154, createNotification(null));
        AppSingleton.Companion.getComponent().inject(this);
        Logger.debug("onCreate()");
        this.realm = Realm.getDefaultInstance();
        // The chain follows the stored timer's Realm changes: invalid objects are dropped,
        // switchMap replaces the ticker on each change, and every surviving emission reposts the
        // notification.
        Timer timer = RealmExtensionsKt.findTimer(this.realm);
        if (timer != null) {
            Flowable<Timer> flowable = timer.asFlowable();
            if (flowable != null) {
                Observable<Timer> observable = flowable.toObservable();
                if (observable != null) {
                    Observable<Timer> validTimers = observable.filter(TimerService::isTimerValid);
                    if (validTimers != null) {
                        Observable<Timer> updates = validTimers.switchMap(TimerService::toTickingObservable);
                        if (updates != null) {
                            Observable<Timer> validUpdates = updates.filter(TimerService::isUpdateValid);
                            if (validUpdates != null) {
                                subscription = validUpdates.subscribe(updated -> updateNotification(this, updated));
                            }
                        }
                    }
                }
            }
        }
        this.timerSubscription = subscription;
        // No stored timer means nothing to display, so the service asks the launcher to stop it at
        // once.
        if (subscription == null) {
            Companion.stop(this);
        }
        logger.attach(this);
    }

    @Override
    public void onDestroy() {
        Logger.debug("onDestroy()");
        long startMillis = System.currentTimeMillis();
        getIntervalNotifierManager().stopEffects();
        Disposable subscription = this.timerSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        getNotificationManager().cancel(154);
        stopForeground(true);
        this.realm.close();
        Logger.debug("onDestroy() done " + (System.currentTimeMillis() - startMillis) + "ms");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("onStartCommand() action: " + intent.getAction());
        String action = intent.getAction();
        if (action != null) {
            switch (action) {
                case "action_start_timer":
                case "action_pause_timer":
                    updateTimer(PauseTimerAction.INSTANCE);
                    return 3;
                case "action_stop_timer":
                    updateTimer(StopTimerAction.INSTANCE);
                    return 3;
                case "action_skip_interval":
                    updateTimer(timer -> {
                        timer.skipInterval(getPrefs().getIntervalOptions());
                        return Unit.INSTANCE;
                    });
                    return 3;
                case "action_sub_round":
                    updateTimer(SubRoundAction.INSTANCE);
                    return 3;
                case "action_show_notif":
                    // Nothing to do here.
                    return 3;
                // Stopping the whole service also cancels the notification in onDestroy.
                case "action_remove_notif":
                    Companion.stop(this);
                    return 3;
                case "action_add_round":
                    updateTimer(AddRoundAction.INSTANCE);
                    return 3;
                // Unknown actions are ignored.
                default:
                    return 3;
            }
        }
        return 3;
    }

    public final WorkoutPrefs getPrefs() {
        return this.prefs;
    }

    /**
     * Both methods delegate to the shared launcher.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The callback sets the intent action to show or remove the notification, as handled in
         * onStartCommand.
         */
        public final void start(Context context, boolean showNotification) {
            logger.start(context, new ShowOrRemoveNotifAction(showNotification));
        }

        public final void stop(Context context) {
            logger.stop(context);
        }
    }
}
