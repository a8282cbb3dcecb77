/*
 * This card is for the "for time" workout. When its view is created, it fills the time-cap and
 * rounds-limit labels from prefs. It also wires both containers to open a dialog, a time input for
 * the cap and a round picker for the limit. Each dialog's callback stores the chosen value in
 * prefs, re-reads it to refresh the label, and logs an analytics event. When start is pressed, the
 * base class calls createIntervals, getSavedRounds and getRoundOffset from here. Views are looked
 * up through findCachedView and kept in cachedViews until onDestroyView clears them.
 */
package app.timer.customcard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import kotlin.jvm.functions.Function1;
import io.realm.RealmList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ForTimeFragment extends WorkoutFragment {

	public ForTimeFragment() {
		// This map is separate from the base class's viewCache; findCachedView and
		// clearCachedViews in this class use only this one.
		cachedViews = new LinkedHashMap<>();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		// The labels are filled before any dialog can change the values, so the screen starts with
		// what prefs already hold.
		this.updateTimeCapLabel(this.getPrefs().getForTimeTimeCap());
		this.updateRoundsLabel(this.getPrefs().getForTimeRoundsLimit());

		// The layout returned by getLayoutRes must contain this container, because findCachedView
		// can return null and the result is used without a check.
		ConstraintLayout timeSetting = (ConstraintLayout) this.findCachedView(ViewIds.forTimeTimeCapContainer);
		timeSetting.setOnClickListener(v -> onTimeCapButtonClick(this, v));

		ConstraintLayout roundsView = (ConstraintLayout) this.findCachedView(ViewIds.forTimeRoundsContainer);
		roundsView.setOnClickListener(v -> onRoundsLimitButtonClick(this, v));
	}

	/**
	 * A value of 0 shows the no_time_cap text, and any other value is formatted as minutes and
	 * seconds. If the label view is not found, nothing happens.
	 */
	private final void updateTimeCapLabel(int seconds) {
		TextView timeCapView = (TextView) findCachedView(ViewIds.forTimeTimeCapValue);
		if (timeCapView != null) {
			String capText;
			if (seconds != 0) {
				Context context = getContext();
				// Throws if the fragment is not attached to a context at this point.
				Intrinsics.checkNotNull(context);
				capText = FormatKt.formatMinutesSeconds(seconds, context);
			} else {
				capText = getString(R.string.no_time_cap);
			}
			timeCapView.setText(capText);
		}
	}

	/**
	 * A value of 0 shows the no_round_limit text, and any other value goes through formatRounds.
	 * If the label view is missing, nothing is done.
	 */
	private final void updateRoundsLabel(int value) {
		TextView roundsView = (TextView) findCachedView(ViewIds.forTimeRoundsValue);
		if (roundsView != null) {
			String roundsText;
			if (value != 0) {
				Context context = getContext();
				Intrinsics.checkNotNull(context);
				roundsText = FormatKt.formatRounds(value, context);
			} else {
				roundsText = getString(R.string.no_round_limit);
			}
			roundsView.setText(roundsText);
		}
	}

	/**
	 * Opens the time input at the stored cap and offers a zero option labelled no_time_cap, which
	 * pairs with the 0 case in updateTimeCapLabel.
	 */
	private void showTimeCapDialog() {
		int timeCap = getPrefs().getForTimeTimeCap();
		Context context = requireContext();
		TimeCapCallback callback = new TimeCapCallback();
		String title = getString(R.string.time_cap_title);
		// Splits the stored seconds for the dialog. For example, 754 seconds gives minutes 12 and
		// seconds 34.
		int minutes = timeCap / 60;
		int seconds = timeCap % 60;
		TimerMode timerMode = TimerMode.STEPPED;
		String showZeroButton = getString(R.string.no_time_cap);
		TimerMode mode = timerMode;
		TimeInputDialog dialog = new TimeInputDialog(context, callback, title, minutes, seconds, 0, mode, showZeroButton, 32, null);
		dialog.show();
	}

	/**
	 * Opens the round picker at the stored limit. showZeroButton is true so the user can pick 0,
	 * which the label shows as no round limit.
	 */
	private final void showRoundsLimitDialog() {
		Context context = requireContext();
		RoundsLimitCallback callback = new RoundsLimitCallback();
		int initialValue = getPrefs().getForTimeRoundsLimit();
		boolean showZeroButton = true;
		RoundPickerDialog dialog = new RoundPickerDialog(context, callback, R.string.for_time_rounds_limit_title, initialValue, showZeroButton);
		dialog.show();
	}

	/**
	 * These static entry points are what the click lambdas in onViewCreated call. Each one
	 * forwards to a private method that opens the matching dialog.
	 */
	public static void onRoundsLimitButtonClick(ForTimeFragment timeFragment, View v) {
		onRoundsLimitClicked(timeFragment, v);
	}
	public static void onTimeCapButtonClick(ForTimeFragment timeFragment, View v) {
		onTimeCapClicked(timeFragment, v);
	}
	private static void onRoundsLimitClicked(ForTimeFragment timeFragment, View v) {
		Intrinsics.checkNotNullParameter(timeFragment, "this$0");
		timeFragment.showRoundsLimitDialog();
	}
	private static void onTimeCapClicked(ForTimeFragment timeFragment, View v) {
		Intrinsics.checkNotNullParameter(timeFragment, "this$0");
		timeFragment.showTimeCapDialog();
	}

	/**
	 * These static bridges let code outside the private label methods refresh the labels with a
	 * given value.
	 */
	public static final void updateRoundsLimitStatic(ForTimeFragment forTimeFragment, int value) {
		forTimeFragment.updateRoundsLabel(value);
	}
	public static final void updateTimeCapStatic(ForTimeFragment forTimeFragment, int value) {
		forTimeFragment.updateTimeCapLabel(value);
	}

	/**
	 * The round picker invokes this callback with a boxed Number. It is unboxed to an int and then
	 * applied.
	 */
	private final class RoundsLimitCallback extends Lambda implements Function1 {
		RoundsLimitCallback() {
			super(1);
		}
		private void applyRoundsLimit(int selectedRounds) {
			getPrefs().setForTimeRoundsLimit(selectedRounds);
			// The label is refreshed from the value read back from prefs, not from the raw
			// selection, so it shows what was actually stored.
			updateRoundsLimitStatic(ForTimeFragment.this, getPrefs().getForTimeRoundsLimit());
			AnalyticsUtilsKt.logIntEvent(getAnalytics(), "for_time_rounds_limit", selectedRounds);
		}
		@Override
		public Object invoke(Object o) {
			applyRoundsLimit(((Number)o).intValue());
			return Unit.INSTANCE;
		}
	}

	/**
	 * The time dialog invokes this callback with the chosen total in seconds, which is stored as
	 * the for-time cap.
	 */
	private final class TimeCapCallback extends Lambda implements Function1 {
		TimeCapCallback() {
			super(1);
		}
		private void applyTimeCap(int totalSeconds) {
			getPrefs().setForTimeTimeCap(totalSeconds);
			updateTimeCapStatic(ForTimeFragment.this, getPrefs().getForTimeTimeCap());
			AnalyticsUtilsKt.logIntEvent(getAnalytics(), "for_time_time_cap", totalSeconds);
		}
		@Override
		public Object invoke(Object o) {
			applyTimeCap(((Number)o).intValue());
			return Unit.INSTANCE;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the cached view references when the view is destroyed, so lookups after a new view
		// is created search the new hierarchy.
		clearCachedViews();
	}

	@Override
	public void clearCachedViews() {
		cachedViews.clear();
	}

	@Override
	public int getDescriptionRes() {
		return WorkoutType.FOR_TIME.getDescrRes();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_card_for_time;
	}

	@Override
	public int getRoundOffset() {
		// The for-time workout passes 0 as its round offset into the Timer that the base class
		// builds.
		return 0;
	}

	@Override
	public RealmList<Interval> createIntervals() {
		// The intervals depend only on the stored time cap. The rounds limit reaches the Timer
		// separately through getSavedRounds.
		return WorkoutShare.Companion.buildForTimeIntervals(getPrefs().getForTimeTimeCap());
	}

	@Override
	public String getAnalyticsScreen() {
		return "for_time_fragment";
	}

	@Override
	public int getSavedRounds() {
		return getPrefs().getForTimeRoundsLimit();
	}

	@Override
	public int getTitleRes() {
		return WorkoutType.FOR_TIME.getTitleRes();
	}

	@Override
	public WorkoutType getWorkoutType() {
		return WorkoutType.FOR_TIME;
	}

	public Map<Integer, View> cachedViews;

	/**
	 * Returns a cached view if there is one. Otherwise it searches the current root view and
	 * caches the result only when found. It returns null when the fragment has no view or the id
	 * is absent, and such misses are not remembered.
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
}
