/*
 * Presents a settings screen that reads every timer option from the injected Preferences into its
 * bound views and writes each change straight back. Row clicks flip a switch, and that switch's
 * checked-change handler persists the new value, so storage happens in one place whether the user
 * taps the row or the switch. The countdown picker returns through onActivityResult, and the
 * colour and song dialogs write to prefs from their callbacks. The volume seekbar is an Rx stream
 * kept in volumeSubscription, and it is torn down in onDestroy together with the open dialogs and
 * the notifier. Most user actions also send an analytics event through the injected tracker.
 */
package com.syvevex.crossfittimer.timers.timersSettings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.SongName;
import com.syvevex.crossfittimer.utils.IntervalNotifier;
import com.syvevex.crossfittimer.utils.IntervalUtils;
import com.syvevex.crossfittimer.utils.Preferences;
import com.syvevex.crossfittimer.utils.extensions.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.crossfittimer.utils.extensions.TimeFormatter;
import com.syvevex.crossfittimer.utils.pickers.TimePickerBottomSheetDialog;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thebluealliance.spectrum.SpectrumDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * encapsulates Timer Settings such as Intervals and countdown length
 */
public final class TimerSettingsFragment extends Fragment {
    /**
     * Single source of the stored settings; filled by injection in onCreate, so it is usable only
     * from onCreate onward, including in onCreateView.
     */
    @Inject
    public Preferences prefs;

    @Inject
    public IntervalNotifier intervalNotifier;

    @Inject
    public FirebaseAnalytics tracker;

    /**
     * Simple class name, used as the log tag, as the analytics screen class, and as the prefix of
     * dialogTag.
     */
    private final String tag = this.getClass().getSimpleName();

    @BindView(R.id.countdown)
    public TextView countDown;

    @BindView(R.id.round_counter_switch_widget)
    public SwitchCompat roundCounter;

    @BindView(R.id.show_total_intervals_rounds_switch_widget)
    public SwitchCompat showtotalIntervalsRounds;

    @BindView(R.id.rounds_done_counter_switch_widget)
    public SwitchCompat showRoundsDone;

    @BindView(R.id.count_down_instead_of_up_switch_widget)
    public SwitchCompat countDownInsteadOfUp;

    @BindView(R.id.skip_last_rest_interval_switch_widget)
    public SwitchCompat skipLastRestInterval;

    @BindView(R.id.round_counter_add_round)
    public Button roundCounterAddRound;

    @BindView(R.id.round_counter_sub_round)
    public Button roundCounterSubRound;

    @BindView(R.id.sound_switch_widget)
    public SwitchCompat soundNotification;

    @BindView(R.id.sound_name_content)
    public TextView songNameContent;

    @BindView(R.id.volume_container)
    public ConstraintLayout volumeContainer;

    @BindView(R.id.volume_divider)
    public View volumeDivider;

    @BindView(R.id.song_name_container)
    public ConstraintLayout songNameContainer;

    @BindView(R.id.song_name_divider)
    public View songNameDivider;

    @BindView(R.id.volume_seekbar)
    public AppCompatSeekBar volumeSeekbar;

    @BindView(R.id.volume_tv)
    public TextView volumeTv;

    @BindView(R.id.vibrate_switch_widget)
    public SwitchCompat vibrateNotification;

    @BindView(R.id.flashlight_switch_widget)
    public SwitchCompat flashlightNotification;

    @BindViews({R.id.flashlight, R.id.flashlight_label})
    public List<View> flashLightSettings;

    @BindView(R.id.work_time_color_preview)
    public ImageView workTimeColor;

    @BindView(R.id.rest_time_color_preview)
    public ImageView restTimeColor;

    @BindView(R.id.countdown_time_color_preview)
    public ImageView countdownTimeColor;

    @BindView(R.id.custom_interval_color_preview)
    public ImageView customIntervalColor;

    @BindView(R.id.save_score_switch_widget)
    public SwitchCompat saveScoreAuto;

    /**
     * Song picker dialog; the previous one is dismissed before a new one is built, and again in
     * onDestroy.
     */
    private MaterialDialog intervalDialog;
    /**
     * Holds the volume seekbar stream created in onCreateView, so onDestroy can act on it.
     */
    private Disposable volumeSubscription;
    /**
     * Null until the first colour dialog is shown; after that it holds the tag used to look that
     * dialog up in the child fragment manager.
     */
    private String dialogTag;

