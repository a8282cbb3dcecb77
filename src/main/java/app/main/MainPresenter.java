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
import com.evernote.android.job.i_2;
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
import x9.q_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Turns main-screen actions into tab switches, intents to show, purchase errors and consume
 * requests. Only tab changes alter MainState.
 */
public final class MainPresenter extends BaseViewModel<MainAction, MainResult, MainState, MainViewState> {

	private final Context ctx;
	private final WorkoutPrefs prefs;
	private final FirebaseAnalytics tracker;
	/**
	 * Fragments are cached by tab tag and reused until a ResetCache action clears them.
	 */
	private final Map<String, Fragment> fragments = new LinkedHashMap<>();

	public MainPresenter(Context ctx,
				  WorkoutPrefs prefs,
				  FirebaseAnalytics tracker) {
		// Starts on the timers tab. Mask 2 leaves the fragment null until the first TabChanged.
		super(new MainState(R.id.action_timers, null, 2, null));

		this.ctx = ctx;
		this.prefs = prefs;
		this.tracker = tracker;
	}

	/**
	 * Returns the cached fragment for the tab's tag, building and storing it only on first use.
	 */
	private Fragment getOrCreateFragment(int tab) {
		String tag = tabTag(tab);

		if (!fragments.containsKey(tag)) {
			dd.a_2.a("Fragment {" + tag + "} doesn't exit, creating it!");
			fragments.put(tag, createFragment(tab));
		} else {
			dd.a_2.a("Fragment {" + tag + "} already exists, re-using it!");
		}

		return fragments.get(tag);
	}

