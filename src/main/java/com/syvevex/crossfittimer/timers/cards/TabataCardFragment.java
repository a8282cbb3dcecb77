/*
 * Edits and shows the Tabata settings: work time, rest time and round count, all read from and
 * written to the shared prefs. When the view is created, the three labels show the stored values.
 * Tapping a row opens a bottom-sheet picker targeted at this fragment with request code 5, 6 or 7.
 * The picker's result arrives in onActivityResult, which saves the new value, redisplays it from
 * prefs and records an analytics event. getIntervals and getRoundsCount build the workout from the
 * same stored values, so they reflect the latest edits.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.utils.IntervalUtils;
import com.syvevex.crossfittimer.utils.extensions.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.crossfittimer.utils.extensions.TimeFormatter;
import com.syvevex.crossfittimer.utils.pickers.RoundPickerBottomSheetDialog;
import com.syvevex.crossfittimer.utils.pickers.TimePickerBottomSheetDialog;
import com.syvevex.intervaltimer.R;

import io.realm.ae;

public final class TabataCardFragment extends CardFragment {

	/**
	 * Taken from the runtime class and used only to tag the log lines below.
	 */
	private final String TAG = getClass().getSimpleName();

	@BindView
	public AppCompatTextView workTime, restTime, rounds;

	private void showWorkTime(int value) {
		workTime.setText(TimeFormatter.formatTime(value, getContext()));
	}

	private void showRestTime(int value) {
		restTime.setText(TimeFormatter.formatTime(value, getContext()));
	}

	private void showRounds(int roundsNo) {
		rounds.setText(TimeFormatter.formatRounds(roundsNo, getContext()));
	}

	@Override
	public int getLayoutRes() {
		return R.layout.fragment_card_tabata;
	}

	@Override
	public int getTitleRes() {
		return WorkoutType.TABATA.getTitleRes();
	}

	@Override
	public int getDescriptionRes() {
		return WorkoutType.TABATA.getDescriptionRes();
	}

	@Override
	public WorkoutType getWorkoutType() {
		return WorkoutType.TABATA;
	}

	@Override
	public ae<Interval> getIntervals() {
		// Built fresh from prefs on each call, so it reflects the last saved work time, rest time
		// and rounds.
		return IntervalUtils.IntervalsBuilder.createIntervals(getPrefs().getTabataWorkTime(),
		                                                      getPrefs().getTabataRestTime(),
		                                                      getPrefs().getTabataRounds());
	}

	@Override
	public int getRoundsCount() {
		return getPrefs().getTabataRounds();
	}

	@Override
	public int getRestBetweenRounds() {
		return 2;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled pickers or a missing intent leave the settings unchanged; unknown request
		// codes fall through the switch without effect.
		if (resultCode == Activity.RESULT_OK && data != null) {
			int timeInSeconds;
			boolean isWork;
			switch (requestCode) {
				// 5: work time picker, 6: rest time picker
				case 5:
				case 6:
					isWork = (requestCode == 5);
					// When the extra is missing, the default is the currently stored value, so the
					// setting is rewritten unchanged.
					timeInSeconds = data.getIntExtra(
							"key_time",
							(isWork ? getPrefs().getTabataWorkTime() : getPrefs().getTabataRestTime()));

					Logger.log(TAG, "requestCode: " + requestCode + " - " +
							"resultCode: " + resultCode + " - " +
							"timeInSeconds: " + timeInSeconds);
					if (isWork) {
						getPrefs().setTabataWorkTime(timeInSeconds);
						// The label shows the value read back from prefs, not timeInSeconds
						// directly.
						showWorkTime(getPrefs().getTabataWorkTime());
						AnalyticsEvents.trackEvent(getTracker(), "tabata_work_time", timeInSeconds);
					} else {
						getPrefs().setTabataRestTime(timeInSeconds);
						showRestTime(getPrefs().getTabataRestTime());
						AnalyticsEvents.trackEvent(getTracker(), "tabata_rest_time", timeInSeconds);
					}
					break;
				// 7: rounds picker
				case 7:
					// Unlike the time case, a missing extra resets rounds to 1 rather than keeping
					// the stored count.
					int rounds = data.getIntExtra(
							"key_rounds", 1);
					Logger.log(TAG, "requestCode: " + requestCode + " - " +
							"resultCode: " + resultCode + " - " +
							"rounds: " + rounds);

					getPrefs().setTabataRounds(rounds);
					showRounds(getPrefs().getTabataRounds());
					AnalyticsEvents.trackEvent(getTracker(), "tabata_rounds", rounds);
					break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		View vg = super.onCreateView(inflater, container, savedInstanceState);
		// Fields must be bound before the show calls below, which write into them.
		ButterKnife.bind(this, vg);

		showWorkTime(getPrefs().getTabataWorkTime());
		showRestTime(getPrefs().getTabataRestTime());
		showRounds(getPrefs().getTabataRounds());
		return vg;
	}

	@OnClick
	public void onEditTabataRounds() {
		RoundPickerBottomSheetDialog dialog = RoundPickerBottomSheetDialog.factory.newInstance(
				R.string.tabata_rounds_title,
				getPrefs().getTabataRounds());
		// Request code 7 is the one onActivityResult matches for rounds.
		dialog.setTargetFragment(this, 7);

		FragmentManager fragmentManager = this.getFragmentManager();
		// With no fragment manager, for example when the fragment is detached, the tap opens
		// nothing.
		if (fragmentManager != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (ft != null) {
				FragmentTransaction added = ft.add(dialog, dialog.getTag());
				if (added != null) {
					added.d();
				}
			}
		}
	}

	@OnClick
	public void onEditTabataTime(View v) {
		// Both the work and rest rows call this handler; any view other than the work container is
		// treated as the rest row.
		boolean isWork = (v.getId() == R.id.tabata_work_time_container);

		int seconds = (isWork) ? getPrefs().getTabataWorkTime() : getPrefs().getTabataRestTime();
		int title = (isWork) ? R.string.tabata_work_title : R.string.tabata_rest_title;
		TimePickerBottomSheetDialog dialog = TimePickerBottomSheetDialog.companion.newInstance(
				title,
				TimePickerBottomSheetDialog.PickerMode.FULL,
				seconds / 60,
				seconds % 60,
				0,
				5);
		dialog.setTargetFragment(TabataCardFragment.this,
		                         (isWork) ? 5 : 6);

		FragmentManager fragmentManager = this.getFragmentManager();
		if (fragmentManager != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (ft != null) {
				FragmentTransaction added = ft.add(dialog, dialog.getTag());
				if (added != null) {
					added.d();
				}
			}
		}
	}
}