    /**
     * Builds labels such as "+1 · " followed by the R.string.clic text, telling the user that a
     * tap adds a round and a long press subtracts one.
     */
    private void updateRoundCounterLabels() {
        roundCounterAddRound.setText(String.format("+1 · %s", getString(R.string.clic)));
        roundCounterSubRound.setText(String.format("-1 · %s", getString(R.string.long_press)));
    }

    private void removeIntervalDialog() {
        // Skipped before any colour dialog has been shown, because no tag exists yet to look one
        // up.
        if (dialogTag != null) {
            final Fragment existingDialog = getChildFragmentManager()
                    .findFragmentByTag(dialogTag);
            // The dialog may already be gone, for example after it closed, so the transaction runs
            // only when the lookup finds it.
            if (existingDialog != null) {
                getChildFragmentManager()
                        .beginTransaction()
                        .a(existingDialog)
                        .d();
            }
        }
    }

    /*
     * sets the passed color as the default for the respective interval
     */
    public void setColorForId(final int id, final int color) {
        // Ids other than the four colour containers fall through and change nothing. The preview
        // is tinted with the value read back from prefs rather than the argument, so it shows what
        // was actually stored.
        switch (id) {
            case R.id.work_time_color_container:
                prefs.setWorkTimeColor(color);
                workTimeColor.setColorFilter(prefs.getWorkTimeColor());
                break;
            case R.id.rest_time_color_container:
                prefs.setRestTimeColor(color);
                restTimeColor.setColorFilter(prefs.getRestTimeColor());
                break;
            case R.id.countdown_time_color_container:
                prefs.setCountdownTimeColor(color);
                countdownTimeColor.setColorFilter(prefs.getCountdownTimeColor());
                break;
            case R.id.custom_interval_color_container:
                prefs.setCustomIntervalColor(color);
                customIntervalColor.setColorFilter(prefs.getCustomIntervalColor());
                break;
        }
    }

    /*
     * returns the current interval color for identified by passed id
     */
    public int getColorForId(final int id) {
        int colorInt;
        // An unknown id falls back to the work-time colour, so the colour dialog always has a
        // colour to preselect.
        switch (id) {
            case R.id.work_time_color_container:
                colorInt = prefs.getWorkTimeColor();
                break;
            case R.id.rest_time_color_container:
                colorInt = prefs.getRestTimeColor();
                break;
            case R.id.countdown_time_color_container:
                colorInt = prefs.getCountdownTimeColor();
                break;
            case R.id.custom_interval_color_container:
                colorInt = prefs.getCustomIntervalColor();
                break;
            default:
                colorInt = prefs.getWorkTimeColor();
                break;
        }
        return colorInt;
    }

    /**
     * shows song stuff - hides it otherwise. Depends on whether the
     * users wants sound or not
     */
    public void setSongAndVolumeVisible(final boolean visible) {
        // GONE rather than INVISIBLE, so the hidden volume and song rows take up no space in the
        // layout.
        final int visibility = visible ? View.VISIBLE : View.GONE;
        volumeContainer.setVisibility(visibility);
        volumeDivider.setVisibility(visibility);
        songNameContainer.setVisibility(visibility);
        songNameDivider.setVisibility(visibility);
    }

    public TextView getVolumeTv() {
        return volumeTv;
    }

    public TextView getSongNameContent() {
        return songNameContent;
    }

    public Preferences getPrefs() {
        return prefs;
    }

    public FirebaseAnalytics getTracker() {
        return tracker;
    }

    @OnClick(R.id.countdown)
    public void onCountdownClicked() {
        AnalyticsEvents.logEvent(
                tracker,
                "countdown_clicked"
        );
        // The stored value is in seconds and is split for the picker, e.g. 95 seconds gives 1
        // minute (95 / 60) and 35 seconds (95 % 60).
        final int seconds = prefs.getCountdownTime();
        final TimePickerBottomSheetDialog picker = TimePickerBottomSheetDialog.Companion.newInstance(
                R.string.countdown,
                TimePickerBottomSheetDialog.PickerMode.COUNTDOWN,
                seconds / 60, seconds % 60
        );
        // the picked time comes back in onActivityResult with request code 11
        picker.setTargetFragment(this, 11);
        // Each step of the chain is null-checked, so when the fragment has no manager the click
        // does nothing.
        final FragmentManager fm = getFragmentManager();
        if (fm != null) {
            final FragmentTransaction transaction = fm.beginTransaction();
            if (transaction != null) {
                final FragmentTransaction fragmentTransaction = transaction.add(picker, picker.getTag());
                if (fragmentTransaction != null) {
                    fragmentTransaction.d();
                }
            }
        }
    }

