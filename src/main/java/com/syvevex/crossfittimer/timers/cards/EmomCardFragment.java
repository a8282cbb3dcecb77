/*
 * Provides the EMOM workout card. It shows the stored work time and round count, opens
 * bottom-sheet pickers to change them, and builds intervals from those two values. Both values
 * live in getPrefs(). Each picker is shown with this fragment as its target and a request code: 3
 * for work time and 4 for rounds. The picker's result returns through onActivityResult, which
 * saves the value, refreshes the text and tracks an analytics event. The remaining overrides
 * report the layout, title, description, workout type, intervals, round count and rest for EMOM.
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

public final class EmomCardFragment extends CardFragment {

    /**
     * Both text views are filled by ButterKnife in onCreateView. They are null until then.
     */
    @BindView(R.id.emom_timespan_content)
    public AppCompatTextView workTime;
    @BindView(R.id.emom_rounds_content)
    public AppCompatTextView roundsTv;

    private final String TAG = getClass().getSimpleName();

    /**
     * This throws if the fragment has no context, so it may only run while the fragment is
     * attached.
     */
    private void updateWorkTimeText(int workTimeInSeconds) {
        Context ctx = getContext();
        if (ctx == null) {
            throw new NullPointerException();
        }
        workTime.setText(TimeFormatter.formatTime(workTimeInSeconds, ctx));
    }

    private void updateRoundsText(int rounds) {
        Context ctx = getContext();
        if (ctx == null) {
            throw new NullPointerException();
        }
        roundsTv.setText(TimeFormatter.formatRounds(rounds, ctx));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views must be bound before the two update calls below, which write into them.
        ButterKnife.bind(this, rootView);
        updateWorkTimeText(getPrefs().getEmomWorkTime());
        updateRoundsText(getPrefs().getEmomRounds());
        return rootView;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_card_emom;
    }

    @Override
    public int getTitleRes() {
        return WorkoutType.EMOM.getTitleRes();
    }

    @Override
    public int getDescriptionRes() {
        return WorkoutType.EMOM.getDescriptionRes();
    }

    @Override
    public WorkoutType getWorkoutType() {
        return WorkoutType.EMOM;
    }

    @Override
    public ae<Interval> getIntervals() {
        // The intervals are rebuilt from the current preferences on every call, so they always
        // reflect the latest picks.
        return IntervalUtils.IntervalsBuilder.buildEmomIntervals(getPrefs().getEmomWorkTime(), getPrefs().getEmomRounds());
    }

    @Override
    public int getRoundsCount() {
        return getPrefs().getEmomRounds();
    }

    @Override
    public int getRestBetweenRounds() {
        return 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, results with null data, and request codes other than 3 and 4 are
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 3: {
                    // If the extra is missing, the stored work time is the fallback, so the
                    // setting stays unchanged.
                    int timeInSeconds = data.getIntExtra("key_time", getPrefs().getEmomWorkTime());
                    Logger.log(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode
                            + " - timeInSeconds: " + timeInSeconds, 0, 4, null);
                    getPrefs().setEmomWorkTime(timeInSeconds);
                    // The text is refreshed from the stored value, not the raw extra, so the
                    // display matches what was saved.
                    updateWorkTimeText(getPrefs().getEmomWorkTime());
                    AnalyticsEvents.trackEvent(getTracker(), "emom_work_time", timeInSeconds);
                    break;
                }

                case 4: {
                    // If the rounds extra is missing, one round is stored.
                    int rounds = data.getIntExtra("key_rounds", 1);
                    Logger.log(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode
                            + " - rounds: " + rounds, 0, 4, null);
                    getPrefs().setEmomRounds(rounds);
                    updateRoundsText(getPrefs().getEmomRounds());
                    AnalyticsEvents.trackEvent(getTracker(), "emom_rounds", rounds);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.emom_work_time_container)
    public final void onEditEmomWorkTime() {
        int emomWorkTime = getPrefs().getEmomWorkTime();
        // The stored work time is split into minutes and seconds for the picker. For example, 90
        // seconds opens at 1 and 30.
        TimePickerBottomSheetDialog fragment =
                TimePickerBottomSheetDialog.Companion.newInstance(
                        TimePickerBottomSheetDialog.companion,
                        R.string.emom_timespan_title,
                        TimePickerBottomSheetDialog.PickerMode.STEPPED,
                        emomWorkTime / 60,
                        emomWorkTime % 60,
                        0,
                        0,
                        0,
                        null,
                        240,
                        null);

        // Request code 3 must match the work-time case in onActivityResult, or the picked value is
        // ignored.
        fragment.setTargetFragment(this, 3);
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

    @OnClick(R.id.emom_rounds_container)
    public final void onEditEmomRounds() {
        RoundPickerBottomSheetDialog fragment =
                RoundPickerBottomSheetDialog.Companion.newInstance(RoundPickerBottomSheetDialog.companion,
                        R.string.emom_rounds_title, getPrefs().getEmomRounds(), false, 0, 12, null);

        // Request code 4 routes the picked rounds to the rounds case in onActivityResult.
        fragment.setTargetFragment(this, 4);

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
