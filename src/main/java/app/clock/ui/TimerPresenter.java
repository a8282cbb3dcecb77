/*
 * Drives the workout timer screen as a view model: UI events are split by type, turned into
 * ViewState results, reduced into ClockState and mapped to one-shot ClockEffects. The timer is
 * stored in Realm; screen load subscribes to its change stream and, while it runs, re-emits it on
 * a 500 ms tick, so each emission is rendered into a ScreenLoadResult with colours, texts, buttons
 * and counters. Most changes to the timer or workouts happen in asynchronous Realm transactions
 * that look the timer up again inside the transaction. observeTimer emits the timer from inside
 * such a transaction, so mutations made downstream are committed with it. Rendering also has side
 * effects: it schedules sound playback and interval-end checks, and reduce bumps the
 * finished-workout count.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.graphics.ColorUtils;
import app.billing.AdIds;
import app.billing.AdRequestFactory;
import app.billing.FeedbackController;
import app.billing.WorkoutPrefs;
import app.billing.WorkoutShare;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;
import app.ui.util.RealmExtensionsKt;
import app.ui.util.UiExtensionsKt;
import com.syvevex.crossfittimer.clock.service.PauseTimerAction;
import com.syvevex.crossfittimer.clock.service.TimerService;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreDetailActivity;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import timber.log.Timber;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import kotlin.jvm.functions.Function1;
import viewmodel.BaseViewModel;
import viewmodel.ErrorMapper;
import viewmodel.ViewState;
import viewmodel.WrapContent;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TimerPresenter extends BaseViewModel<TimerScreenEvent, TimerScreenResult, ClockState, ClockEffect>
{

	/**
	 * Shared builder of ScreenColors; it is static so the constructor can use it in the super
	 * call, before any instance field is set.
	 */
	public static final StyleFactory styleFactory = new StyleFactory();

	/**
	 * Used for strings, plurals, colours, the ad view, intents and for starting or stopping
	 * TimerService.
	 */
	private final Context context;

	private final WorkoutPrefs prefs;

	/**
	 * Plays interval sounds through Timer.playSoundIfNeeded and is released in onCleared.
	 */
	private final FeedbackController intervalNotifier;

	private final FirebaseAnalytics analytics;

	public TimerPresenter(Context ctx, WorkoutPrefs prefs, FeedbackController intervalNotifierManager,
		FirebaseAnalytics tracker)
	{
		// Initial state: the first argument is true here, and reduce writes false into that
		// position once a ScreenLoadResult arrives; colours come from the countdown interval
		// colour without the warning style.
		super(new ClockState(true, styleFactory.buildStyle(ctx, prefs.getColorCountdownInterval(), false), null, null,
				null, null, 0.0F, false, null, null, false, false, null, null, null, null, false, null, 262140, null));
		this.context = ctx;
		this.prefs = prefs;
		this.intervalNotifier = intervalNotifierManager;
		this.analytics = tracker;
	}

	/**
	 * Colour of the current interval resolved against the preferences; it becomes the primary
	 * colour passed to buildStyle.
	 */
	private int getIntervalColor(Timer timer)
	{
		return timer.getCurrentInterval().resolveColor(prefs);
	}

	/**
	 * Number of recorded rounds, only for AMRAP and FOR_TIME timers that are neither reset nor
	 * finished; null in every other case.
	 */
	private Integer getRoundCount(Timer timer)
	{
		Integer roundCount = null;
		if(!timer.isReset() && !timer.isFinished())
		{
			switch(timer.getWorkoutType())
			{
				case AMRAP:
				case FOR_TIME:
					roundCount = timer.getRounds().size();
					break;
				default:
					break;
			}
		}
		return roundCount;
	}

	/**
	 * Builds the intervals counter as a value and a plural label. Example: showDone off, 3
	 * upcoming of 8 intervals and total shown gives "3 / 8" with the intervals_left plural for 3;
	 * with the total off it is just "3". Finished, AMRAP and FOR_TIME timers get null.
	 */
	private RoundsIntervalSection buildIntervalsCounter(Timer timer)
	{
		if(timer.isFinished())
		{
			return null;
		}
		switch(timer.getWorkoutType())
		{
			case AMRAP:
			case FOR_TIME:
				return null;
			default:
			{
				boolean showDone = prefs.showDoneInsteadOfLeft();
				int intervals = showDone ? timer.getCompletedIntervals() : timer.getUpcomingIntervalsCount();
				Number total = null;
				Number totalIntervals = timer.getTotalIntervals();
				if(prefs.isShowTotalCount())
				{
					total = totalIntervals;
				}
				String label;
				if(showDone)
				{
					// The quantity selects the plural form, so it must be the same count that is
					// displayed in the value.
					label = context.getResources().getQuantityString(R.plurals.intervals_done, intervals);
				}
				else
				{
					label = context.getResources().getQuantityString(R.plurals.intervals_left, intervals);
				}
				String value = total != null ? intervals + " / " + total : String.valueOf(intervals);
				return new RoundsIntervalSection(value, label);
			}
		}
	}

	/**
	 * Name of the interval after the current one, wrapped in next_x, for TABATA and CUSTOM only.
	 * The element at index 1 is treated as next; with a single interval left the ENDED type name
	 * is used, and with none, or for other types, the result is null.
	 */
	private String getNextIntervalLabel(Timer timer)
	{
		String nextName;
		switch(timer.getWorkoutType())
		{
			case TABATA:
			case CUSTOM:
				if(timer.getIntervals().size() > 1)
				{
					Interval next = (Interval)CollectionsKt.getOrNull(timer.getIntervals(), 1);
					if(next == null)
					{
						nextName = null;
					}
					else if(next.getIntervalType() == IntervalType.CUSTOM_NAME)
					{
						// Custom-named intervals carry their own text; every other type maps to a
						// string resource.
						nextName = next.getIntervalName();
					}
					else
					{
						nextName = context.getString(next.getIntervalType().getResId());
					}
				}
				else if(timer.getIntervals().size() == 1)
				{
					nextName = context.getString(IntervalType.ENDED.getResId());
				}
				else
				{
					nextName = null;
				}
				break;
			default:
				nextName = null;
				break;
		}
		return nextName != null ? context.getString(R.string.next_x, nextName) : null;
	}

	/**
	 * Same scheme as buildIntervalsCounter but for rounds: the current round when showDone is on,
	 * remaining rounds otherwise, with an optional total. Returns null once finished and for
	 * AMRAP, EMOM and FOR_TIME.
	 */
	private RoundsIntervalSection buildRoundsCounter(Timer timer)
	{
		if(timer.isFinished())
		{
			return null;
		}
		switch(timer.getWorkoutType())
		{
			case AMRAP:
			case EMOM:
			case FOR_TIME:
				return null;
			default:
			{
				boolean showDone = prefs.showDoneInsteadOfLeft();
				int rounds = showDone ? timer.getCurrentRound() : timer.getRemainingRounds();
				Number total = null;
				Number totalRounds = timer.getTotalRounds();
				if(prefs.isShowTotalCount())
				{
					total = totalRounds;
				}
				String label;
				if(showDone)
				{
					label = context.getResources().getQuantityString(R.plurals.rounds_done, rounds);
				}
				else
				{
					label = context.getResources().getQuantityString(R.plurals.rounds_left, rounds);
				}
				String value = total != null ? rounds + " / " + total : String.valueOf(rounds);
				return new RoundsIntervalSection(value, label);
			}
		}
	}

	/**
	 * Only a finished timer gets this button: it offers to save the score until isScoreSaved is
	 * true, then to share; onSaveOrShare branches on the same flag.
	 */
	private ToggleButtonState buildSaveOrShareButton(Timer timer)
	{
		if(!timer.isFinished())
		{
			return null;
		}
		return new ToggleButtonState(timer.isScoreSaved() ? R.drawable.ic_share_black_24dp
				: R.drawable.ic_save_black_24dp, timer.isScoreSaved() ? R.string.share : R.string.save_score);
	}

	/**
	 * Second action button while the timer is neither reset nor finished: none for AMRAP, finish
	 * for FOR_TIME, skip interval for the rest, matching the branches of onSkip.
	 */
	private ToggleButtonState buildSkipButton(Timer timer)
	{
		ToggleButtonState button = null;
		if(!timer.isReset() && !timer.isFinished())
		{
			switch(timer.getWorkoutType())
			{
				case AMRAP:
					break;
				case FOR_TIME:
					button = new ToggleButtonState(R.drawable.ic_stop_24px, R.string.finish);
					break;
				default:
					button = new ToggleButtonState(R.drawable.ic_fast_forward_24px, R.string.skip_interval_notif);
					break;
			}
		}
		return button;
	}

	/**
	 * Subtitle text. FOR_TIME shows a time cap taken from the attached workout's rest seconds, or
	 * from the preference when no workout is attached; a cap of 0 yields an empty string. Every
	 * other type shows the total work time, converted from milliseconds to seconds.
	 */
	private String getTimeCapText(Timer timer)
	{
		String text;
		switch(timer.getWorkoutType())
		{
			case FOR_TIME:
			{
				Workout currentWorkout = timer.getWorkoutValue();
				int timeCap;
				if(currentWorkout != null)
				{
					timeCap = currentWorkout.getRestSeconds();
				}
				else
				{
					timeCap = prefs.getForTimeTimeCap();
				}
				if(timeCap != 0)
				{
					text = context.getString(R.string.time_cap_x, FormatKt.formatMinutesSeconds(timeCap, context));
				}
				else
				{
					text = "";
				}
				break;
			}
			default:
				text = context.getString(R.string.total_work_time_x,
						FormatKt.formatMinutesSeconds(FormatKt.millisToSeconds(timer.getTotalWorkTime()), context));
				break;
		}
		return text;
	}

	/**
	 * Main time text. Besides formatting, it schedules Realm work: a running timer that should
	 * play a sound triggers notifyInterval, and an expired timer triggers expireTimer, both as
	 * asynchronous transactions. It runs for each rendered emission, so these checks are made on
	 * every tick.
	 */
	private String getTimerStatusText(Timer timer)
	{
		if(timer.isFinished())
		{
			// A finished timer shows its elapsed time and skips the sound and expiry checks below.
			return FormatKt.formatDuration(FormatKt.millisToSeconds(timer.getElapsedTime()));
		}
		if(timer.isRunning() && timer.shouldPlaySound())
		{
			timer.getRealm().executeTransactionAsync(realm -> notifyInterval(realm), TimerPresenter::logNotifyError);
		}
		if(timer.isExpired())
		{
			if(BaseViewModel.isDebugEnabled(this))
			{
				Timber.tag(getClass().getSimpleName())
						.d("timer is expired() " + timer.getRemainingTime() + " - interval.size: "
							+ timer.getIntervals().size());
			}
			timer.getRealm().executeTransactionAsync(realm -> expireTimer(realm), TimerPresenter::logExpireError);
		}
		// The displayed time counts down or up according to the preference; a reset timer is
		// formatted with formatCount rather than as a duration.
		int seconds = FormatKt.millisToSeconds(timer.getDisplayedTime(prefs.isCountDownInsteadOfUp()));
		return timer.isReset() ? FormatKt.formatCount(seconds) : FormatKt.formatDuration(seconds);
	}

	/**
	 * Runs on the transaction's background thread, so it looks the timer up again in that Realm
	 * instead of using the caller's object, since Realm objects cannot cross threads. Does nothing
	 * if no timer is stored.
	 */
	private void expireTimer(Realm realm)
	{
		Timer timer = RealmExtensionsKt.findTimer(realm);
		if(timer != null)
		{
			timer.checkIntervalEnd(prefs.getTimerSettings());
		}
	}

	/**
	 * Feeds showAddButton of the screen result; false whenever the timer is reset or finished.
	 */
	private boolean isRoundCountingEnabled(Timer timer)
	{
		boolean enabled = false;
		if(!timer.isReset() && !timer.isFinished())
		{
			// Matches the first two WorkoutType constants by ordinal.
			int ordinal = timer.getWorkoutType().ordinal();
			enabled = ordinal == 0 || ordinal == 1;
		}
		return enabled;
	}

	/**
	 * Error callback for the expireTimer transaction; the failure is only logged.
	 */
	private static void logExpireError(Throwable err)
	{
		Timber.e(err, "Got transaction error: " + err);
	}

	/**
	 * Visibility of the rounds counter: true only for AMRAP and FOR_TIME timers that are neither
	 * reset nor finished.
	 */
	private boolean isRoundsCounterVisible(Timer timer)
	{
		boolean visible = false;
		if(!timer.isReset() && !timer.isFinished())
		{
			switch(timer.getWorkoutType())
			{
				case AMRAP:
				case FOR_TIME:
					if(!timer.isReset())
					{
						visible = true;
					}
					break;
				default:
					break;
			}
		}
		return visible;
	}

	/**
	 * Transaction body for sound playback; like expireTimer, it re-reads the timer in the
	 * transaction's Realm and skips when none exists.
	 */
	private void notifyInterval(Realm realm)
	{
		Timer timer = RealmExtensionsKt.findTimer(realm);
		if(timer != null)
		{
			timer.playSoundIfNeeded(intervalNotifier);
		}
	}

	/**
	 * Emits the current timer at most once and then completes. The emission happens inside an
	 * asynchronous transaction on its background thread, and downstream operators run
	 * synchronously within it, so changes they make to the timer, such as addRound or
	 * removeLastRound, are committed with that transaction.
	 */
	private Observable<Timer> observeTimer()
	{
		return Observable.create(emitter -> getRealmInstance().executeTransactionAsync(realm -> emitTimer(emitter, realm)));
	}

	/**
	 * Error callback for the notifyInterval transaction; only logs.
	 */
	private static void logNotifyError(Throwable err)
	{
		Timber.e(err, "Got transaction error: " + err);
	}

	/**
	 * Title above the clock. The duration passed to buildTitle is total work seconds for AMRAP,
	 * total work seconds divided by the interval count for EMOM (integer division: 600 s over 10
	 * intervals gives 60), and the timer length in seconds otherwise. A custom-named interval
	 * shows just its name; others show the workout title and the interval type joined by a middle
	 * dot. The next-interval label, when present, goes on a second line.
	 */
	private String getTimerTitle(Timer timer)
	{
		int duration;
		switch(timer.getWorkoutType())
		{
			case AMRAP:
				duration = FormatKt.millisToSeconds(timer.getTotalWorkTime());
				break;
			case EMOM:
				duration = FormatKt.millisToSeconds(timer.getTotalWorkTime()) / timer.getTotalIntervals();
				break;
			default:
				duration = FormatKt.millisToSeconds(timer.getLength());
				break;
		}
		Interval interval = timer.getCurrentInterval();
		String title;
		switch(interval.getIntervalType())
		{
			case CUSTOM_NAME:
				title = interval.getIntervalName();
				break;
			default:
			{
				String shareTitle = WorkoutShare.Companion.buildTitle(context, timer.getWorkoutType(), duration,
						timer.getTotalRounds());
				title = String.format("%s \u00b7 %s", shareTitle, context.getString(interval.getIntervalType().getResId()));
				break;
			}
		}
		String nextIntervalText = getNextIntervalLabel(timer);
		if(nextIntervalText != null)
		{
			title = String.format("%s\n%s", title, nextIntervalText);
		}
		return title;
	}

	/**
	 * Emits nothing when no timer exists or the subscriber is gone, but always completes, so
	 * downstream flatMap and concatMap can move on.
	 */
	private static void emitTimer(ObservableEmitter<Timer> emitter, Realm realm)
	{
		Timer timer = RealmExtensionsKt.findTimer(realm);
		if(timer != null && !emitter.isDisposed())
		{
			emitter.onNext(timer);
		}
		emitter.onComplete();
	}

	/**
	 * Pause while running, start otherwise; no button once finished.
	 */
	private ToggleButtonState buildPlayPauseButton(Timer timer)
	{
		if(timer.isFinished())
		{
			return null;
		}
		return timer.isRunning()
				? new ToggleButtonState(R.drawable.ic_pause_24px, R.string.pause)
				: new ToggleButtonState(R.drawable.ic_play_arrow_24px, R.string.start);
	}

	private Observable<ViewState<? extends TimerScreenResult>> mapAddRoundEvents(
		Observable<TimerScreenEvent.AddRoundClicked> events)
	{
		return events.flatMap(this::onAddRound);
	}

	/**
	 * Applies block to the stored timer inside an asynchronous transaction so its changes are
	 * committed; when no timer is stored, the block is not called.
	 */
	private void updateTimer(Function1<? super Timer, Unit> block)
	{
		getRealmInstance().executeTransactionAsync(realm -> applyToTimer(block, realm));
	}

	/**
	 * Adding rounds is limited to FOR_TIME and AMRAP timers that are neither reset nor finished;
	 * other timers make the stream complete empty.
	 */
	private Observable onAddRound(TimerScreenEvent.AddRoundClicked event)
	{
		return observeTimer()
				.filter(timer -> !timer.isReset() && !timer.isFinished())
				.filter(timer -> CollectionsKt.listOf(new WorkoutType[] {WorkoutType.FOR_TIME, WorkoutType.AMRAP})
					.contains(timer.getWorkoutType()))
				.flatMap(timer -> addRound(event, timer));
	}

	private static void applyToTimer(Function1<? super Timer, Unit> block, Realm realm)
	{
		Timer timer = RealmExtensionsKt.findTimer(realm);
		if(timer == null)
		{
			return;
		}
		block.invoke(timer);
	}

	/**
	 * Runs inside the observeTimer transaction. Taps that did not come from the button count only
	 * when the tap counter preference is on; otherwise nothing is added or emitted. On success the
	 * new size, for example 4 after the fourth add, goes to the round dialog result.
	 */
	private Observable addRound(TimerScreenEvent.AddRoundClicked event, Timer timer)
	{
		Observable result;
		if(!event.getFromButton() && !prefs.isTapCounterEnabled())
		{
			result = Observable.empty();
		}
		else
		{
			timer.addRound();
			result = Observable.just(new ViewState.Content<>(
						new TimerScreenResult.ShowRoundDialogResult(timer.getRounds().size())));
		}
		return result;
	}

	/**
	 * SettingsClicked events are handled by onBackPressed.
	 */
	private Observable<ViewState.Content<TimerScreenResult>> mapBackEvents(
		Observable<TimerScreenEvent.SettingsClicked> events)
	{
		return events.map(this::onBackPressed);
	}

	/**
	 * Reads the timer synchronously on the calling thread. A timer in progress gives
	 * DismissResult; a reset or finished one is deleted and gives CloseResult. With no stored
	 * timer the state is null, which is neither RESET nor FINISHED, so the result is
	 * DismissResult.
	 */
	private ViewState.Content<TimerScreenResult> onBackPressed(TimerScreenEvent.SettingsClicked event)
	{
		Timer timer = RealmExtensionsKt.findTimer(getRealmInstance());
		Timer.State state;
		if(timer != null)
		{
			state = timer.getState();
		}
		else
		{
			state = null;
		}
		TimerScreenResult result;
		if(state != Timer.State.RESET && state != Timer.State.FINISHED)
		{
			result = TimerScreenResult.DismissResult.INSTANCE;
		}
		else
		{
			RealmExtensionsKt.deleteTimer(getRealmInstance());
			result = TimerScreenResult.CloseResult.INSTANCE;
		}
		return new ViewState.Content<>(result);
	}

	private Observable<ViewState.Content<TimerScreenResult.CloseResult>> mapExitConfirmedEvents(
		Observable<TimerScreenEvent.HelpClicked> events)
	{
		return events.map(this::onExitConfirmed);
	}

	/**
	 * Handler for HelpClicked events: stops the background service before deleting the timer, then
	 * closes the screen.
	 */
	private ViewState.Content<TimerScreenResult.CloseResult> onExitConfirmed(TimerScreenEvent.HelpClicked event)
	{
		Timber.d("Stopping service");
		TimerService.Companion.stop(context);
		RealmExtensionsKt.deleteTimer(getRealmInstance());
		return new ViewState.Content<>(TimerScreenResult.CloseResult.INSTANCE);
	}

	private Observable<ViewState.Content<TimerScreenResult.NavigateResult>> mapRateEvents(
		Observable<TimerScreenEvent.ShareClicked> events)
	{
		return events.map(this::onRateClicked);
	}

	/**
	 * Handler for ShareClicked events: records the rated flag, logs the event and builds a VIEW
	 * intent for this package's Play Store page.
	 */
	private ViewState.Content<TimerScreenResult.NavigateResult> onRateClicked(TimerScreenEvent.ShareClicked event)
	{
		prefs.setRated(true);
		AnalyticsUtilsKt.logEvent(analytics, "rate_clicked_popup", null, 2, null);
		String packageName = context.getPackageName();
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
		return new ViewState.Content<>(new TimerScreenResult.NavigateResult(intent, null, 2, null));
	}

	private Observable<ViewState<TimerScreenResult>> mapRemindLaterEvents(
		Observable<TimerScreenEvent.ScreenPaused> events)
	{
		return events.flatMap(this::onRemindLater);
	}

	/**
	 * Handler for ScreenPaused events: records the remind-later choice and logs it, producing no
	 * result.
	 */
	private Observable onRemindLater(TimerScreenEvent.ScreenPaused event)
	{
		prefs.remindLater();
		AnalyticsUtilsKt.logEvent(analytics, "remind_me_later_popup", null, 2, null);
		return Observable.empty();
	}

	private Observable<ViewState.Content<TimerScreenResult.RoundsResult>> mapRoundsEvents(
		Observable<TimerScreenEvent.ScreenStarted> events)
	{
		return events.flatMap(this::onRoundsClicked);
	}

	/**
	 * Handler for ScreenStarted events: when the timer has any rounds, emits them for the rounds
	 * bottom sheet; otherwise nothing.
	 */
	private Observable<ViewState.Content<TimerScreenResult.RoundsResult>> onRoundsClicked(
		TimerScreenEvent.ScreenStarted event)
	{
		return observeTimer().filter(timer -> !timer.getRounds().isEmpty()).map(TimerPresenter::buildRoundsResult);
	}

	/**
	 * Copies the Realm round list into a plain ArrayList while still inside the transaction, so
	 * the result carries no Realm-managed list.
	 */
	private static ViewState.Content<TimerScreenResult.RoundsResult> buildRoundsResult(Timer timer)
	{
		Iterable<Long> rounds = timer.getRounds();
		ArrayList<Long> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rounds, 10));
		for(Long round : rounds)
		{
			list.add(round);
		}
		return new ViewState.Content<>(new TimerScreenResult.RoundsResult(list));
	}

	private Observable<ViewState<TimerScreenResult>> mapSaveOrShareEvents(
		Observable<TimerScreenEvent.SaveShareClicked> events)
	{
		return events.flatMap(this::onSaveOrShare);
	}

	/**
	 * Wraps saveOrShare in an asynchronous transaction; the emitter receives at most one result
	 * and then completes.
	 */
	private Observable onSaveOrShare(TimerScreenEvent.SaveShareClicked event)
	{
		return Observable.create(emitter -> getRealmInstance().executeTransactionAsync(realm -> saveOrShare(emitter, event, realm)));
	}

	/**
	 * With a saved score, shares an image of the workout's record at index 0, which saveScore
	 * fills with the newest record. Without one, it navigates to the score screen with a Score
	 * built from elapsed seconds and rounds. A missing timer, workout or record emits nothing, but
	 * the stream still completes.
	 */
	private void saveOrShare(ObservableEmitter emitter, TimerScreenEvent.SaveShareClicked event, Realm realm)
	{
		Timer timer = RealmExtensionsKt.findTimer(realm);
		if(timer != null)
		{
			if(timer.isScoreSaved())
			{
				Workout workout = timer.getWorkoutValue();
				if(workout != null)
				{
					WorkoutRecord record = (WorkoutRecord)CollectionsKt.getOrNull(workout.getRecords(), 0);
					if(record != null)
					{
						Uri uri = WorkoutShare.Companion.exportRecordImage(context, event.getShareView(), workout, record,
								prefs.getWeightUnit());
						AnalyticsUtilsKt.logEvent(analytics, "score_shared", null, 2, null);
						if(!emitter.isDisposed())
						{
							emitter.onNext(new ViewState.Content<>(new TimerScreenResult.ShareImageResult(uri)));
						}
					}
				}
			}
			else
			{
				// isNewWorkout tells the score screen whether a workout is already attached;
				// buildScoreScreenEffect builds the same Score.
				boolean isNewWorkout = timer.getWorkoutValue() == null;
				boolean isForTime = timer.getWorkoutType() == WorkoutType.FOR_TIME;
				int duration = FormatKt.millisToSeconds(timer.getElapsedTime());
				Iterable<Long> rounds = timer.getRounds();
				ArrayList<Long> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rounds, 10));
				for(Long round : rounds)
				{
					list.add(round);
				}
				Score score = new Score(isNewWorkout, isForTime, null, null, 0L, Integer.valueOf(duration), list, null,
						null, null, 924, null);
				if(!emitter.isDisposed())
				{
					// 17 is the request code of the score screen
					emitter.onNext(new ViewState.Content<>(new TimerScreenResult.NavigateResult(
								ScoreDetailActivity.Companion.createIntent(context, score), Integer.valueOf(17))));
				}
			}
		}
		emitter.onComplete();
	}

	private Observable<ViewState<TimerScreenResult>> mapScoreSavedEvents(
		Observable<TimerScreenEvent.OnScoreSaved> events)
	{
		return events.flatMap(this::onScoreSaved);
	}

	/**
	 * Saves in the background and emits nothing; the timer change made by saveScore reaches the
	 * screen through the asFlowable stream subscribed in onScreenLoad.
	 */
	private Observable onScoreSaved(TimerScreenEvent.OnScoreSaved event)
	{
		Timber.d("onScoreSaved() score => " + event);
		getRealmInstance().executeTransactionAsync(realm -> saveScore(event, realm));
		return Observable.empty();
	}

	/**
	 * Adds a new WorkoutRecord to the timer's workout, first creating the workout from current
	 * preferences when none is attached. While creating it, a missing workout name or description
	 * throws NullPointerException inside the transaction.
	 */
	private void saveScore(TimerScreenEvent.OnScoreSaved event, Realm realm)
	{
		Timer timer = RealmExtensionsKt.findTimer(realm);
		if(timer == null)
		{
			return;
		}
		Workout workout;
		if(timer.getWorkoutValue() == null)
		{
			// no saved workout yet: build one from the current timer settings
			workout = new Workout();
			String title = event.getScore().getWorkoutName();
			Objects.requireNonNull(title);
			workout.setName(title);
			String description = event.getScore().getWorkoutDescr();
			Objects.requireNonNull(description);
			workout.setDescr(description);
			workout.setType(timer.getWorkoutType());
			if(timer.getWorkoutType() == WorkoutType.FOR_TIME)
			{
				workout.setRestSeconds(prefs.getForTimeTimeCap());
			}
			workout.setRoundCount(timer.getTotalRounds());
			int workTime;
			// Work seconds come from the per-type preference; FOR_TIME and CUSTOM store 0.
			switch(timer.getWorkoutType())
			{
				case AMRAP:
					workTime = prefs.getAmrapDuration();
					break;
				case EMOM:
					workTime = prefs.getEmomInterval();
					break;
				case TABATA:
					workTime = prefs.getTabataWork();
					break;
				default:
					workTime = 0;
					break;
			}
			workout.setWorkSeconds(workTime);
			if(timer.getWorkoutType() == WorkoutType.TABATA)
			{
				// TABATA stores the rest preference through setSequenceIndex.
				workout.setSequenceIndex(prefs.getTabataRest());
			}
			if(timer.getWorkoutType() == WorkoutType.CUSTOM)
			{
				TimerSequence sequence = RealmExtensionsKt.getDefaultSequence(realm);
				TimerSequence sequenceCopy;
				if(sequence != null)
				{
					String date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault())
							.format(new Date());
					String name = String.format("[Auto-generated] - (%s)", date);
					int roundsCount = sequence.getRoundCount();
					RealmList<Interval> intervals = sequence.getIntervals();
					int restBetweenRounds = sequence.getSortIndex();
					sequenceCopy = new TimerSequence(name, roundsCount, intervals, restBetweenRounds);
				}
				else
				{
					sequenceCopy = null;
				}
				workout.setTimerSequence(sequenceCopy);
			}
		}
		else
		{
			workout = timer.getWorkoutValue();
			Objects.requireNonNull(workout);
		}
		// The record keeps the elapsed seconds through setRepsValue, every round time, the score's
		// reps through setRoundsValue (0 when absent), its weight (0 when absent) and its notes
		// (empty when null).
		WorkoutRecord record = new WorkoutRecord();
		record.setTimestampValue(new Date().getTime());
		record.setRepsValue(FormatKt.millisToSeconds(timer.getElapsedTime()));
		record.getLongsValue().addAll(timer.getRounds());
		Integer reps = event.getScore().getReps();
		record.setRoundsValue(reps != null ? reps.intValue() : 0);
		Float weight = event.getScore().getWeight();
		record.setWeightValue(weight != null ? weight.floatValue() : 0.0F);
		String notes = event.getScore().getNotes();
		record.setNotesText(notes == null ? "" : notes);
		// Inserting at index 0 keeps the newest record first, which saveOrShare relies on when
		// sharing.
		workout.getRecords().add(0, record);
		// insertOrUpdate leaves the passed object unmanaged, so the stored workout is read back by
		// id and that managed copy is linked to the timer.
		realm.insertOrUpdate(workout);
		timer.setWorkoutValue(RealmExtensionsKt.findWorkout(realm, workout.getId()));
		timer.setScoreSaved(true);
		AnalyticsUtilsKt.logWorkoutScore(analytics, "score_saved", record);
	}

	private Observable<ViewState<TimerScreenResult.ScreenLoadResult>> mapScreenLoadEvents(
		Observable<TimerScreenEvent.ScreenLoad> events)
	{
		return events.flatMap(this::onScreenLoad);
	}

	/**
	 * Builds a banner ad for non-premium users, sized from the width in the event, then turns
	 * every change of the stored timer into screen results. switchMap drops the previous tick
	 * stream on each change, each tick renders a ScreenLoadResult with the same ad view,
	 * onErrorReturn turns an error into one final item through ErrorMapper, and a Loading state
	 * comes first. With no stored timer or no change stream, nothing is emitted.
	 */
	private Observable onScreenLoad(TimerScreenEvent.ScreenLoad event)
	{
		AdView adView;
		if(prefs.isPremium())
		{
			adView = null;
		}
		else
		{
			adView = new AdView(context);
			adView.setAdUnitId(AdIds.INSTANCE.getBannerId());
			adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, event.getAdWith()));
			adView.loadAd(AdRequestFactory.INSTANCE.create());
		}
		RealmObject timer = RealmExtensionsKt.findTimer(getRealmInstance());
		if(timer != null)
		{
			Flowable<Timer> updates = timer.asFlowable();
			if(updates != null)
			{
				Observable results = updates.toObservable()
						.switchMap(this::tickWhileRunning)
						.map(update -> buildScreenLoadResult(adView, update))
						.map(WrapContent.INSTANCE)
						.onErrorReturn(ErrorMapper.INSTANCE)
						.startWith(new ViewState.Loading<>(null, false, 3, null));
				return results;
			}
		}
		return Observable.empty();
	}

	/**
	 * Emits the timer once when it is paused or stopped. While it runs, it emits every 500 ms and
	 * once more at the end of the remaining time and at the next notification, so both are acted
	 * on when due. A later emission from asFlowable switches to a new stream.
	 */
	private Observable<Timer> tickWhileRunning(Timer timer)
	{
		if(!timer.isRunning())
		{
			return Observable.just(timer);
		}
		long remaining = timer.getRemainingTime();
		Number nextNotify = timer.getTimeUntilSound();
		if(BaseViewModel.isDebugEnabled(this))
		{
			Timber.tag(getClass().getSimpleName()).d("remaining = [" + remaining + "] - nextNotify = [" + nextNotify + "]");
		}
		// The interval starts at 0, so a running timer is rendered at once; interval and timer
		// tick on RxJava's computation scheduler, and observeOn moves each tick and the rendering
		// downstream to the Android main thread.
		TimeUnit unit = TimeUnit.MILLISECONDS;
		Observable<Long> remainingElapsed = Observable.timer(remaining, unit);
		Observable<Long> nextNotifyElapsed;
		// A null next-notify time adds no emission.
		if(nextNotify != null)
		{
			nextNotifyElapsed = Observable.timer(nextNotify.longValue(), unit);
		}
		else
		{
			nextNotifyElapsed = Observable.empty();
		}
		// re-emit the timer every 500 ms, and when the interval ends or the next notification is due
		return Flowable.interval(0L, 500L, unit).onBackpressureDrop().toObservable()
				.mergeWith(remainingElapsed)
				.mergeWith(nextNotifyElapsed)
				.observeOn(AndroidSchedulers.mainThread())
				.map(tick -> timer);
	}

	/**
	 * Renders one timer snapshot into a ScreenLoadResult. The warning style applies when a sound
	 * was played and the timer is neither finished nor reset. showEndIllustration is
	 * timer.isFinished(), which drives the end-of-workout effects and the finished-workout count
	 * in reduce. getTimerStatusText also schedules transactions, so each call may start Realm
	 * work.
	 */
	private TimerScreenResult.ScreenLoadResult buildScreenLoadResult(AdView adView, Timer timer)
	{
		if(BaseViewModel.isDebugEnabled(this))
		{
			Timber.tag(getClass().getSimpleName()).d("Got a timer update! " + timer.getState());
		}
		return new TimerScreenResult.ScreenLoadResult(adView, getTimerTitle(timer), getTimeCapText(timer),
				styleFactory.buildStyle(context, getIntervalColor(timer),
					timer.isSoundPlayed() && !timer.isFinished() && !timer.isReset()),
				getTimerStatusText(timer), timer.getProgress(prefs.isCountDownInsteadOfUp()),
				timer.getWorkoutValue() != null, FormatKt.formatDuration(FormatKt.millisToSeconds(timer.getTotalTime())),
				getRoundCount(timer), isRoundsCounterVisible(timer), isRoundCountingEnabled(timer),
				buildPlayPauseButton(timer), buildSkipButton(timer), buildIntervalsCounter(timer),
				buildRoundsCounter(timer), timer.isFinished(), buildSaveOrShareButton(timer));
	}

	private Observable<ViewState<TimerScreenResult>> mapVisibilityEvents(
		Observable<TimerScreenEvent.ScreenVisibilityChanged> events)
	{
		return events.flatMap(this::onVisibilityChanged);
	}

	/**
	 * Starts the background service when the screen becomes hidden and the timer is not finished,
	 * and stops it when the screen shows again. Both run in a transaction body through
	 * updateTimer, which skips them when no timer exists; nothing is emitted.
	 */
	private Observable onVisibilityChanged(TimerScreenEvent.ScreenVisibilityChanged event)
	{
		updateTimer(timer -> {
			if(!event.getVisible())
			{
				if(!timer.isFinished())
				{
					Timber.d("Launching service");
					TimerService.Companion.start(context, true);
				}
			}
			else
			{
				Timber.d("Stopping service");
				TimerService.Companion.stop(context);
			}
			return Unit.INSTANCE;
		});
		return Observable.empty();
	}

	private Observable<ViewState<TimerScreenResult>> mapSkipEvents(Observable<TimerScreenEvent.DialogDismissed> events)
	{
		return events.flatMap(this::onSkip);
	}

	/**
	 * Handler for DialogDismissed events: FOR_TIME finishes the timer, EMOM, TABATA and CUSTOM
	 * skip to the next interval, and every other type is left as is.
	 */
	private Observable onSkip(TimerScreenEvent.DialogDismissed event)
	{
		updateTimer(timer -> {
			switch(timer.getWorkoutType())
			{
				case FOR_TIME:
					timer.finish();
					break;
				case EMOM:
				case TABATA:
				case CUSTOM:
					timer.skipInterval(prefs.getTimerSettings());
					break;
				default:
					break;
			}
			return Unit.INSTANCE;
		});
		return Observable.empty();
	}

	private Observable<ViewState<TimerScreenResult>> mapRemoveRoundEvents(
		Observable<TimerScreenEvent.SubRoundClicked> events)
	{
		return events.flatMap(this::onRemoveRound);
	}

	/**
	 * Same guards as onAddRound; removeRound runs inside the observeTimer transaction, so
	 * removeLastRound is committed with it. Emits nothing.
	 */
	private Observable onRemoveRound(TimerScreenEvent.SubRoundClicked event)
	{
		return observeTimer()
				.filter(timer -> !timer.isReset() && !timer.isFinished())
				.filter(timer -> CollectionsKt.listOf(new WorkoutType[] {WorkoutType.FOR_TIME, WorkoutType.AMRAP})
					.contains(timer.getWorkoutType()))
				.flatMap(timer -> removeRound(event, timer));
	}

	/**
	 * Removal follows the same tap-counter rule as addRound.
	 */
	private Observable removeRound(TimerScreenEvent.SubRoundClicked event, Timer timer)
	{
		if(event.getFromButton() || prefs.isTapCounterEnabled())
		{
			timer.removeLastRound();
		}
		return Observable.empty();
	}

	private Observable<ViewState<TimerScreenResult>> mapPlayPauseEvents(
		Observable<TimerScreenEvent.BackPressed> events)
	{
		return events.flatMap(this::onPlayPause);
	}

	/**
	 * Handler for BackPressed events: applies PauseTimerAction to the stored timer in a
	 * transaction and emits nothing.
	 */
	private Observable onPlayPause(TimerScreenEvent.BackPressed event)
	{
		updateTimer(PauseTimerAction.INSTANCE);
		return Observable.empty();
	}

	private Observable<ViewState.Content<TimerScreenResult.NavigateResult>> mapWorkoutDetailEvents(
		Observable<TimerScreenEvent.ScreenStopped> events)
	{
		return events.flatMap(this::onWorkoutDetail);
	}

	/**
	 * Handler for ScreenStopped events: opens the attached workout's detail screen, or emits
	 * nothing if no timer or workout exists.
	 */
	private Observable<ViewState.Content<TimerScreenResult.NavigateResult>> onWorkoutDetail(
		TimerScreenEvent.ScreenStopped event)
	{
		return observeTimer().flatMap(this::openWorkoutDetail);
	}

	private Observable<ViewState.Content<TimerScreenResult.NavigateResult>> openWorkoutDetail(Timer timer)
	{
		Workout workout = timer.getWorkoutValue();
		if(workout != null)
		{
			Intent intent = WorkoutDetailActivity.Companion.createIntentWithDefaults(WorkoutDetailActivity.Companion,
					context, workout.getId(), false, true, false, 16, null);
			return Observable.just(new ViewState.Content<>(new TimerScreenResult.NavigateResult(intent, null, 2, null)));
		}
		return Observable.empty();
	}

	/**
	 * Turns content results into one-shot effects; Loading and error states give none. A
	 * ScreenLoadResult yields effects only while it shows the end illustration: ClearRoundsEffect
	 * when the rating popup is due and, with the auto score screen enabled and no workout attached
	 * yet, a navigation to the score screen. Each finished-state ScreenLoadResult repeats these
	 * checks.
	 */
	private Observable mapResultToEffects(ViewState lce)
	{
		if(!(lce instanceof ViewState.Content))
		{
			return Observable.empty();
		}
		TimerScreenResult result = (TimerScreenResult)((ViewState.Content)lce).getContentPacket();
		if(result instanceof TimerScreenResult.ScreenLoadResult)
		{
			if(!((TimerScreenResult.ScreenLoadResult)result).getShowEndIllustration())
			{
				return Observable.empty();
			}
			Observable ratingEffects;
			if(prefs.shouldShowRatingPopup())
			{
				AnalyticsUtilsKt.logEvent(analytics, "rating_popup_shown", null, 2, null);
				ratingEffects = Observable.just(ClockEffect.ClearRoundsEffect.INSTANCE);
			}
			else
			{
				ratingEffects = Observable.empty();
			}
			Observable scoreEffects;
			if(prefs.isAutoScoreScreenEnabled())
			{
				scoreEffects = observeTimer().filter(timer -> timer.getWorkoutValue() == null)
						.map(this::buildScoreScreenEffect);
			}
			else
			{
				scoreEffects = Observable.empty();
			}
			return Observable.merge(ratingEffects, scoreEffects);
		}
		if(result instanceof TimerScreenResult.CloseResult)
		{
			return Observable.just(ClockEffect.FinishEffect.INSTANCE);
		}
		if(result instanceof TimerScreenResult.DismissResult)
		{
			return Observable.just(ClockEffect.DismissDialogEffect.INSTANCE);
		}
		if(result instanceof TimerScreenResult.ShowRoundDialogResult)
		{
			return Observable.just(new ClockEffect.ShowRoundDialogEffect(
						((TimerScreenResult.ShowRoundDialogResult)result).getRoundNb()));
		}
		if(result instanceof TimerScreenResult.NavigateResult)
		{
			TimerScreenResult.NavigateResult navigate = (TimerScreenResult.NavigateResult)result;
			return Observable.just(new ClockEffect.NavigateToDestinationEffect(navigate.getIntent(),
						navigate.getRequestCode()));
		}
		if(result instanceof TimerScreenResult.ShareImageResult)
		{
			return Observable.just(new ClockEffect.ShareImageEffect(((TimerScreenResult.ShareImageResult)result).getUri()));
		}
		if(result instanceof TimerScreenResult.RoundsResult)
		{
			return Observable.just(new ClockEffect.ShowRoundsBottomSheetEffect(((TimerScreenResult.RoundsResult)result).getRounds()));
		}
		return Observable.empty();
	}

	/**
	 * Runs inside the observeTimer transaction: builds the same Score as saveOrShare, logs the
	 * auto-shown event and targets the score screen with request code 17.
	 */
	private ClockEffect.NavigateToDestinationEffect buildScoreScreenEffect(Timer timer)
	{
		boolean isNewWorkout = timer.getWorkoutValue() == null;
		boolean isForTime = timer.getWorkoutType() == WorkoutType.FOR_TIME;
		int duration = FormatKt.millisToSeconds(timer.getElapsedTime());
		Iterable<Long> rounds = timer.getRounds();
		ArrayList<Long> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rounds, 10));
		for(Long round : rounds)
		{
			list.add(round);
		}
		Score score = new Score(isNewWorkout, isForTime, null, null, 0L, Integer.valueOf(duration), list, null, null,
				null, 924, null);
		AnalyticsUtilsKt.logEvent(analytics, "score_saving_auto_shown", null, 2, null);
		return new ClockEffect.NavigateToDestinationEffect(ScoreDetailActivity.Companion.createIntent(context, score), 17);
	}

	/**
	 * Splits the event stream by type into 14 handlers and merges their results; results from
	 * different handlers interleave as they arrive, with no order between them. Several handlers
	 * only cause side effects and emit nothing.
	 */
	@Override
	protected Observable<ViewState<? extends TimerScreenResult>> eventsToResults(Observable<TimerScreenEvent> events)
	{
		ObservableSource[] sources = new ObservableSource[14];
		sources[0] = mapScreenLoadEvents(events.ofType(TimerScreenEvent.ScreenLoad.class));
		sources[1] = mapBackEvents(events.ofType(TimerScreenEvent.SettingsClicked.class));
		sources[2] = mapExitConfirmedEvents(events.ofType(TimerScreenEvent.HelpClicked.class));
		sources[3] = mapPlayPauseEvents(events.ofType(TimerScreenEvent.BackPressed.class));
		sources[4] = mapSkipEvents(events.ofType(TimerScreenEvent.DialogDismissed.class));
		sources[5] = mapAddRoundEvents(events.ofType(TimerScreenEvent.AddRoundClicked.class));
		sources[6] = mapRemoveRoundEvents(events.ofType(TimerScreenEvent.SubRoundClicked.class));
		sources[7] = mapSaveOrShareEvents(events.ofType(TimerScreenEvent.SaveShareClicked.class));
		sources[8] = mapScoreSavedEvents(events.ofType(TimerScreenEvent.OnScoreSaved.class));
		sources[9] = mapWorkoutDetailEvents(events.ofType(TimerScreenEvent.ScreenStopped.class));
		sources[10] = mapRoundsEvents(events.ofType(TimerScreenEvent.ScreenStarted.class));
		sources[11] = mapVisibilityEvents(events.ofType(TimerScreenEvent.ScreenVisibilityChanged.class));
		sources[12] = mapRateEvents(events.ofType(TimerScreenEvent.ShareClicked.class));
		sources[13] = mapRemindLaterEvents(events.ofType(TimerScreenEvent.ScreenPaused.class));
		return Observable.mergeArray(sources);
	}

	/**
	 * concatMap keeps effects in the order of their results: a result whose effects come from
	 * observeTimer holds back later effects until its transaction completes.
	 */
	@Override
	protected Observable<ClockEffect> resultsToEffects(Observable<ViewState<? extends TimerScreenResult>> results)
	{
		return results.concatMap(this::mapResultToEffects);
	}

	/**
	 * Only a ScreenLoadResult changes state; every other result, including Loading and error
	 * states, keeps the current one. As a side effect, each ScreenLoadResult that shows the end
	 * illustration increments the finished-workout count in preferences.
	 */
	@Override
	protected ClockState reduce(ClockState currentState, ViewState<? extends TimerScreenResult> lce)
	{
		ClockState newState = currentState;
		if(lce instanceof ViewState.Content)
		{
			TimerScreenResult result = (TimerScreenResult)((ViewState.Content)lce).getContentPacket();
			if(result instanceof TimerScreenResult.ScreenLoadResult)
			{
				TimerScreenResult.ScreenLoadResult loaded = (TimerScreenResult.ScreenLoadResult)result;
				if(loaded.getShowEndIllustration())
				{
					prefs.incrementFinishedWorkouts();
				}
				AdView adView = loaded.getAdView();
				ScreenColors colors = loaded.getScreenColors();
				String title = loaded.getTitle();
				String timeCap = loaded.getSubtitle();
				boolean hasWorkout = loaded.getShowCurrentWorkout();
				String time = loaded.getTimeToDisplay();
				float progress = loaded.getProgress();
				String totalTime = loaded.getCurrentRoundTime();
				boolean roundsCounterVisible = loaded.getShowCurrentRoundTime();
				boolean roundCountingEnabled = loaded.getShowAddButton();
				newState = currentState.copy(false, colors, adView, title, timeCap, time, progress, hasWorkout,
						totalTime, loaded.getCurrentRoundNb(), roundsCounterVisible, roundCountingEnabled,
						loaded.getToggle(), loaded.getSecondToggle(), loaded.getIntervals(),
						loaded.getRounds(), loaded.getShowEndIllustration(), loaded.getSaveShareToggle());
			}
		}
		return newState;
	}

	/**
	 * Releases the interval notifier after the base class clean-up.
	 */
	@Override
	protected void onCleared()
	{
		super.onCleared();
		intervalNotifier.release();
	}

	/**
	 * Maps a primary colour to screen colours: dark colours get onPrimary text and light ones
	 * onSurface text, and the boolean flag passed to ScreenColors is false for dark and true for
	 * light.
	 */
	public static final class StyleFactory
	{

		private StyleFactory()
		{
		}

		/**
		 * The warning flag swaps only the text colour for colorOnError; the secondary colour keeps
		 * the normal on-colour. The paused background is the text colour with alpha 70 of 255,
		 * about 27 percent opacity.
		 */
		private ScreenColors buildStyle(Context context, int primaryColor, boolean isWarning)
		{
			ScreenColors colors;
			if(ColorLuminance.isDarkColor(primaryColor))
			{
				int textColor = isWarning ? UiExtensionsKt.getColorCompat(context, R.color.colorOnError)
						: UiExtensionsKt.getColorCompat(context, R.color.colorOnPrimary);
				int secondaryColor = UiExtensionsKt.getColorCompat(context, R.color.colorOnPrimary);
				int pausedBackgroundColor = ColorUtils.setAlphaComponent(textColor, 70);
				colors = new ScreenColors(primaryColor, secondaryColor, false, textColor, textColor,
						pausedBackgroundColor);
			}
			else
			{
				int textColor = isWarning ? UiExtensionsKt.getColorCompat(context, R.color.colorOnError)
						: UiExtensionsKt.getColorCompat(context, R.color.colorOnSurface);
				int secondaryColor = UiExtensionsKt.getColorCompat(context, R.color.colorOnSurface);
				int pausedBackgroundColor = ColorUtils.setAlphaComponent(textColor, 70);
				colors = new ScreenColors(primaryColor, secondaryColor, true, textColor, textColor,
						pausedBackgroundColor);
			}
			return colors;
		}
	}
}
