/*
 * Routes the main screen's user actions to tab changes, purchase handling and one-off screen
 * events. Launch intents, completed purchases and direct tab picks each become a TabSelected
 * action. switchTabs turns that action into a TabChanged result, pulling the tab's fragment from a
 * cache kept across calls, and adds a ShowIntent result when an activity must also start. Purchase
 * requests and purchase errors take their own paths. reduce folds only TabChanged into MainState,
 * while resultsToEffects turns results into MainViewState events such as snackbars, purchase
 * launches and activity starts.
 */
package app.main;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syvevex.crossfittimer.models.Shortcut;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.wod.WodFragment;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.syvevex.crossfittimer.workouts.WorkoutsFragment;
import com.syvevex.intervaltimer.R;
import com.evernote.android.job.JobManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.benchmarks.BenchmarksFragment;
import app.billing.BuildFlavor;
import app.billing.RemoteConfigValues;
import app.billing.WorkoutPrefs;
import app.settings.SettingsFragment;
import app.timers.TimersFragment;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;
import viewmodel.BaseViewModel;
import viewmodel.ViewState;
import io.reactivex.Observable;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MainPresenter extends BaseViewModel<MainAction, MainResult, MainState, MainViewState> {

	private final Context ctx;
	private final WorkoutPrefs prefs;
	private final FirebaseAnalytics tracker;
	/**
	 * Fragment cache keyed by the tag from tabTag, so reselecting a tab reuses its fragment
	 * instance. getOrCreateFragment fills it and handleCacheReset empties it.
	 */
	private final Map<String, Fragment> fragments = new LinkedHashMap<>();

	public MainPresenter(Context ctx,
				  WorkoutPrefs prefs,
				  FirebaseAnalytics tracker) {
		// Mask 2 leaves the fragment null, so the first state is the timers tab with no fragment
		// until a TabChanged result arrives.
		super(new MainState(R.id.action_timers, null, 2, null));

		this.ctx = ctx;
		this.prefs = prefs;
		this.tracker = tracker;
	}

	/**
	 * Unknown tab ids share the "timers" entry, so they get the same TimersFragment instance as
	 * R.id.action_timers.
	 */
	private Fragment getOrCreateFragment(int tab) {
		String tag = tabTag(tab);

		if (!fragments.containsKey(tag)) {
			Timber.d("Fragment {" + tag + "} doesn't exit, creating it!");
			fragments.put(tag, createFragment(tab));
		} else {
			Timber.d("Fragment {" + tag + "} already exists, re-using it!");
		}

		return fragments.get(tag);
	}

	/**
	 * Unknown tab ids fall back to "timers". Each known tab has its own cache entry.
	 */
	private String tabTag(int tab) {
		String tag;
		switch (tab) {
			case R.id.action_workouts:
				tag = "workouts";
				break;
			case R.id.action_wod:
				tag = "wod";
				break;
			case R.id.action_benchmarks:
				tag = "benchmarks";
				break;
			case R.id.action_settings:
				tag = "settings";
				break;
			case R.id.action_timers:
			default:
				tag = "timers";
				break;
		}

		return tag;
	}

	/**
	 * Keep these cases in step with tabTag, because a tab id with its own tag here must also get
	 * its own fragment type. The shared default sends unknown ids to TimersFragment, matching
	 * their "timers" tag.
	 */
	private Fragment createFragment(int tab) {
		Fragment fragment;

		switch (tab) {
			case R.id.action_workouts:
				fragment = new WorkoutsFragment();
				break;
			case R.id.action_wod:
				fragment = new WodFragment();
				break;
			case R.id.action_benchmarks:
				fragment = new BenchmarksFragment();
				break;
			case R.id.action_settings:
				fragment = new SettingsFragment();
				break;
			case R.id.action_timers:
			default:
				fragment = new TimersFragment();
				break;
		}

		return fragment;
	}

	/**
	 * withLatestFrom reads the current tab from the view state and drops any intent that arrives
	 * before the view state has emitted. Every intent yields exactly one TabSelected, so a launch
	 * intent always refreshes the current tab.
	 */
	private Observable<MainAction.TabSelected> handleShortcuts(Observable<MainAction.NewIntent> actions) {
		return actions.withLatestFrom(
			getViewState(),
			(t, u) -> {
				MainState state = u;
				Intent intent = t.getIntent();
				String action = intent.getAction();

				Timber.d("intent.action -> " + action);
				// Collects every Shortcut's intent action, so the analytics event fires only for
				// actions that match a known shortcut.
				List<String> intentActions = new ArrayList<String>(Shortcut.values().length);
				for (Shortcut shortcut : Shortcut.values()) {
					intentActions.add(shortcut.getIntentAction());
				}
				// Intents flagged with the "from_notif" extra are not counted as shortcut use. A
				// missing extra counts as false, so the event is logged.
				if (action != null
					&& intentActions.contains(action)
					&& !intent.getBooleanExtra("from_notif", false)) {
					AnalyticsUtilsKt.logStringEvent(
						tracker,
						"shortcut_used",
						action
					);
				}

				// Runs on every incoming intent. While the daily WOD remote flag is off, the daily
				// notification pref is switched off and every job under that tag is cancelled.
				if (!RemoteConfigValues.INSTANCE.isDailyWodEnabled()) {
					prefs.setComptrainDailyNotification(false);
					JobManager.instance().cancelAllForTag("comptrain_job");
				}

				MainAction.TabSelected tabSelected;

				// The five timer shortcuts store the matching WorkoutType ordinal as the last mode
				// and open the timers tab. DAILY_WODS opens the wod tab. NEW_WORKOUT opens the
				// workouts tab and also carries a WorkoutDetailActivity intent to start.
				if (Objects.equals(action, Shortcut.FOR_TIME.getIntentAction())) {
					prefs.setLastModeIndex(WorkoutType.FOR_TIME.ordinal());
					tabSelected = new MainAction.TabSelected(R.id.action_timers, null, 2, null);

				} else if (Objects.equals(action, Shortcut.AMRAP.getIntentAction())) {
					prefs.setLastModeIndex(WorkoutType.AMRAP.ordinal());
					tabSelected = new MainAction.TabSelected(R.id.action_timers, null, 2, null);

				} else if (Objects.equals(action, Shortcut.EMOM.getIntentAction())) {
					prefs.setLastModeIndex(WorkoutType.EMOM.ordinal());
					tabSelected = new MainAction.TabSelected(R.id.action_timers, null, 2, null);

				} else if (Objects.equals(action, Shortcut.TABATA.getIntentAction())) {
					prefs.setLastModeIndex(WorkoutType.TABATA.ordinal());
					tabSelected = new MainAction.TabSelected(R.id.action_timers, null, 2, null);

				} else if (Objects.equals(action, Shortcut.CUSTOM.getIntentAction())) {
					prefs.setLastModeIndex(WorkoutType.CUSTOM.ordinal());
					tabSelected = new MainAction.TabSelected(R.id.action_timers, null, 2, null);
				} else if (Objects.equals(action, Shortcut.DAILY_WODS.getIntentAction())) {
					tabSelected = new MainAction.TabSelected(R.id.action_wod, null, 2, null);

				} else if (Objects.equals(action, Shortcut.NEW_WORKOUT.getIntentAction())) {
					// mask 30: every parameter after ctx takes its default value
					tabSelected = new MainAction.TabSelected(
						R.id.action_workouts,
						WorkoutDetailActivity.Companion.createIntentWithDefaults(
							WorkoutDetailActivity.Companion,
							ctx,
							null,
							false,
							false,
							false,
							30,
							null
						));

				} else if (Objects.equals(action, Shortcut.FOR_TIME.getIntentAction())
					|| Objects.equals(action, Shortcut.AMRAP.getIntentAction())
					|| Objects.equals(action, Shortcut.EMOM.getIntentAction())
					|| Objects.equals(action, Shortcut.TABATA.getIntentAction())
					|| Objects.equals(action, Shortcut.CUSTOM.getIntentAction())) {

					tabSelected = new MainAction.TabSelected(R.id.action_timers, null, 2, null);

				} else {
					// An action that matches no shortcut, including a null action, keeps whatever
					// tab the current state holds.
					tabSelected = new MainAction.TabSelected(state.getTab(), null, 2, null);
				}

				return tabSelected;
			}
		);
	}

	private Observable<ViewState.Content<? extends MainResult>> switchTabs(
		Observable<MainAction.TabSelected> actions
	) {
		// The tab id passed on is the requested id even when the fragment falls back to the timers
		// one, so the state can hold an unknown id with a TimersFragment.
		return actions.switchMap(
			action -> {
				Timber.d("onNewTabSelected(" + action.getTab() + ")");
				Observable<ViewState.Content<? extends MainResult>> observable;
				if (action.getIntent() != null) {
					// TabChanged is emitted before ShowIntent, so the workouts tab is in place
					// before the detail activity is launched.
					observable = Observable.just(
						new ViewState.Content<>(
							new MainResult.TabChanged(
								action.getTab(),
								getOrCreateFragment(action.getTab())
							)),
						new ViewState.Content<>(
							new MainResult.ShowIntent(action.getIntent())
						)
					);
				} else {
					observable = Observable.just(new ViewState.Content<>(
						new MainResult.TabChanged(
							action.getTab(),
							getOrCreateFragment(action.getTab())
						))
					);
				}
				return observable;
			});
	}

	private Observable<ViewState.Content<MainResult.Error>> handlePurchaseFailures(
		Observable<MainAction.PurchaseError> actions
	) {
		// Response code 1 yields the localized cancel text. Any other code is shown as the name
		// from billingResponseName, and each failure becomes one snackbar.
		return actions.map(
			it -> {
				String message;
				// response code 1: the user canceled the purchase
				if (it.getResponseCode() == 1) {
					message = ctx.getString(R.string.purchase_canceled);
				} else {
					message = FormatKt.billingResponseName(it.getResponseCode());
				}

				MainResult.Error error = new MainResult.Error(message);
				return new ViewState.Content<>(error);
			});
	}

	private Observable<MainAction.TabSelected> handleCacheReset(Observable<MainAction.PurchaseComplete> actions) {
		return actions.withLatestFrom(
			getViewState(),
			(t, u) -> {
				MainState state = u;
				// Dropping every cached fragment makes the current tab get a fresh instance right
				// away through the re-selection below. Other tabs are rebuilt when they are next
				// selected.
				fragments.clear();
				return new MainAction.TabSelected(state.getTab(), null, 2, null);
			}
		);
	}

	private Observable<ViewState<MainResult>> handleConsumeStream(
		Observable<MainAction.Purchase> actions
	) {
		return actions.switchMap(
			it -> {
				Observable<ViewState<MainResult>> observable;
				// When prefs report the ads purchase as missing, only the in-app-billing flavor
				// emits ConsumeInTest; other flavors emit nothing. Otherwise the requested product
				// id goes on to start a purchase.
				if (prefs.isAdsPurchaseMissing()) {
					if (BuildFlavor.INSTANCE.isInAppBilling()) {
						Timber.d("In test build, consuming the in app product");
						observable = Observable.just(new ViewState.Content<>(MainResult.ConsumeInTest.INSTANCE));
					} else {
						observable = Observable.empty();
					}
				} else {
					observable = Observable.just(new ViewState.Content<>(
						new MainResult.ConsumeProduct(it.getProductId()))
					);
				}
				return observable;
			}
		);
	}

	@Override
	protected Observable<ViewState<? extends MainResult>> eventsToResults(
		Observable<MainAction> actions
	) {
		// The three tab sources share one switchTabs pipeline. Purchase requests and purchase
		// errors skip it and produce their results directly.
		return Observable.merge(
			switchTabs(
				Observable.merge(
					handleShortcuts(actions.ofType(MainAction.NewIntent.class)),
					handleCacheReset(actions.ofType(MainAction.PurchaseComplete.class)),
					actions.ofType(MainAction.TabSelected.class)
				)
			),
			handleConsumeStream(actions.ofType(MainAction.Purchase.class)),
			handlePurchaseFailures(actions.ofType(MainAction.PurchaseError.class))
		);
	}

	@Override
	protected Observable<MainViewState> resultsToEffects(
		Observable<ViewState<? extends MainResult>> results
	) {
		// concatMap keeps results in order, so multi-event results such as TabChanged then
		// ShowIntent reach the view in sequence. Non-Content view states produce no event.
		return results.concatMap(it -> {
				Observable<MainViewState> observable;
				if (it instanceof ViewState.Content) {
					observable = mapResult(it);
				} else {
					observable = Observable.empty();
				}
				return observable;
			}
		);
	}

	@Override
	protected MainState reduce(MainState currentState, ViewState<? extends MainResult> lce) {
		// Only a Content wrapping TabChanged changes the state. Every other result returns the
		// same state instance unchanged.
		if (lce instanceof ViewState.Content) {
			ViewState.Content<? extends MainResult> content = (ViewState.Content<? extends MainResult>) lce;
			MainResult result = content.getContentPacket();

			if (result instanceof MainResult.TabChanged) {
				MainResult.TabChanged tabChanged = (MainResult.TabChanged) result;
				currentState = currentState.copy(tabChanged.getTab(), tabChanged.getFragment());
			}
		}

		return currentState;
	}

	private static Observable<MainViewState> mapResult(ViewState<? extends MainResult> it) {
		Observable<MainViewState> result;
		// The cast relies on resultsToEffects passing only ViewState.Content here.
		MainResult contentPacket = ((ViewState.Content<? extends MainResult>) it).getContentPacket();

		if (contentPacket instanceof MainResult.TabChanged) {
			// A tab change emits the Empty event only while the daily WOD remote flag is off;
			// otherwise it yields no event.
			if (!RemoteConfigValues.INSTANCE.isDailyWodEnabled()) {
				result = Observable.just(MainViewState.Empty.INSTANCE);
			} else {
				result = Observable.empty();
			}

		} else if (contentPacket instanceof MainResult.ConsumeProduct) {
			MainResult.ConsumeProduct consumeProduct = (MainResult.ConsumeProduct) contentPacket;
			result = Observable.just(new MainViewState.LaunchPurchase(consumeProduct.getProductId()));
		} else if (contentPacket instanceof MainResult.ConsumeInTest) {
			// The snackbar comes first and the ConsumePurchase event second.
			result = Observable.just(
				new MainViewState.ShowSnackbar("In test build, consuming the in app product"),
				MainViewState.ConsumePurchase.INSTANCE
			);
		} else if (contentPacket instanceof MainResult.Error) {
			MainResult.Error error = (MainResult.Error) contentPacket;
			result = Observable.just(new MainViewState.ShowSnackbar(error.getMessage()));
		} else if (contentPacket instanceof MainResult.ShowIntent) {
			result = Observable.just(new MainViewState.StartActivity(((MainResult.ShowIntent) contentPacket).getIntent()));
		} else {
			result = Observable.empty();
		}

		return result;
	}
}
