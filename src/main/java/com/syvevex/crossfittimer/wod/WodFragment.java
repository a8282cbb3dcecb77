/*
 * Shows a list of daily workouts stored in Realm and refreshes it from a paged remote API. A live
 * Realm query started in onViewCreated sends detached copies to showWods, which wraps each entry
 * as a collapsed item and pushes a new view state to the controller. refreshPage fetches a page
 * off the main thread and writes it into Realm, so the live query, not the request, redraws the
 * list. Expansion lives only in the controller's current state, so any new Realm emission
 * collapses every row. Realm opens in onCreate and closes in onDestroy, the page request is
 * cancelled in onPause and the query in onDestroyView.
 */
package com.syvevex.crossfittimer.wod;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import animation.FadeItemAnimator;
import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.SnackbarAction;
import app.ui.util.SnackbarKt;
import app.billing.WorkoutPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

import wod.remote.PushJerkResponse;
import wod.remote.WodApi;
import wod.remote.WodEntry;

public final class WodFragment extends Fragment implements WodInteractionListener {
	private WodController wodController;

	/**
	 * Holds at most one in-flight page fetch, because refreshPage disposes the previous one before
	 * starting another.
	 */
	private Disposable pageRequest;
	private Disposable wodQuery;

	private Realm realm;

	@Inject
	public WorkoutPrefs prefs;
	@Inject
	public WodApi api;
	@Inject
	public FirebaseAnalytics tracker;
	@Inject
	public ClipboardManager clipboardManager;

	/**
	 * Entries per page that the load-more callback assumes when it works out the next page number.
	 */
	private final int pageSize = 10;

	public WodFragment() {
		super(R.layout.fragment_wod);
	}

	@Override public void onDestroy() {
		// Closed only after the view, and with it the Realm query subscription, is gone.
		realm.close();
		super.onDestroy();
	}

	@Override public void onDestroyView() {
		if (wodQuery != null) {
			wodQuery.dispose();
		}
		// Detaches the adapter and layout manager while the cached view lookup still works;
		// clearViews runs last so a recreated view never gets stale cached views.
		RecyclerView wodRecyclerView = (RecyclerView) getViewById(ViewIds.wod_list);
		wodRecyclerView.setLayoutManager(null);
		wodRecyclerView.setAdapter(null);
		super.onDestroyView();
		clearViews();
	}

	@Override public void onPause() {
		if (pageRequest != null) {
			pageRequest.dispose();
		}

		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();
		//Analytics
		AnalyticsUtilsKt.setCurrentScreen(getTracker(), requireActivity(), "wod_fragment");

		long lastUpdate = prefs.getPushJerkLastUpdate();
		updateLastUpdated(lastUpdate);

		// One day is 86,400,000 ms; a stored -1, which updateLastUpdated shows as never, always
		// gives a larger difference and forces a refresh of page 0.
		boolean shouldUpdate = (new Date().getTime() - lastUpdate) > 24 * 60 * 60 * 1000;
		if (shouldUpdate) {
			refreshPage(0);
		}
	}

