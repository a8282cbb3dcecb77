/*
 * Provides the For Time workout card, with a time cap and a rounds limit where zero means none.
 * Each value is shown either as formatted text or as a "no cap" or "no limit" string, and both
 * values are kept in getPrefs(). Each setting is edited through a bottom-sheet picker targeted at
 * this fragment: request code 1 for the time cap and 14 for the rounds limit. onActivityResult
 * stores the picked value, refreshes its text and tracks an analytics event. The intervals are
 * built from the time cap alone, and the rounds limit is reported separately through
 * getRoundsCount.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public final class ForTimeCardFragment extends CardFragment {

    @BindView(R.id.for_time_tc_content)
    public AppCompatTextView timeCapContent;
    @BindView(R.id.for_time_rl_content)
    public AppCompatTextView roundsLimit;

    private final String TAG = getClass().getSimpleName();

    private void updateTimeCapText(int timeCapInSeconds) {
        String timesCapText;

        // Zero means no time cap and shows the no_time_cap string. A context is needed only to
        // format a non-zero cap.
        if (timeCapInSeconds != 0) {
            Context ctx = getContext();
            if (ctx == null) {
                throw new NullPointerException();
            }
            timesCapText = TimeFormatter.formatTime(timeCapInSeconds, ctx);
        } else {
            timesCapText = getString(R.string.no_time_cap);
        }
        timeCapContent.setText(timesCapText);
    }

    private void updateRoundsLimitText(int roundsLimitCount) {
        String roundsLimitText;
        // Zero rounds means no limit and shows no_round_limit instead of a count.
        if (roundsLimitCount != 0) {
            Context ctx = getContext();
            if (ctx == null) {
                throw new NullPointerException();
            }
            roundsLimitText = TimeFormatter.formatRounds(roundsLimitCount, ctx);
        } else {
            roundsLimitText = getString(R.string.no_round_limit);
        }
        roundsLimit.setText(roundsLimitText);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views must be bound before the two update calls write into them.
        ButterKnife.bind(this, rootView);
        updateTimeCapText(getPrefs().getForTimeTimeCap());
        updateRoundsLimitText(getPrefs().getForTimeRoundsLimit());
        return rootView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_card_for_time;
    }

    @Override
    public int getTitleRes() {
        return WorkoutType.FOR_TIME.getTitleRes();
    }

    @Override
    public int getDescriptionRes() {
        return WorkoutType.FOR_TIME.getDescriptionRes();
    }

    @Override
    public WorkoutType getWorkoutType() {
        return WorkoutType.FOR_TIME;
    }

    @Override
    public ae<Interval> getIntervals() {
        // Only the time cap shapes the intervals. The rounds limit does not affect them here.
        return IntervalUtils.IntervalsBuilder.buildForTimeIntervals(getPrefs().getForTimeTimeCap());
    }

    @Override
    public int getRoundsCount() {
        return getPrefs().getForTimeRoundsLimit();
    }

    @Override
    public int getRestBetweenRounds() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, results with null data, and request codes other than 1 and 14 are
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 14: {
                    // If the extra is missing, one round is stored, which replaces any earlier "no
                    // limit" value of zero.
                    int rounds = data.getIntExtra("key_rounds", 1);
                    Logger.log(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode
                            + " - rounds: " + rounds, 0, 4, null);
                    getPrefs().setForTimeRoundsLimit(rounds);
                    updateRoundsLimitText(getPrefs().getForTimeRoundsLimit());
                    AnalyticsEvents.trackEvent(getTracker(), "for_time_rounds_limit", rounds);
                    break;
                }

                case 1: {
                    // If the extra is missing, the stored cap is the fallback, so the setting
                    // stays unchanged.
                    int timeInSeconds = data.getIntExtra("key_time", getPrefs().getForTimeTimeCap());
                    Logger.log(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode
                            + " - timeInSeconds: " + timeInSeconds, 0, 4, null);
                    getPrefs().setForTimeTimeCap(timeInSeconds);
                    // The text is refreshed from the stored value, so a cap of 0 shows the
                    // no_time_cap string.
                    updateTimeCapText(getPrefs().getForTimeTimeCap());
                    AnalyticsEvents.trackEvent(getTracker(), "for_time_time_cap", timeInSeconds);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.for_time_rl_container)
    public final void onEditRoundLimitClicked() {
        RoundPickerBottomSheetDialog fragment =
                RoundPickerBottomSheetDialog.Companion.newInstance(RoundPickerBottomSheetDialog.companion,
                        R.string.for_time_rounds_limit_title, getPrefs().getForTimeRoundsLimit(), true, 0, 8, null);
        // Request code 14 must match the rounds-limit case in onActivityResult.
        fragment.setTargetFragment(this, 14);
        FragmentManager manager = this.getFragmentManager();
        // If the fragment has no manager, or a step of the transaction chain returns null, the
        // picker is simply not shown.
        if (manager != null) {
            FragmentTransaction transaction = manager.a();
            if (transaction != null) {
                FragmentTransaction added = transaction.add(fragment, fragment.getTag());
                if (added != null) {
                    added.d();
                }
            }
        }
    }

    @OnClick(R.id.for_time_tc_container)
    public final void onEditTimeCapClicked() {
        int timeCap = getPrefs().getForTimeTimeCap();
        // The stored cap is split into minutes and seconds. For example, 600 seconds opens at 10
        // and 0, and a cap of 0 opens at 0 and 0.
        TimePickerBottomSheetDialog picker =
                TimePickerBottomSheetDialog.Companion.newInstance(
                        TimePickerBottomSheetDialog.companion,
                        R.string.time_cap_title,
                        TimePickerBottomSheetDialog.PickerMode.STEPPED,
                        timeCap / 60,
                        timeCap % 60,
                        R.string.no_time_cap,
                        0,
                        0,
                        null,
                        224,
                        null);

        TimePickerBottomSheetDialog fragment = picker;
        // Request code 1 routes the picked time to the time-cap case in onActivityResult.
        fragment.setTargetFragment(this, 1);
        FragmentManager manager = this.getFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = manager.a();
            if (transaction != null) {
                FragmentTransaction added = transaction.add(fragment, fragment.getTag());
                if (added != null) {
                    added.d();

                }
            }
        }
    }
}
