/*
 * This card is for the Tabata workout. When its view is created, it shows the stored work time,
 * rest time and round count. The work and rest containers share one click handler, which picks the
 * value to edit from the clicked view's id. The rounds container opens a round picker through
 * TabataRoundsClickListener. WorkRestValueCallback and RoundsCallback store the picked value,
 * refresh the label from prefs and log it. When start is pressed, the base class builds intervals
 * from the three stored values and uses a round offset of 2.
 */
package app.timer.customcard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.WorkoutShare;
import app.main.ViewIds;
import app.ui.picker.RoundPickerDialog;
import app.ui.picker.TimeInputDialog;
import app.ui.picker.TimerMode;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.intervaltimer.R;

import kotlin.Unit;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import io.realm.RealmList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabataFragment extends WorkoutFragment {

	public TabataFragment() {
		// This map is separate from the base class's viewCache, and the lookup and clearing
		// methods here use only this one.
		cachedViews = new LinkedHashMap<>();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		this.updateWorkLabel(this.getPrefs().getTabataWorkTime());
		this.updateRestLabel(this.getPrefs().getTabataRestTime());
		this.updateRoundsLabel(this.getPrefs().getTabataRounds());

		TabataFragment tabataFragment = this;
		// Both containers get the same lambda. showWorkRestDialog tells them apart by id, so each
		// cast container must exist, or setOnClickListener is called on null.
		for (View view2 : Arrays.asList(new ConstraintLayout[]{(ConstraintLayout) this.findCachedView(ViewIds.tabataWorkContainer), (ConstraintLayout) this.findCachedView(ViewIds.tabataRestContainer)})) {
			view2.setOnClickListener(view1 -> onWorkRestClicked(tabataFragment, view1));
		}
		ConstraintLayout roundsView = (ConstraintLayout) this.findCachedView(ViewIds.tabataRoundsContainer);
		// The rounds container must be present in the layout, since its lookup result is used
		// without a null check.
		roundsView.setOnClickListener(new TabataRoundsClickListener(this));
	}

	/**
	 * Unlike the for-time labels, 0 gets no special text here. Every value is formatted as minutes
	 * and seconds.
	 */
	private final void updateWorkLabel(int workTime) {
		AppCompatTextView workTimeText = (AppCompatTextView) findCachedView(ViewIds.tabataWorkValue);
		if (workTimeText != null) {
			Context context = getContext();
			Intrinsics.checkNotNull(context);
			workTimeText.setText(FormatKt.formatMinutesSeconds(workTime, context));
		}
	}

	private final void updateRestLabel(int restTime) {
		AppCompatTextView restTimeText = (AppCompatTextView) findCachedView(ViewIds.tabataRestValue);
		if (restTimeText != null) {
			Context context = getContext();
			Intrinsics.checkNotNull(context);
			restTimeText.setText(FormatKt.formatMinutesSeconds(restTime, context));
		}
	}

	/**
	 * The label uses formatRounds directly, with no case for 0, since the rounds picker below
	 * offers no zero button.
	 */
	private final void updateRoundsLabel(int rounds) {
		AppCompatTextView roundsText = (AppCompatTextView) findCachedView(ViewIds.tabataRoundsValue);
		if (roundsText != null) {
			Context context = getContext();
			Intrinsics.checkNotNull(context);
			roundsText.setText(FormatKt.formatRounds(rounds, context));
		}
	}

	private final void showWorkRestDialog(View view) {
		// The work branch is chosen only when the clicked id equals
		// R.id.tabata_work_time_container. Any other clicked view, including the rest container,
		// is treated as rest.
		boolean isWork = view.getId() == R.id.tabata_work_time_container;
		int initialTimeInSec = isWork ? getPrefs().getTabataWorkTime() : getPrefs().getTabataRestTime();
		int titleRes = isWork ? R.string.tabata_work_title : R.string.tabata_rest_title;

		Context context = requireContext();
		WorkRestValueCallback callback = new WorkRestValueCallback(isWork, this);
		String title = getString(titleRes);
		// Splits the stored seconds for the dialog. For example, 90 seconds gives minutes 1 and
		// seconds 30.
		int minutes = initialTimeInSec / 60;
		int seconds = initialTimeInSec % 60;
		TimerMode timerMode = TimerMode.FULL;
		TimerMode mode = timerMode;
		// Uses FULL mode and passes no zero-button label, unlike the stepped for-time cap dialog.
		TimeInputDialog dialog = new TimeInputDialog(context, callback, title, minutes, seconds, 5, mode, null, 128, null);
		dialog.show();
	}

	/**
	 * TabataRoundsClickListener calls this public entry point to open the rounds dialog.
	 */
	public static void onRoundsButtonClick(TabataFragment timeFragment, View v) {
		handleRoundsClick(timeFragment, v);
	}

	private static void onWorkRestClicked(TabataFragment timeFragment, View view) {
		Intrinsics.checkNotNullParameter(timeFragment, "this$0");
		Intrinsics.checkNotNullExpressionValue(view, "it");
		timeFragment.showWorkRestDialog(view);
	}
	private static void handleRoundsClick(TabataFragment timeFragment, View v) {
		Intrinsics.checkNotNullParameter(timeFragment, "this$0");
		timeFragment.showRoundsDialog();
	}

	/**
	 * These static bridges let WorkRestValueCallback, a separate class, refresh the private
	 * labels.
	 */
	public static final void updateRestLabelStatic(TabataFragment tabataFragment, int restTimeInSec) {
		tabataFragment.updateRestLabel(restTimeInSec);
	}
	public static final void updateWorkLabelStatic(TabataFragment tabataFragment, int workTimeInSec) {
		tabataFragment.updateWorkLabel(workTimeInSec);
	}
	public static final void updateRoundsLabelStatic(TabataFragment tabataFragment, int rounds) {
		tabataFragment.updateRoundsLabel(rounds);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears cached views so that, after the view is recreated, lookups search the new
		// hierarchy.
		clearCachedViews();
	}

	@Override
	public void clearCachedViews() {
		cachedViews.clear();
	}

	@Override
	public int getDescriptionRes() {
		return WorkoutType.TABATA.getDescrRes();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_card_tabata;
	}

	@Override
	public int getRoundOffset() {
		// Returns 2, which the base class passes to the Timer as the round offset for Tabata.
		return 2;
	}

	@Override
	public RealmList<Interval> createIntervals() {
		// The arguments go in the order work time, rest time, then round count, all read from
		// prefs at the moment start is pressed.
		return WorkoutShare.Companion.buildWorkRestIntervals(
				getPrefs().getTabataWorkTime(),
				getPrefs().getTabataRestTime(),
				getPrefs().getTabataRounds()
		);
	}

	@Override
	public String getAnalyticsScreen() {
		return "tabata_fragment";
	}

	@Override
	public int getSavedRounds() {
		return getPrefs().getTabataRounds();
	}

	@Override
	public int getTitleRes() {
		return WorkoutType.TABATA.getTitleRes();
	}

	@Override
	public WorkoutType getWorkoutType() {
		return WorkoutType.TABATA;
	}

	public Map<Integer, View> cachedViews;

	/**
	 * Returns a cached view if present. Otherwise it searches the current root view and caches
	 * only hits. It returns null when there is no root view or the id is absent, and such misses
	 * are not cached.
	 */
	public View findCachedView(int id) {
		Map<Integer, View> cachedViews = this.cachedViews;
		View view = (View) cachedViews.get(id);
		if (view == null) {
			View rootView = this.getView();
			if (rootView != null) {
				view = rootView.findViewById(id);
				if (view != null) {
					cachedViews.put(id, view);
				} else {
					view = (View) null;
				}
			} else {
				view = (View) null;
			}
		}
		return view;
	}

	/**
	 * The round picker invokes this callback with a boxed Number. It stores the value as the
	 * Tabata round count and refreshes the label from the stored value.
	 */
	private final class RoundsCallback extends Lambda implements Function1 {

		RoundsCallback() {
			super(1);
		}

		private void applyRounds(int rounds) {
			getPrefs().setTabataRounds(rounds);
			updateRoundsLabelStatic(TabataFragment.this, getPrefs().getTabataRounds());
			AnalyticsUtilsKt.logIntEvent(getAnalytics(), "tabata_rounds", rounds);
		}

		@Override
		public Object invoke(Object o) {
			applyRounds(((Number) o).intValue());
			return Unit.INSTANCE;
		}
	}
	/**
	 * Opens the round picker at the stored count. showZeroButton is false, so 0 is not offered as
	 * an option.
	 */
	public final void showRoundsDialog() {
		Context context = requireContext();
		RoundsCallback callback = new RoundsCallback();
		int initialValue = getPrefs().getTabataRounds();
		boolean showZeroButton = false;
		RoundPickerDialog dialog = new RoundPickerDialog(context, callback, R.string.tabata_rounds_title, initialValue, showZeroButton, 16, null);
		dialog.show();
	}
}