	@Override
	@SuppressLint("StringFormatMatches")
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) getViewById(ViewIds.swipe_refresh);
		swipeRefreshLayout.setOnRefreshListener(() -> {
			refreshPage(0);
		});

		ImageView refreshButton = (ImageView) getViewById(ViewIds.refresh_button);
		refreshButton.setOnClickListener((View v) -> {
			// A button tap does not start the swipe spinner by itself; doFinally in refreshPage
			// turns it off again.
			swipeRefreshLayout.setRefreshing(true);
			refreshPage(0);
		});

		ImageView helpButton = (ImageView) getViewById(ViewIds.help_button);
		helpButton.setOnClickListener((View v) -> openHelp());

		//Lists configurations
		RecyclerView wodRecyclerView = (RecyclerView) getViewById(ViewIds.wod_list);
		wodRecyclerView.setItemAnimator(new FadeItemAnimator(false));
		wodRecyclerView.setAdapter(wodController.getAdapter());

		//Get workouts
		if (wodQuery != null) {
			wodQuery.dispose();
		}
		// Sorted newest id first; the filter skips the unloaded first emission of the async query,
		// copyFromRealm detaches the rows, and distinctUntilChanged drops an emission equal to the
		// previous one.
		wodQuery = realm.where(WodEntry.class)
				.sort(new String[]{"id"}, new Sort[]{Sort.DESCENDING})
				.findAllAsync()
				.asFlowable()
				.filter(RealmResults::isLoaded)
				.map(newItems -> realm.copyFromRealm(newItems))
				.distinctUntilChanged()
				.subscribe(list -> showWods(this, list), e -> showWodsError(this, e));
	}

	@Override
	public void onCopyClick(String content) {
		AnalyticsUtilsKt.logEvent(getTracker(), "wod_copied_to_clipboard", null);
		getClipboardManager().setPrimaryClip(ClipData.newPlainText("Wod infos", content));

		CoordinatorLayout container = (CoordinatorLayout) getViewById(ViewIds.container);
		String message = getString(R.string.wod_copied_to_clipboard);
		SnackbarKt.showSnackbar(container, message);
	}

	@Override
	public void onWodClick(String wodId) {
		// Rebuilds the list and flips the expanded flag of the entry whose id matches; before any
		// state exists the click is ignored.
		WodViewState viewState = getCurrentData();
		if (viewState != null) {
			List<PushJerkWodItem> results = viewState.getResults();
			List<PushJerkWodItem> items = new ArrayList<>(results.size());
			for (PushJerkWodItem item : results) {
				if (Objects.equals(item.getWod().readId(), wodId)) {
					item = item.copy(!item.isExpanded(), item.getWod());
				}

				items.add(item);
			}
			wodController.setData(
					viewState.copy(
							viewState.getFatalError(),
							items
					)
			);
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppSingleton.Companion.getComponent().inject(this);
		realm = Realm.getDefaultInstance();

		// The load-more callback rounds the loaded count up to a whole page and asks for the next
		// one: 23 loaded rounds to 30 and requests page 4, 20 loaded requests page 3, and 0 loaded
		// requests page 1.
		wodController = new WodController(requireContext(), this,
				() -> {
					WodViewState data = getCurrentData();
					int nbOfLoadedWods = (data != null && data.getResults() != null) ? data.getResults().size() : 0;

					int currentTotal = nbOfLoadedWods;

					int remain = currentTotal % pageSize;
					if (remain != 0) currentTotal = currentTotal + (pageSize - remain);

					int pageNb = (currentTotal / pageSize) + 1;
					refreshPage(pageNb);
					return Unit.INSTANCE;
				}
		);
		// Initial empty state, so the controller has data before the Realm query first emits.
		wodController.setData(new WodViewState());
	}

	public ClipboardManager getClipboardManager() {
		return this.clipboardManager;
	}

	public Map<Integer, View> views = new LinkedHashMap<>();

	/**
	 * Lookups are cached per id; computeIfAbsent records nothing when the function returns null,
	 * so a missing view is looked up again on the next call.
	 */
	public View getViewById(int viewId) {
		return views.computeIfAbsent(viewId, id -> {
			View view = getView();
			if (view == null) {
				return null;
			}

			View found = view.findViewById(id);
			if (found == null) {
				return null;
			}

			return found;
		});
	}

	public void clearViews() {
		views.clear();
	}
	public WodApi getApi() {
		return this.api;
	}
	public FirebaseAnalytics getTracker() {
		return this.tracker;
	}
	public WorkoutPrefs getPrefs() {
		return this.prefs;
	}
	/**
	 * Updates the count title, then replaces the whole state with collapsed items and no error,
	 * discarding any expansion the user had made.
	 */
	private static final void showWods(WodFragment fragment, List<WodEntry> pushJerkWods) {
		Timber.d("Got " + pushJerkWods.size() + " items");
		TextView totalItemsTitle = (TextView) fragment.getViewById(ViewIds.daily_workouts_title);
		totalItemsTitle.setText(
				fragment.getString(R.string.x_daily_workouts, String.valueOf(pushJerkWods.size()))
		);

		List<PushJerkWodItem> items = new ArrayList<>(pushJerkWods.size());
		for (WodEntry pushJerkWod : pushJerkWods) {
			items.add(new PushJerkWodItem(false, pushJerkWod));
		}

		fragment.wodController.setData(
				new WodViewState(
						null,
						items
				)
		);
	}

	/**
	 * Shows the error with an empty list in place of the workouts.
	 */
	private static final void showWodsError(WodFragment fragment, Throwable e) {
		fragment.wodController.setData(new WodViewState(e, CollectionsKt.emptyList()));
	}

	private final void openHelp() {
		AnalyticsUtilsKt.logEvent(getTracker(), "wod_help_clicked", null);

		PushJerkDialog dialog = new PushJerkDialog(requireContext(), getTracker());
		dialog.show();
	}
	/**
	 * Formats the time relative to now at minute resolution; -1 is shown as never instead.
	 */
	private final void updateLastUpdated(long lastUpdate) {
		String lastUpdateStr = DateUtils.getRelativeTimeSpanString(
				lastUpdate,
				new Date().getTime(),
				DateUtils.MINUTE_IN_MILLIS,
				DateUtils.FORMAT_ABBREV_RELATIVE
		).toString();

		TextView title = (TextView) getViewById(ViewIds.last_updated);
		title.setText(lastUpdate == -1
				? getString(R.string.never)
				: getString(R.string.last_updated_x, lastUpdateStr)
		);
	}
	public static final WodViewState currentDataOf(WodFragment receiver) {
		return receiver.getCurrentData();
	}

	public static final int getPageSizeOf(WodFragment receiver) {
		return receiver.pageSize;
	}

	/**
	 * Static entry point that the retry snackbar uses to request the same page again.
	 */
	public static final void loadPage(WodFragment receiver, int pageNb) {
		receiver.refreshPage(pageNb);
	}

	private WodViewState getCurrentData() {
		return (WodViewState) wodController.getCurrentData();
	}

	/**
	 * Disposes any earlier request, fetches the page on the io scheduler and handles the answer on
	 * the main thread; doFinally stops the spinner after success, error or disposal.
	 */
	private final void refreshPage(int pageNb) {
		Timber.d("Refreshing pageNb: " + pageNb);

		//Cancel current page request
		if (pageRequest != null) {
			pageRequest.dispose();
		}

		WodFragment activity = this;
		pageRequest = getApi().getPage(pageNb)
				.map(WodFragment::extractWods)
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
					SwipeRefreshLayout refreshButton = (SwipeRefreshLayout) getViewById(ViewIds.swipe_refresh);
					// The view may already be destroyed when the request ends.
					if (refreshButton != null) {
						refreshButton.setRefreshing(false);
					}
				})
				.subscribeOn(Schedulers.io())
				.subscribe(
						(List<WodEntry> wods) -> {
							Timber.d("Got backend answer for page " + pageNb);
							// insertOrUpdate replaces entries that share an id, and the live query
							// then redraws the list.
							this.realm.executeTransaction((Realm realm) -> realm.insertOrUpdate(wods));

							prefs.setPushJerkLastUpdate(new Date().getTime());
							updateLastUpdated(prefs.getPushJerkLastUpdate());
						},
						(Throwable err) -> {
							// An IOException is reported as a network error; any other failure is
							// reported as an unexpected error.
							String message = getString(
									(err instanceof IOException) ? R.string.network_error : R.string.unexpected_error);

							CoordinatorLayout container = (CoordinatorLayout) getViewById(ViewIds.container);
							String retry = getString(R.string.retry);

							SnackbarKt.showSnackbar(container, message, new SnackbarAction(retry, () -> {
								WodFragment.loadPage(activity, pageNb);
								return Unit.INSTANCE;
							}));
						}
				);
	}

	private static final List<WodEntry> extractWods(PushJerkResponse resp) {
		return resp.getWods();
	}
}
