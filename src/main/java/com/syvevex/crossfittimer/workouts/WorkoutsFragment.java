/*
 * Shows the workout list screen and links it to a view model both ways. Clicks, debounced search
 * text and dialog choices become events sent to the view model. Its view-state stream is drawn by
 * render, and its one-off effect stream is carried out by trigger. Dependencies are injected and
 * the list controller is built in onCreate, so both exist before onViewCreated attaches the
 * adapter and subscribes. All subscriptions share one CompositeDisposable that onDestroyView
 * clears, and views come from an id cache that is emptied at the same time.
 */
package com.syvevex.crossfittimer.workouts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogMultiChoiceExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.WorkoutSorting;
import com.syvevex.intervaltimer.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.widget.RxTextView;

import animation.FadeItemAnimator;
import di.IntervalFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import timber.log.Timber;

import app.main.ViewIds;

import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.KeyboardKt;
import app.ui.util.UiExtensionsKt;
import app.ui.util.ViewModelDelegate;

import viewmodel.BaseViewModel;

public final class WorkoutsFragment extends Fragment {

	// Property metadata handed to the viewModel delegate
	static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(WorkoutsFragment.class, "viewModel",
			"getViewModel()Lcom/syvevex/crossfittimer/workouts/WorkoutsViewModel;", 0))};

	/**
	 * Filled lazily by findCachedView and emptied in onDestroyView, so views from a destroyed
	 * layout are never handed back after the view is recreated.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();
	/**
	 * The factory is supplied as a lambda rather than read here because vmFactory is only injected
	 * in onCreate; reading it during construction would throw through getVmFactory.
	 */
	private final ViewModelDelegate<WorkoutsFragment, WorkoutsViewModel> viewModelDelegate = new ViewModelDelegate<>(
			WorkoutsViewModel.class, () -> getVmFactory(), null);
	/**
	 * Holds the view-state, effect and search subscriptions; clear() in onDestroyView disposes
	 * them but keeps the container usable for the next onViewCreated.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	private final FadeItemAnimator itemAnimator = new FadeItemAnimator(false);
	/**
	 * This field and vmFactory are set by WorkoutsFragment_MembersInjector; their getters throw
	 * while they are still null.
	 */
	public FirebaseAnalytics tracker;
	public IntervalFactory<WorkoutsViewModel> vmFactory;
	/**
	 * Built in onCreate; render and onViewCreated throw an uninitialized-property exception if
	 * they run before that.
	 */
	private WorkoutsController workoutsController;

	public WorkoutsFragment() {
		super(R.layout.fragment_workouts);
	}

	private final WorkoutsViewModel getViewModel() {
		return (WorkoutsViewModel) viewModelDelegate.getValue(this, delegatedProperties[0]);
	}

	/**
	 * The click handlers are bound in onViewCreated: the settings button sends SettingsClicked,
	 * the sort button SortClicked, the favorites button FilterClicked and the fab
	 * NewWorkoutClicked.
	 */
	private static final void onActionOneClick(WorkoutsFragment fragment, View v) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.getViewModel().sendEvent(WorkoutsEvent.SettingsClicked.INSTANCE);
	}

	private static final void onActionTwoClick(WorkoutsFragment fragment, View v) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.getViewModel().sendEvent(WorkoutsEvent.SortClicked.INSTANCE);
	}

	private static final void onActionThreeClick(WorkoutsFragment fragment, View v) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.getViewModel().sendEvent(WorkoutsEvent.FilterClicked.INSTANCE);
	}

	private static final void onActionFourClick(WorkoutsFragment fragment, View v) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		fragment.getViewModel().sendEvent(WorkoutsEvent.NewWorkoutClicked.INSTANCE);
	}

	private final void render(WorkoutsViewState state) {
		View filterIndicator = findCachedView(ViewIds.filter_indicator);
		Intrinsics.checkNotNullExpressionValue(filterIndicator, "filter_indicator");
		// When hasFilters is true the value is 1 and then 0 (View.VISIBLE); when it is false the
		// value is 0 and then 8 (View.GONE), so the indicator takes no space without filters.
		filterIndicator.setVisibility((((state.getHasFilters()) ? 1 : 0)) != 0 ? 0 : 8);
		// Both branches are needed: favorites mode draws a filled star tinted with favoriteColor,
		// and the else branch restores the outline star when the mode is left.
		if (state.getShowingFavorites()) {
			ImageView favoritesButton = (ImageView) findCachedView(ViewIds.favorites_button);
			Context context = requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			favoritesButton.setImageDrawable(UiExtensionsKt.getTintedDrawable(context, R.drawable.ic_star, R.color.favoriteColor));
		} else {
			((ImageView) findCachedView(ViewIds.favorites_button)).setImageResource(R.drawable.ic_star_outline_24dp);
		}
		TypedEpoxyController typedEpoxyController = this.workoutsController;
		if (typedEpoxyController == null) {
			Intrinsics.throwUninitializedPropertyAccessException("workoutsController");
		}
		// The controller rebuilds the list from the whole state. The scroll to the top is then
		// posted to the recycler, so it runs later on the main thread instead of inside this call.
		typedEpoxyController.setData(state);
		((RecyclerView) findCachedView(ViewIds.workouts_recycler)).post(() -> scrollToTop(this));
	}

	private static final void scrollToTop(WorkoutsFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIds.workouts_recycler);
		// The posted action can run after onDestroyView, when getView is null and findCachedView
		// returns null, so a missing recycler is simply skipped.
		if (recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}
	}

	private final void bindSearch() {
		CompositeDisposable compositeDisposable = this.disposables;
		// A query is emitted only after 200 ms without further typing, so typing "ab" quickly
		// sends one event. distinctUntilChanged then drops repeats, as when "ab" becomes "abc" and
		// back to "ab" within one pause. Results return to the main thread because debounce
		// delivers on a background scheduler.
		Disposable disposable = RxTextView.textChanges((TextInputEditText) findCachedView(ViewIds.search_et)).debounce(200L, TimeUnit.MILLISECONDS).map(text -> toQuery(text)).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(newQuery -> onQueryChanged(this, newQuery));
		Intrinsics.checkNotNullExpressionValue(disposable, "textChanges(search_et)\n\t\u2026rchEvent(newQuery))\n\t\t\t})");
		compositeDisposable.add(disposable);
	}

	private static final String toQuery(CharSequence it) {
		Intrinsics.checkNotNullParameter(it, "it");
		// Takes a String snapshot, so later stages compare and carry fixed text rather than the
		// text view's buffer, which can change in place.
		return it.toString();
	}

	private static final void onQueryChanged(WorkoutsFragment fragment, String newQuery) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Timber.d("new query => [" + newQuery + ']');
		BaseViewModel viewModel = fragment.getViewModel();
		Intrinsics.checkNotNullExpressionValue(newQuery, "newQuery");
		viewModel.sendEvent(new WorkoutsEvent.SearchEvent(newQuery));
	}

	/**
	 * Acts on one effect according to its type; an effect that matches none of the branches is
	 * ignored.
	 */
	private final void trigger(WorkoutsEffect effect) {
		if (effect instanceof WorkoutsEffect.NavigateToIntentEffect) {
			requireActivity().startActivity(((WorkoutsEffect.NavigateToIntentEffect) effect).getIntent(), ((WorkoutsEffect.NavigateToIntentEffect) effect).getOptions());
			return;
		} else if (effect instanceof WorkoutsEffect.ErrorDialogEffect) {
			Context context = requireContext();
			Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
			Throwable error = ((WorkoutsEffect.ErrorDialogEffect) effect).getError();
			// The dialog message is the error's localized message, or null when the effect carries
			// no error.
			UiExtensionsKt.showErrorDialog(context, null, null, error != null ? error.getLocalizedMessage() : null, 3, null).show();
			return;
		} else if (effect instanceof WorkoutsEffect.ShowFilterDialogEffect) {
			// Labels are built from every WorkoutType in declaration order, so label i stands for
			// WorkoutType.values()[i] and the indexes the dialog reports line up with the enum.
			WorkoutType[] values = WorkoutType.values();
			Collection list = new ArrayList(values.length);
			for (WorkoutType it : values) {
				list.add(getString(it.getTitleRes()));
			}
			List arrayList = (List) list;
			Context context2 = requireContext();
			Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
			MaterialDialog dialog = new MaterialDialog(context2, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
			String onlyShow = getString(R.string.only_show);
			Intrinsics.checkNotNullExpressionValue(onlyShow, "getString(R.string.only_show)");
			dialog.title(null, StringsKt.trimIndent(onlyShow));
			// Binds the dialog to this fragment's lifecycle, so the dialog library dismisses it
			// when the fragment is destroyed.
			LifecycleExtKt.lifecycleOwner(dialog, this);
			// Preselects the effect's indexes. The callback sends all checked indexes as one list;
			// for example, checking the first and third types sends [0, 2].
			DialogMultiChoiceExtKt.listItemsMultiChoice(dialog, null, arrayList, null, CollectionsKt.toIntArray(((WorkoutsEffect.ShowFilterDialogEffect) effect).getSelectedIndexes()), true, false, (selectedDialog, idx, text) -> {
				Intrinsics.checkNotNullParameter(selectedDialog, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(idx, "idx");
				Intrinsics.checkNotNullParameter(text, "text");
				Timber.d("text : " + text);
				getViewModel().sendEvent(new WorkoutsEvent.WorkoutFiltered(ArraysKt.toList(idx)));
				return Unit.INSTANCE;
			});
			dialog.positiveButton(R.string.choose, null, null);
			dialog.negativeButton(android.R.string.cancel, null, null);
			dialog.show();
			return;
		} else if (effect instanceof WorkoutsEffect.ShowSortingDialogEffect) {
			// As in the filter dialog, label i matches WorkoutSorting.values()[i].
			WorkoutSorting[] values2 = WorkoutSorting.values();
			Collection list2 = new ArrayList(values2.length);
			for (WorkoutSorting it2 : values2) {
				list2.add(getString(it2.getDisplayName()));
			}
			List arrayList2 = (List) list2;
			Context context3 = requireContext();
			Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
			MaterialDialog dialog2 = new MaterialDialog(context3, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
			String sortBy = getString(R.string.sort_by);
			Intrinsics.checkNotNullExpressionValue(sortBy, "getString(R.string.sort_by)");
			dialog2.title(null, StringsKt.trimIndent(sortBy));
			LifecycleExtKt.lifecycleOwner(dialog2, this);
			// Opens with the effect's index checked and sends only the chosen index as
			// SortingChanged.
			DialogSingleChoiceExtKt.listItemsSingleChoice(dialog2, null, arrayList2, null, ((WorkoutsEffect.ShowSortingDialogEffect) effect).getSelectedIndex(), true, -1, -1, (selectedDialog, index, text) -> {
				Intrinsics.checkNotNullParameter(selectedDialog, "<anonymous parameter 0>");
				Intrinsics.checkNotNullParameter(text, "text");
				Timber.d("text : " + text + " - " + index);
				getViewModel().sendEvent(new WorkoutsEvent.SortingChanged(index));
				return Unit.INSTANCE;
			});
			dialog2.positiveButton(R.string.choose, null, null);
			dialog2.negativeButton(android.R.string.cancel, null, null);
			dialog2.show();
			return;
		} else if (effect instanceof WorkoutsEffect.ShowAdEffect) {
			((WorkoutsEffect.ShowAdEffect) effect).getInterstitialAd().show(requireActivity());
			return;
		} else if (effect instanceof WorkoutsEffect.EmptyEffect) {
			// Points a tutorial highlight at the fab, with a fully opaque outer circle, no shadow
			// and an untinted target.
			TapTarget tapTarget = TapTarget.forView((FloatingActionButton) findCachedView(ViewIds.fab),
					getString(R.string.tutorial_my_workouts_title),
					getString(R.string.tutorial_my_workouts_content))
					.outerCircleColor(R.color.tutorialCircleColor).outerCircleAlpha(1.0F).descriptionTextAlpha(0.75F)
					.dimColor(R.color.tutorialDimColor).drawShadow(false).tintTarget(false);
			TapTargetView.showFor(requireActivity(), tapTarget, new TapTargetView.Listener() {
				@Override
				public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
					super.onTargetDismissed(view, userInitiated);
					Timber.d("onTargetDismissed()");
					// Every dismissal is reported as TutorialDismissed, whatever userInitiated is.
					getViewModel().sendEvent(WorkoutsEvent.TutorialDismissed.INSTANCE);
				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		Timber.d("onDestroyView()");
		// The search field is fetched and the keyboard hidden while the view still exists and
		// before the cache is cleared.
		TextInputEditText searchField = (TextInputEditText) findCachedView(ViewIds.search_et);
		Intrinsics.checkNotNullExpressionValue(searchField, "search_et");
		KeyboardKt.hideKeyboard(searchField);
		// Stops render, trigger and the search stream from touching views that are about to be
		// destroyed.
		this.disposables.clear();
		super.onDestroyView();
		// Emptied after super so that no cached view outlives this layout.
		clearViewCache();
	}

	@Override
	public void onResume() {
		super.onResume();
		FirebaseAnalytics tracker2 = getTracker();
		FragmentActivity requireActivity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
		// Reports the screen name on every resume, not only on first display.
		AnalyticsUtilsKt.setCurrentScreen(tracker2, requireActivity, "workouts_fragment");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Timber.d("onViewCreated()");
		int recyclerId = ViewIds.workouts_recycler;
		RecyclerView recyclerView = (RecyclerView) findCachedView(recyclerId);
		EpoxyController controller = this.workoutsController;
		if (controller == null) {
			Intrinsics.throwUninitializedPropertyAccessException("workoutsController");
		}
		recyclerView.setAdapter(controller.getAdapter());
		((RecyclerView) findCachedView(recyclerId)).setItemAnimator(this.itemAnimator);
		CompositeDisposable compositeDisposable = this.disposables;
		// Both streams are observed on the main thread because render and trigger touch views and
		// open dialogs.
		Disposable disposable = getViewModel().getViewState().observeOn(AndroidSchedulers.mainThread()).subscribe(state -> render(state));
		Intrinsics.checkNotNullExpressionValue(disposable, "viewModel.viewState\n\t\t\t.\u2026)\n\t\t\t.subscribe(::render)");
		compositeDisposable.add(disposable);
		CompositeDisposable compositeDisposable2 = this.disposables;
		Disposable disposable2 = getViewModel().getViewEffects().observeOn(AndroidSchedulers.mainThread()).subscribe(effect -> trigger(effect));
		Intrinsics.checkNotNullExpressionValue(disposable2, "viewModel.viewEffects\n\t\t\u2026\n\t\t\t.subscribe(::trigger)");
		compositeDisposable2.add(disposable2);
		((ImageView) findCachedView(ViewIds.settings_button)).setOnClickListener(v -> onActionOneClick(this, v));
		((FrameLayout) findCachedView(ViewIds.sort_button)).setOnClickListener(v -> onActionTwoClick(this, v));
		((ImageView) findCachedView(ViewIds.favorites_button)).setOnClickListener(v -> onActionThreeClick(this, v));
		((FloatingActionButton) findCachedView(ViewIds.fab)).setOnClickListener(v -> onActionFourClick(this, v));
		bindSearch();
		// Sent on every view creation, after the streams and listeners are in place.
		// ScreenCreated, by contrast, comes from onCreate once per fragment instance.
		getViewModel().sendEvent(WorkoutsEvent.ClearSearch.INSTANCE);
	}

	public void clearViewCache() {
		this.viewCache.clear();
	}

	// Looks a view up in the fragment's view and caches it by id
	public View findCachedView(int i) {
		Map<Integer, View> viewCache = this.viewCache;
		View view = viewCache.get(Integer.valueOf(i));
		// A cache miss falls back to the live view. A null result, such as before the view exists
		// or for an id absent from the layout, is returned but not cached, so a later call looks
		// again.
		if (view == null) {
			View view2 = getView();
			View it = view2 != null ? view2.findViewById(i) : null;
			if (it != null) {
				viewCache.put(Integer.valueOf(i), it);
			}
			view = it;
		}
		return view;
	}

	public final FirebaseAnalytics getTracker() {
		FirebaseAnalytics firebaseAnalytics = this.tracker;
		// Returns the injected tracker. If injection has not run, it throws, and the return after
		// the throw is never reached.
		if (firebaseAnalytics != null) {
			return firebaseAnalytics;
		}
		Intrinsics.throwUninitializedPropertyAccessException("tracker");
		return null;
	}

	public final IntervalFactory<WorkoutsViewModel> getVmFactory() {
		IntervalFactory<WorkoutsViewModel> intervalFactory = this.vmFactory;
		if (intervalFactory != null) {
			return intervalFactory;
		}
		Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Timber.d("onCreate() - AdLoad");
		// Injection must come first, because the delegate's factory lambda reads vmFactory and the
		// view model is requested at the end of this method.
		AppSingleton.Companion.getComponent().inject(this);
		Context requireContext = requireContext();
		Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
		this.workoutsController = new WorkoutsController(requireContext, it -> {
			Intrinsics.checkNotNullParameter(it, "it");
			getViewModel().sendEvent(new WorkoutsEvent.WorkoutClicked(it, null, 2, (DefaultConstructorMarker) null));
			return Unit.INSTANCE;
		});
		// Sent from onCreate, so it fires once per fragment instance even when the view is
		// destroyed and recreated.
		getViewModel().sendEvent(WorkoutsEvent.ScreenCreated.INSTANCE);
	}
}