	/**
	 * Unknown tab ids fall back to "timers". With the daily WOD off, the workouts tab maps to
	 * "timers" as well, so both tabs share one cache entry.
	 */
	private String tabTag(int tab) {
		String tag;
		switch (tab) {
			case R.id.action_workouts:
				tag = RemoteConfigValues.INSTANCE.isDailyWodEnabled() ? "workouts" : "timers";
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
	 * Unknown ids build a TimersFragment, matching the default in tabTag.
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
	 * Maps each new intent to a tab selection, taking the current tab from state for actions that
	 * are null or not recognized.
	 */
	private q_2<MainAction.TabSelected> handleShortcuts(q_2<MainAction.NewIntent> actions) {
		return actions.q0(
			getState(),
			(t, u) -> {
				MainState state = u;
				Intent intent = t.getIntent();
				String action = intent.getAction();

				dd.a_2.a("intent.action -> " + action);
				List<String> intentActions = new ArrayList<String>(Shortcut.values().length);
				for (Shortcut shortcut : Shortcut.values()) {
					intentActions.add(shortcut.getIntentAction());
				}
				// Only known shortcut actions are logged, and never when the intent came from a
				// notification.
				if (action != null
					&& intentActions.contains(action)
					&& !intent.getBooleanExtra("from_notif", false)) {
					AnalyticsUtilsKt.logStringEvent(
						tracker,
						"shortcut_used",
						action
					);
				}

				// This runs for every new intent, shortcut or not, whenever the daily WOD is off.
				if (!RemoteConfigValues.INSTANCE.isDailyWodEnabled()) {
					prefs.setComptrainDailyNotification(false);
					i_2.v().e("comptrain_job");
				}

				MainAction.TabSelected tabSelected;

				if (Objects.equals(action, Shortcut.FOR_TIME.getIntentAction())) {
					// Stores the ordinal, so reordering WorkoutType changes which mode a saved
					// index selects.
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
					// A null or unrecognized action keeps the current tab.
					tabSelected = new MainAction.TabSelected(state.getTab(), null, 2, null);
				}

				return tabSelected;
			}
		);
	}

	private q_2<ViewState.Content<? extends MainResult>> switchTabs(
		q_2<MainAction.TabSelected> actions
	) {
		return actions.l0(
			action -> {
				dd.a_2.a("onNewTabSelected(" + action.getTab() + ")");
				q_2<ViewState.Content<? extends MainResult>> observable;
				// With an intent, TabChanged is emitted before ShowIntent, so the tab is in place
				// when the intent is shown.
				if (action.getIntent() != null) {
					observable = q_2.L(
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
					observable = q_2.K(new ViewState.Content<>(
						new MainResult.TabChanged(
							action.getTab(),
							getOrCreateFragment(action.getTab())
						))
					);
				}
				return observable;
			});
	}

	private q_2<ViewState.Content<MainResult.Error>> handlePurchaseFailures(
		q_2<MainAction.PurchaseFailed> actions
	) {
		return actions.M(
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

	/**
	 * Empties the cache first, then reselects the current tab so its fragment is built again.
	 */
	private q_2<MainAction.TabSelected> handleCacheReset(q_2<MainAction.ResetCache> actions) {
		return actions.q0(
			getState(),
			(t, u) -> {
				MainState state = u;
				fragments.clear();
				return new MainAction.TabSelected(state.getTab(), null, 2, null);
			}
		);
	}

	private q_2<ViewState<MainResult>> handleConsumeStream(
		q_2<MainAction.ConsumeProduct> actions
	) {
		return actions.l0(
			it -> {
				q_2<ViewState<MainResult>> observable;
				// A missing ads purchase yields ConsumeInTest only in the in-app billing flavor.
				// Otherwise nothing is emitted for this action.
				if (prefs.isAdsPurchaseMissing()) {
					if (BuildFlavor.INSTANCE.isInAppBilling()) {
						dd.a_2.a("In test build, consuming the in app product");
						observable = q_2.K(new ViewState.Content<>(MainResult.ConsumeInTest.INSTANCE));
					} else {
						observable = q_2.A();
					}
				} else {
					observable = q_2.K(new ViewState.Content<>(
						new MainResult.ConsumeProduct(it.getProductId()))
					);
				}
				return observable;
			}
		);
	}

	@Override
	protected q_2<ViewState<? extends MainResult>> eventsToResults(
		q_2<MainAction> actions
	) {
		// New intents, cache resets and direct tab selections all pass through switchTabs, so
		// fragment lookup happens in one place.
		return q_2.O(
			switchTabs(
				q_2.O(
					handleShortcuts(actions.S(MainAction.NewIntent.class)),
					handleCacheReset(actions.S(MainAction.ResetCache.class)),
					actions.S(MainAction.TabSelected.class)
				)
			),
			handleConsumeStream(actions.S(MainAction.ConsumeProduct.class)),
			handlePurchaseFailures(actions.S(MainAction.PurchaseFailed.class))
		);
	}

	@Override
	protected q_2<MainViewState> resultsToEffects(
		q_2<ViewState<? extends MainResult>> results
	) {
		return results.k(it -> {
				q_2<MainViewState> observable;
				// Non-Content states produce no view effect. mapResult depends on this because it
				// casts to Content without checking.
				if (it instanceof ViewState.Content) {
					observable = mapResult(it);
				} else {
					observable = q_2.A();
				}
				return observable;
			}
		);
	}

	@Override
	protected MainState reduce(MainState currentState, ViewState<? extends MainResult> lce) {
		if (lce instanceof ViewState.Content) {
			ViewState.Content<? extends MainResult> content = (ViewState.Content<? extends MainResult>) lce;
			MainResult result = content.getContentPacket();

			// Only TabChanged updates the state. Every other result leaves it unchanged.
			if (result instanceof MainResult.TabChanged) {
				MainResult.TabChanged tabChanged = (MainResult.TabChanged) result;
				currentState = currentState.copy(tabChanged.getTab(), tabChanged.getFragment());
			}
		}

		return currentState;
	}

	private static q_2<MainViewState> mapResult(ViewState<? extends MainResult> it) {
		q_2<MainViewState> result;
		MainResult contentPacket = ((ViewState.Content<? extends MainResult>) it).getContentPacket();

		if (contentPacket instanceof MainResult.TabChanged) {
			// Empty is sent on tab changes only while the daily WOD is off.
			if (!RemoteConfigValues.INSTANCE.isDailyWodEnabled()) {
				result = q_2.K(MainViewState.Empty.INSTANCE);
			} else {
				result = q_2.A();
			}

		} else if (contentPacket instanceof MainResult.ConsumeProduct) {
			MainResult.ConsumeProduct consumeProduct = (MainResult.ConsumeProduct) contentPacket;
			result = q_2.K(new MainViewState.ConsumeProductState(consumeProduct.getProductId()));
		} else if (contentPacket instanceof MainResult.ConsumeInTest) {
			// The error message is emitted first, then ConsumeInTestState.
			result = q_2.L(
				new MainViewState.ShowError("In test build, consuming the in app product"),
				MainViewState.ConsumeInTestState.INSTANCE
			);
		} else if (contentPacket instanceof MainResult.Error) {
			MainResult.Error error = (MainResult.Error) contentPacket;
			result = q_2.K(new MainViewState.ShowError(error.getMessage()));
		} else if (contentPacket instanceof MainResult.ShowIntent) {
			result = q_2.K(new MainViewState.ShowIntentState(((MainResult.ShowIntent) contentPacket).getIntent()));
		} else {
			result = q_2.A();
		}

		return result;
	}
}