    @OnClick(R.id.round_counter)
    public void onRoundCounterClick() {
        // Flipping the switch fires onRoundCounterChanged, which saves the value. The event logs
        // the state after the flip.
        roundCounter.setChecked(!roundCounter.isChecked());
        AnalyticsEvents.logCheckedEvent(
                tracker,
                "fast_round_counter_clicked",
                roundCounter.isChecked()
        );
    }

    @OnCheckedChanged(R.id.round_counter_switch_widget)
    public void onRoundCounterChanged(final boolean checked) {
        prefs.setRoundCounterEnabled(checked);
    }

    @OnClick(R.id.notification_test)
    public void onTestIntervalClicked() {
        AnalyticsEvents.logEvent(
                tracker,
                "notification_test_clicked"
        );
        intervalNotifier.testNotification();
    }

    @OnClick(R.id.song_name)
    public void onSongNameContainerClicked() {
        // Display names are added in SongName.values() order, so a list position is also the enum
        // ordinal; both the preselection and the callback rely on that.
        final List<String> content = new ArrayList<>();
        for (final SongName songName : SongName.values()) {
            content.add(getString(songName.getDisplayedNameRes()));
        }
        // Both the unchecked and the checked state map to colorAccent, so the selection controls
        // keep the same tint either way.
        final int[][] states = {
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        final int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.colorAccent),
                ContextCompat.getColor(getContext(), R.color.colorAccent)
        };
        if (intervalDialog != null) {
            intervalDialog.dismiss();
        }
        intervalDialog = new MaterialDialog.Builder(getContext())
                .a(kotlin.h.g.d(getString(R.string.song_played)))
                .a(content)
                .a(prefs.getSongName().ordinal(),
                        (dialog, itemView, which, text) -> {
                            Logger.log(tag, "which songName -> " + which);
                            // Maps the chosen position back to the enum through the same ordering
                            // used to build the list, then refreshes the label from the stored
                            // value.
                            prefs.setSongName(SongName.values()[which]);
                            songNameContent.setText(prefs.getSongName().getDisplayedNameRes());
                            AnalyticsEvents.logValueEvent(
                                    tracker,
                                    "notification_sound_changed",
                                    prefs.getSongName().ordinal()
                            );
                            // Returning true accepts the choice passed to this callback.
                            return true;
                        })
                .c(new ColorStateList(states, colors))
                .c(R.string.choose)
                .f(android.R.string.cancel)
                .c();
    }

    @OnCheckedChanged(R.id.sound_switch_widget)
    public void onSoundChanged(final boolean checked) {
        // Besides saving the value, this shows or hides the song and volume rows. That also
        // happens when onCreateView or a container click changes the switch.
        prefs.setSoundEnabled(checked);
        setSongAndVolumeVisible(checked);
    }

    @OnCheckedChanged(R.id.vibrate_switch_widget)
    public void onVibrateChanged(final boolean checked) {
        prefs.setVibrateEnabled(checked);
    }

    @OnCheckedChanged(R.id.flashlight_switch_widget)
    public void onFlashlightChanged(final boolean checked) {
        prefs.setFlashlightEnabled(checked);
    }

    @OnClick(R.id.show_total_intervals_rounds)
    public void onShowTotalIntervalsRoundsClicked() {
        // The switch's checked-change handler saves the value; this method only flips the switch
        // and logs the resulting state.
        showtotalIntervalsRounds.setChecked(!showtotalIntervalsRounds.isChecked());
        AnalyticsEvents.logCheckedEvent(
                tracker,
                "show_total_intervals_rounds_clicked",
                showtotalIntervalsRounds.isChecked()
        );
    }

    @OnCheckedChanged(R.id.show_total_intervals_rounds_switch_widget)
    public void onShowTotalIntervalsRoundsChanged(final boolean checked) {
        prefs.setShowTotalIntervalsRounds(checked);
    }

    @OnClick(R.id.rounds_done_counter)
    public void onShowroundsDoneClicked() {
        // Persisted by onShowRoundsDoneChanged once the switch flips.
        showRoundsDone.setChecked(!showRoundsDone.isChecked());
        AnalyticsEvents.logCheckedEvent(
                tracker,
                "show_rounds_done_clicked",
                showRoundsDone.isChecked()
        );
    }

    @OnCheckedChanged(R.id.rounds_done_counter_switch_widget)
    public void onShowRoundsDoneChanged(final boolean checked) {
        prefs.setShowRoundsDone(checked);
    }

    @OnClick(R.id.skip_last_rest_interval)
    public void onSkipLastRestIntervalClicked() {
        // Persisted by onSkipLastRestIntervalChanged once the switch flips.
        skipLastRestInterval.setChecked(!skipLastRestInterval.isChecked());
        AnalyticsEvents.logCheckedEvent(
                tracker,
                "skip_last_rest_interval_clicked",
                skipLastRestInterval.isChecked()
        );
    }

    @OnCheckedChanged(R.id.skip_last_rest_interval_switch_widget)
    public void onSkipLastRestIntervalChanged(final boolean checked) {
        prefs.setSkipLastRestInterval(checked);
    }

    @OnClick(R.id.count_down_instead_of_up)
    public void onCountDownInsteadOfUpClicked() {
        // Persisted by onCountDownInsteadOfUpChanged once the switch flips.
        countDownInsteadOfUp.setChecked(!countDownInsteadOfUp.isChecked());
        AnalyticsEvents.logCheckedEvent(
                tracker,
                "count_down_instead_of_up",
                countDownInsteadOfUp.isChecked()
        );
    }

    @OnCheckedChanged(R.id.count_down_instead_of_up_switch_widget)
    public void onCountDownInsteadOfUpChanged(final boolean checked) {
        prefs.setCountDownInsteadOfUp(checked);
    }

    @OnClick({
            R.id.flashlight_container,
            R.id.sound_container,
            R.id.vibrate_container
    })
    public void onNotificationContainerClicked(View v) {
        // Each branch logs the negated current state, which is the value about to be set, and then
        // flips the switch. The flip triggers the matching change handler that saves it, and for
        // sound it also updates the visibility of the song rows.
        switch (v.getId()) {
            case R.id.flashlight_container:
                AnalyticsEvents.logNotificationChanged(
                        tracker,
                        "flashlight",
                        !flashlightNotification.isChecked()
                );
                flashlightNotification.setChecked(!flashlightNotification.isChecked());
                break;
            case R.id.sound_container:
                AnalyticsEvents.logNotificationChanged(
                        tracker,
                        "sound",
                        !soundNotification.isChecked()
                );
                soundNotification.setChecked(!soundNotification.isChecked());
                break;
            case R.id.vibrate_container:
                AnalyticsEvents.logNotificationChanged(
                        tracker,
                        "vibrate",
                        !vibrateNotification.isChecked()
                );
                vibrateNotification.setChecked(!vibrateNotification.isChecked());
                break;
            default:
                break;
        }
    }

    @OnClick({
            R.id.work_time_color_container,
            R.id.rest_time_color_container,
            R.id.countdown_time_color_container,
            R.id.custom_interval_color_container,
    })
    public void onIntervalColorClicked(final View v) {
        // Clears any colour dialog still held under the old tag, so repeated clicks do not stack
        // dialogs.
        removeIntervalDialog();
        // The colour picked from the colour array is preselected for the clicked container;
        // getColorForId falls back to the work colour for unknown ids.
        final SpectrumDialog dialog = new SpectrumDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .a(R.string.select_a_color)
                .e(R.array.intervals_colors)
                .f(getColorForId(v.getId()))
                .d(android.R.string.cancel)
                .a(false)
                .b(2)
                .c(android.R.string.ok)
                .a((SpectrumDialog.OnColorSelectedListener) (result, color) -> {
                    Logger.log(tag, "result: " + result + " - color: " + color);
                    // The callback also runs when the dialog ends without a choice; only a
                    // positive result stores and previews the colour.
                    if (result) {
                        setColorForId(v.getId(), color);
                    }
                })
                .a();
        // The same tag is reused for every colour dialog, so removeIntervalDialog can always find
        // the latest one.
        dialogTag = tag + "ColorDialog";
        getChildFragmentManager()
                .beginTransaction()
                .add(dialog, dialogTag)
                .d();
    }

    @OnCheckedChanged(R.id.save_score_switch_widget)
    public void onSaveScoreAutoChanged(final boolean checked) {
        // Persists the switch state whether it changed through onSaveScoreAutoClicked or directly
        // on the switch.
        prefs.setSaveScoreAuto(checked);
    }

    @OnClick(R.id.save_score_auto)
    public void onSaveScoreAutoClicked() {
        saveScoreAuto.setChecked(!saveScoreAuto.isChecked());
        AnalyticsEvents.logCheckedEvent(
                tracker,
                "save_score_auto_clicked",
                saveScoreAuto.isChecked()
        );
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves the stored countdown untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 11) {
                // If the "key_time" extra is absent, the current countdown is used as the default,
                // so the write below stores the same value.
                final int countDownTimeInSeconds = data.getIntExtra(
                        "key_time",
                        prefs.getCountdownTime()
                );
                Logger.log(tag, "onTimePicked() - " + countDownTimeInSeconds);
                prefs.setCountdownTime(countDownTimeInSeconds);
                // Reformats from the stored value, so the label matches what prefs now holds.
                countDown.setText(TimeFormatter.formatTime(
                        prefs.getCountdownTime(),
                        getContext()
                ));
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreateView, because that method reads prefs immediately.
        AppSingleton.Companion.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView =
                inflater.inflate(
                        R.layout.fragment_timer_settings,
                        container,
                        false
                );
        // Binding attaches the click and checked-change listeners, so every setChecked call below
        // that changes a switch also runs its handler and writes the just-read value back to
        // prefs.
        ButterKnife.bind(this, rootView);
        countDown.setText(TimeFormatter.formatTime(
                prefs.getCountdownTime(),
                getContext()
        ));
        roundCounter.setChecked(prefs.isRoundCounterEnabled());
        showtotalIntervalsRounds.setChecked(prefs.isShowTotalIntervalsRounds());
        showRoundsDone.setChecked(prefs.isShowRoundsDone());
        skipLastRestInterval.setChecked(prefs.isSkipLastRestInterval());
        countDownInsteadOfUp.setChecked(prefs.isCountDownInsteadOfUp());
        updateRoundCounterLabels();
        final boolean isSoundEnabled = prefs.isSoundEnabled();
        soundNotification.setChecked(isSoundEnabled);
        songNameContent.setText(prefs.getSongName().getDisplayedNameRes());
        // Applied directly as well, because setChecked fires onSoundChanged only when the state
        // actually changes.
        setSongAndVolumeVisible(isSoundEnabled);
        final int volume = prefs.getVolume();
        volumeTv.setText(String.valueOf(volume));
        // The max is set before the progress, so a stored volume above the default max is not
        // clamped.
        volumeSeekbar.setMax(prefs.getMaxVolume());
        // The animated setProgress overload is used only where it is supported; otherwise the
        // plain overload is used.
        if (IntervalUtils.IntervalsBuilder.isAnimatedProgressSupported()) {
            volumeSeekbar.setProgress(volume, true);
        } else {
            volumeSeekbar.setProgress(volume);
        }
        // Every emitted progress value updates volumeTv immediately, before the 100 millisecond
        // timing step. prefs.setVolume runs only on the values that pass that step, on the main
        // thread.
        volumeSubscription = com.a.a.d.c.a(volumeSeekbar)
                .a((Consumer<Integer>) currentVolume -> volumeTv.setText(String.valueOf(currentVolume)))
                .b(100, TimeUnit.MILLISECONDS)
                .a(AndroidSchedulers.mainThread())
                .b(newProgress -> {
                    Logger.log(tag, "Got new sound progress: " + newProgress);
                    prefs.setVolume(newProgress);
                });
        vibrateNotification.setChecked(prefs.isVibrateEnabled());
        flashlightNotification.setChecked(prefs.isFlashlightEnabled());
        // Both the flashlight row and its label are hidden when the device does not support the
        // flashlight.
        for (View view : flashLightSettings) {
            view.setVisibility(
                    IntervalUtils.IntervalsBuilder.isFlashlightSupported()
                            ? View.VISIBLE
                            : View.GONE
            );
        }
        // Colors
        workTimeColor.setColorFilter(prefs.getWorkTimeColor());
        restTimeColor.setColorFilter(prefs.getRestTimeColor());
        countdownTimeColor.setColorFilter(prefs.getCountdownTimeColor());
        customIntervalColor.setColorFilter(prefs.getCustomIntervalColor());
        saveScoreAuto.setChecked(prefs.isSaveScoreAuto());
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Dialogs, the notifier and the volume stream are released here, when the fragment is
        // destroyed rather than when its view is.
        removeIntervalDialog();
        if (intervalDialog != null) {
            intervalDialog.dismiss();
        }
        intervalNotifier.release();
        if (volumeSubscription != null) {
            volumeSubscription.C_();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics on every resume, using the class tag as the screen
        // class.
        tracker.setCurrentScreen(
                getActivity(),
                "timer_settings_fragment",
                tag
        );
    }

}
