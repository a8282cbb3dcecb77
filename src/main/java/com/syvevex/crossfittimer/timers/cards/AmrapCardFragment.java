/*
 * AMRAP setup card that shows and edits a single work duration kept in prefs. The base
 * onCreateView inflates the layout and fills the shared views, then this class binds workTime and
 * shows the stored time. Tapping the work time row opens a stepped time picker bottom sheet aimed
 * back at this fragment with request code 2. onActivityResult saves the picked seconds, refreshes
 * the text and logs an analytics event. When start is pressed, the intervals the base class turns
 * into a timer come only from the stored work time, with zero rounds and zero rest between rounds.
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
import com.syvevex.crossfittimer.utils.pickers.TimePickerBottomSheetDialog;
import com.syvevex.intervaltimer.R;

import io.realm.RealmList;

public final class AmrapCardFragment extends CardFragment {

    @BindView(R.id.amrap_content) public AppCompatTextView workTime;

    private final String TAG = getClass().getSimpleName();


    private void updateWorkTimeText(int time) {
        workTime.setText(TimeFormatter.formatTime(time, getContext()));
    }

    @Override public int getLayoutRes() { return R.layout.fragment_card_amrap; }

    @Override public int getTitleRes() { return WorkoutType.AMRAP.getTitleRes(); }

    @Override public int getDescriptionRes() { return WorkoutType.AMRAP.getDescriptionRes(); }

    @Override public WorkoutType getWorkoutType() { return WorkoutType.AMRAP; }

    @Override public RealmList<Interval> getIntervals() { return IntervalUtils.Companion.buildIntervals(prefs.getWorkTime()); }

    @Override public int getRoundsCount() { return 0; }

    @Override public int getRestBetweenRounds() { return 0; }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2 is the request code of the work time picker
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 2) {
            // If the picker result carries no "key_time" extra, the current stored time is used,
            // so the value stays the same.
            int timeInSeconds = data.getIntExtra("key_time", prefs.getWorkTime());
            Logger.log(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode + " - timeInSeconds: " + timeInSeconds);
            prefs.setWorkTime(timeInSeconds);
            // Reads back from prefs so the label shows what was actually stored.
            updateWorkTimeText(prefs.getWorkTime());

            AnalyticsEvents.logEvent(getTracker(), "amrap_work_time", timeInSeconds);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Must come after super.onCreateView, which supplies rootView; it sets workTime before
        // updateWorkTimeText uses it.
        ButterKnife.bind(this, rootView);

        updateWorkTimeText(prefs.getWorkTime());

        return rootView;
    }

    @OnClick(R.id.amrap_work_time_container) public final void onEditWorkTimeclicked() {
        final int workTime = prefs.getWorkTime();
        // The stored seconds are split into minutes and seconds for the picker; for example, 125
        // becomes 2 minutes and 5 seconds.
        TimePickerBottomSheetDialog newDialog = TimePickerBottomSheetDialog.Companion.newInstance(
                R.string.amrap_title,
                TimePickerBottomSheetDialog.PickerMode.STEPPED,
                workTime / 60, workTime % 60);
        // Request code 2 must match the check in onActivityResult, or the picked time is ignored.
        newDialog.setTargetFragment(this, 2);

        final FragmentManager fragmentManager = getFragmentManager();
        // Each step is null-checked. If the fragment manager, the transaction or the add result is
        // null, no dialog is shown and nothing else happens.
        if (fragmentManager != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                final FragmentTransaction addTransaction = transaction.add(newDialog, newDialog.getTag());
                if (addTransaction != null) {
                    addTransaction.d();
                }
            }
        }
    }
}
