/*
 * Shows and edits the timer settings held in the injected WorkoutPrefs. onViewCreated first copies
 * each stored value into its switch, label, slider or color circle, and only then attaches
 * listeners, so filling the screen writes nothing back. Row taps flip the matching switch and log
 * analytics, while the switch's checked-change listener is what writes the preference. The volume
 * slider, song list, color chooser and countdown dialog each write their own preference and
 * refresh their own label. Views come from a lookup cache that is cleared with the view, and the
 * tracked dialog and slider subscription are released on teardown.
 */
package app.settings2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.SongName;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.FeedbackController;
import app.billing.SdkVersion;
import app.billing.WorkoutPrefs;
import app.ui.picker.TimeInputDialog;
import app.ui.picker.TimerMode;
import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.widget.RxSeekBar;
import io.reactivex.disposables.Disposable;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Timer settings screen: counters, sounds, notifications and interval colors.
 */
public final class SettingsFragment extends Fragment {

    /**
     * Filled by the component injection in onCreate, so it is null until then and every getPrefs()
     * caller must run after onCreate.
     */
    @Inject
    public WorkoutPrefs prefs;
    /**
     * Plays the test notification and has its effects stopped in onDestroy.
     */
    @Inject
    public FeedbackController intervalNotifier;
    /**
     * Receives the screen name in onResume and the click and toggle events logged by the row
     * handlers.
     */
    @Inject
    public FirebaseAnalytics tracker;
    /**
     * Subscription to the volume slider's changes; it is created in onViewCreated and disposed in
     * both onDestroyView and onDestroy.
     */
    private Disposable sliderDisposable;
    /**
     * The last song or color dialog shown, kept so that it can be dismissed when another opens or
     * the fragment is destroyed.
     */
    private MaterialDialog activeDialog;
    /**
     * Maps a view id to its found view for findChildView; an entry is valid only for the current
     * view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SettingsFragment() {
        // Passing the layout to the Fragment constructor lets the default onCreateView inflate it,
        // so no onCreateView override is needed.
        super(R.layout.fragment_timer_settings);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the fragment is destroyed is dismissed here so that it does
        // not outlive its host.
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        // Stops any sound or effect still running, for example one started by the test
        // notification button.
        getIntervalNotifier().stopEffects();
        if (sliderDisposable != null) {
            sliderDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The slider callbacks touch views from this hierarchy, so they are cut off before the
        // views go away.
        if (sliderDisposable != null) {
            sliderDisposable.dispose();
        }
        super.onDestroyView();
        // Cleared after the hierarchy is destroyed so that a later onViewCreated does not get
        // views from the old layout back out of the cache.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics each time it becomes visible, not just on its first
        // creation.
        AnalyticsUtilsKt.setCurrentScreen(
                getTracker(), requireActivity(), "timer_settings_fragment");
    }

    /**
     * Fills all settings from the preferences and wires their listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fails fast if the fragment is not attached, since the formatter below needs a Context.
        Context context = Objects.requireNonNull(getContext());
        ((TextView) findChildView(ViewIds.countdown_time)).setText(
                FormatKt.formatMinutesSeconds(getPrefs().getCountDownTime(), context));

        ((SwitchCompat) findChildView(ViewIds.save_fast_round_counter))
                .setChecked(getPrefs().isFastRoundCounter());
        ((SwitchCompat) findChildView(ViewIds.show_total_intervals_rounds))
                .setChecked(getPrefs().isShowTotalIntervalsRounds());
        ((SwitchCompat) findChildView(ViewIds.show_rounds_done))
                .setChecked(getPrefs().isShowRoundsDone());
        ((SwitchCompat) findChildView(ViewIds.skip_rest_switch))
                .setChecked(getPrefs().isSkipLastRest());
        ((SwitchCompat) findChildView(ViewIds.countdown_instead_of_up_switch))
                .setChecked(getPrefs().isCountDownInsteadOfUp());

        // Builds the "+1 · tap" and "-1 · long press" hint texts from string resources.
        updateClickHintLabels();

        // Read once and used for both the switch and the visibility of the volume and song rows,
        // so that the two start out consistent.
        boolean soundsEnabled = getPrefs().isSoundNotificationEnabled();
        ((SwitchCompat) findChildView(ViewIds.save_sound_notification))
                .setChecked(soundsEnabled);
        ((TextView) findChildView(ViewIds.song_name_content))
                .setText(getPrefs().getSongName().getDisplayedNameRes());

        // Hides the volume and song rows when sound is off; later changes go through
        // setSoundNotificationSetting.
        setSoundControlsVisible(soundsEnabled);

        // The same stored value sets both the percentage label and the slider position.
        int soundVolume = getPrefs().getSoundVolume();
        ((TextView) findChildView(ViewIds.current_sound_percentage))
                .setText(String.valueOf(soundVolume));

        ((AppCompatSeekBar) findChildView(ViewIds.sound_volume)).setMax(getPrefs().getMaxSoundVolume());
        // The animated setProgress(int, boolean) overload exists only from API 24, so older
        // devices use the plain setter.
        if (SdkVersion.isNougatOrLater()) {
            ((AppCompatSeekBar) findChildView(ViewIds.sound_volume)).setProgress(soundVolume, true);
        } else {
            ((AppCompatSeekBar) findChildView(ViewIds.sound_volume)).setProgress(soundVolume);
        }
        // The label follows every change, the preference is only written once the slider settles
        sliderDisposable = RxSeekBar.changes((AppCompatSeekBar) findChildView(ViewIds.sound_volume))
                .doOnNext(progress -> ((TextView) findChildView(ViewIds.current_sound_percentage))
                        .setText(String.valueOf(progress)))
                .debounce(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newProgress -> {
                    // Debounced, so a drag usually stores only the value where the slider came to
                    // rest.
                    Logger.log("Got new sound progress: " + newProgress);
                    // The write runs on the main thread because of observeOn above.
                    getPrefs().setSoundVolume(newProgress);
                });

        ((SwitchCompat) findChildView(ViewIds.vibration_switch)).setChecked(
                getPrefs().isVibrationEnabled());

        ((SwitchCompat) findChildView(ViewIds.flashlight_switch)).setChecked(
                getPrefs().isFlashlightEnabled());

        // The flashlight row and its separator are shown only when
        // SdkVersion.isMarshmallowOrLater() returns true, and are otherwise removed from the
        // layout.
        Arrays.asList(new View[] {
                (ConstraintLayout) findChildView(ViewIds.flashlight_container),
                findChildView(ViewIds.flashlight_separator)
        }).forEach(item ->
                item.setVisibility(SdkVersion.isMarshmallowOrLater()
                        ? View.VISIBLE
                        : View.GONE));

        ((ImageView) findChildView(ViewIds.work_interval_color_circle))
                .setColorFilter(getPrefs().getColorWorkInterval());
        ((ImageView) findChildView(ViewIds.rest_interval_color_circle))
                .setColorFilter(getPrefs().getColorRest());
        ((ImageView) findChildView(ViewIds.countdown_interval_color_circle))
                .setColorFilter(getPrefs().getColorCountdownInterval());
        ((ImageView) findChildView(ViewIds.custom_interval_color_circle))
                .setColorFilter(getPrefs().getColorCustomInterval());

        ((SwitchCompat) findChildView(ViewIds.save_score_auto)).setChecked(
                getPrefs().isSaveScoreAuto());

        ((LinearLayout) findChildView(ViewIds.countdown_container)).setOnClickListener(
                v -> onCountdownClick());

        ((LinearLayout) findChildView(ViewIds.fast_round_counter_layout)).setOnClickListener(
                v -> onFastRoundCounterClick());

        ((SwitchCompat) findChildView(ViewIds.save_fast_round_counter)).setOnCheckedChangeListener(
                (btn, value) -> setFastRoundCounterSetting(value));

        // All four color rows share one handler, which finds out which color to edit from the
        // clicked view's id.
        Arrays.asList(new ConstraintLayout[] {
                (ConstraintLayout) findChildView(ViewIds.work_interval_color_container),
                (ConstraintLayout) findChildView(ViewIds.rest_interval_color_container),
                (ConstraintLayout) findChildView(ViewIds.countdown_time_color_container),
                (ConstraintLayout) findChildView(ViewIds.custom_interval_color_container)
        }).forEach(container -> {
            // The clicked container is passed on, so its id decides both the preselected color and
            // the preference that the pick is written to.
            container.setOnClickListener(clicked -> {
                showColorPicker(clicked);
            });
        });

        ((LinearLayout) findChildView(ViewIds.show_total_intervals_rounds_layout)).setOnClickListener(
                v -> onShowTotalRowClick());
        ((SwitchCompat) findChildView(ViewIds.show_total_intervals_rounds)).setOnCheckedChangeListener(
                (btn, value) -> setShowTotalSetting(value));
        ((LinearLayout) findChildView(ViewIds.show_rounds_done_layout)).setOnClickListener(
                v -> toggleRoundsDone());
        ((SwitchCompat) findChildView(ViewIds.show_rounds_done)).setOnCheckedChangeListener(
                (btn, value) -> setShowRoundsDoneSetting(value));

        ((LinearLayout) findChildView(ViewIds.skip_rest_switch_layout)).setOnClickListener(
                v -> onSkipLastRestClick());
        ((SwitchCompat) findChildView(ViewIds.skip_rest_switch)).setOnCheckedChangeListener(
                (btn, value) -> setSkipLastRestSetting(value));

        ((LinearLayout) findChildView(ViewIds.countdown_instead_of_up_layout)).setOnClickListener(
                v -> onCountDownRowClick());
        ((SwitchCompat) findChildView(ViewIds.countdown_instead_of_up_switch)).setOnCheckedChangeListener(
                (btn, value) -> setCountDownSetting(value));

        ((MaterialButton) findChildView(ViewIds.notification_test)).setOnClickListener(
                v -> sendTestNotificationInternal());

        // Tapping anywhere on these three rows flips the switch inside them through
        // onContainerTapped.
        Arrays.asList(new ConstraintLayout[] {
                (ConstraintLayout) findChildView(ViewIds.sound_container),
                (ConstraintLayout) findChildView(ViewIds.vibrate_container),
                (ConstraintLayout) findChildView(ViewIds.flashlight_container)
        }).forEach(container -> {
            container.setOnClickListener(clicked -> {
                onContainerTapped(clicked);
            });
        });

        ((SwitchCompat) findChildView(ViewIds.vibration_switch)).setOnCheckedChangeListener(
                (btn, value) -> setVibrateEnabled(value));
        ((SwitchCompat) findChildView(ViewIds.save_sound_notification)).setOnCheckedChangeListener(
                (btn, value) -> setSoundNotificationSetting(value));
        ((SwitchCompat) findChildView(ViewIds.flashlight_switch)).setOnCheckedChangeListener(
                (btn, value) -> setFlashlightEnabled(value));

        ((ConstraintLayout) findChildView(ViewIds.song_layout)).setOnClickListener(
                v -> showSongPicker(v));

        ((LinearLayout) findChildView(ViewIds.save_score_auto_layout)).setOnClickListener(
                v -> onSaveScoreAutoClick());

        ((SwitchCompat) findChildView(ViewIds.save_score_auto)).setOnCheckedChangeListener(
                (btn, value) -> setSaveScoreAutoSetting(value));
    }

    // ===================== Hint labels =====================

    private void updateClickHintLabels() {
        ((MaterialButton) findChildView(ViewIds.click_hint_button)).setText(
                String.format("+1 · %s", getString(R.string.clic)));
        ((MaterialButton) findChildView(ViewIds.long_press_hint_button)).setText(
                String.format("-1 · %s", getString(R.string.long_press)));
    }

    // ===================== Sound controls visibility =====================

    private void setSoundControlsVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden rows take no space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        ((ConstraintLayout) findChildView(ViewIds.sound_volume_layout)).setVisibility(visibility);
        findChildView(ViewIds.sound_volume_separator).setVisibility(visibility);
        ((ConstraintLayout) findChildView(ViewIds.song_layout)).setVisibility(visibility);
        findChildView(ViewIds.song_separator).setVisibility(visibility);
    }

    // ===================== Notification containers =====================

    private void onContainerTapped(View view) {
        // Dispatches on the tapped container's id; each case logs the value the switch is about to
        // take, then flips it, and the switch listener stores the preference.
        switch (view.getId()) {
            case R.id.flashlight_container: {
                // The logged value is the negation of the current state, which is the state the
                // switch will have after the next statement.
                AnalyticsUtilsKt.logNotificationClicked(getTracker(),
                        "flashlight",
                        !((SwitchCompat) findChildView(ViewIds.flashlight_switch)).isChecked());
                ((SwitchCompat) findChildView(ViewIds.flashlight_switch)).setChecked(
                        !((SwitchCompat) findChildView(ViewIds.flashlight_switch)).isChecked());
                break;
            }

            case R.id.sound_container: {
                AnalyticsUtilsKt.logNotificationClicked(getTracker(),
                        "sound",
                        !((SwitchCompat) findChildView(ViewIds.save_sound_notification)).isChecked());
                ((SwitchCompat) findChildView(ViewIds.save_sound_notification)).setChecked(
                        !((SwitchCompat) findChildView(ViewIds.save_sound_notification)).isChecked());
                break;
            }

            case R.id.vibrate_container: {
                AnalyticsUtilsKt.logNotificationClicked(getTracker(),
                        "vibrate",
                        !((SwitchCompat) findChildView(ViewIds.vibration_switch)).isChecked());
                ((SwitchCompat) findChildView(ViewIds.vibration_switch)).setChecked(
                        !((SwitchCompat) findChildView(ViewIds.vibration_switch)).isChecked());
                break;
            }

            // Any other id is ignored.
            default:
                break;
        }
    }

    // ===================== Song picker =====================

    private void showSongPicker(View view) {
        // Labels are built in SongName.values() order, so the list index chosen later maps
        // straight back to the enum constant.
        List<String> songs = new ArrayList<>();
        for (SongName songName : SongName.values()) {
            songs.add(getString(songName.getDisplayedNameRes()));
        }
        // Only one dialog, song or color, is kept open and tracked at a time.
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        // A fresh modal dialog is built on each tap; it needs an attached Context.
        MaterialDialog builder = new MaterialDialog(
                Objects.requireNonNull(getContext()), ModalDialog.INSTANCE);
        builder.title(
                null,
                StringsKt.capitalize(getString(R.string.song_played)));
        // The stored song's ordinal preselects its row; for example, a stored song with ordinal 2
        // marks the third label.
        DialogSingleChoiceExtKt.listItemsSingleChoice(builder,
                null,
                songs,
                null,
                getPrefs().getSongName().ordinal(),
                true,
                -1,
                -1,
                (materialDialog, which, text) -> {
                    Logger.log("which songName -> " + which);
                    // Stores the song at once, when the item is picked.
                    getPrefs().setSongName(SongName.values()[which]);
                    ((TextView) view.findViewById(R.id.song_name_content))
                            .setText(getPrefs().getSongName().getDisplayedNameRes());

                    AnalyticsUtilsKt.logIntEvent(getTracker(),
                            "notification_sound_changed",
                            getPrefs().getSongName().ordinal());

                    // Kotlin function types must return Unit, so the lambda hands back
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
        builder.positiveButton(
                R.string.choose,
                null,
                null);
        builder.negativeButton(
                android.R.string.cancel,
                null,
                null);
        builder.show();
        // Remembered so that a later picker or onDestroy can dismiss it.
        activeDialog = builder;
    }

    // ===================== setXSetting methods & row click handlers =====================

    private void setSoundNotificationSetting(boolean enabled) {
        // The switch listener both saves the choice and updates the dependent rows.
        getPrefs().setSoundNotificationEnabled(enabled);

        // Shows or hides the volume and song rows to match the new state.
        setSoundControlsVisible(enabled);
    }

    private void sendTestNotificationInternal() {
        AnalyticsUtilsKt.logEvent(getTracker(),
                "notification_test_clicked",
                null,
                2,
                null);
        // Lets the user hear and feel the current sound, vibration and flashlight choices without
        // starting a workout.
        getIntervalNotifier().playMedium();
    }

    private void setVibrateEnabled(boolean enabled) {
        getPrefs().setVibrationEnabled(enabled);
    }

    private void onCountdownClick() {
        AnalyticsUtilsKt.logEvent(getTracker(),
                "countdown_clicked",
                null,
                2,
                null);
        // Stored in whole seconds and split into minutes and seconds for the dialog; for example,
        // 95 gives minutes 1 and seconds 35.
        int countdownSeconds = getPrefs().getCountDownTime();
        Context context = Objects.requireNonNull(getContext());
        CountdownCallback callback = new CountdownCallback();
        String title = getString(R.string.countdown);
        int minutes = countdownSeconds / 60;
        int seconds = countdownSeconds % 60;

        // The chosen value comes back through CountdownCallback, which saves it and refreshes the
        // label.
        new TimeInputDialog(context, callback, title,
                minutes,
                seconds,
                0,
                TimerMode.COUNTDOWN, null, 160, null).show();
    }

    private void setFlashlightEnabled(boolean enabled) {
        getPrefs().setFlashlightEnabled(enabled);
    }

    public void setFastRoundCounterSetting(boolean enabled) {
        getPrefs().setFastRoundCounter(enabled);
    }

    /**
     * Flipping the switch fires its checked-change listener, which writes the preference, so this
     * handler only toggles it and logs the event.
     */
    public void onFastRoundCounterClick() {
        ((SwitchCompat) findChildView(ViewIds.save_fast_round_counter)).setChecked(
                !((SwitchCompat) findChildView(ViewIds.save_fast_round_counter)).isChecked());
        // Reads the switch after the flip, so the logged value is the new state.
        AnalyticsUtilsKt.logToggleEvent(getTracker(), "fast_round_counter_clicked",
                ((SwitchCompat) findChildView(ViewIds.save_fast_round_counter)).isChecked());
    }

    public void setSaveScoreAutoSetting(boolean enabled) {
        getPrefs().setSaveScoreAuto(enabled);
    }

    /**
     * Same toggle-then-log pattern as the other rows; the switch listener stores the value.
     */
    public void onSaveScoreAutoClick() {
        ((SwitchCompat) findChildView(ViewIds.save_score_auto)).setChecked(
                !((SwitchCompat) findChildView(ViewIds.save_score_auto)).isChecked());
        AnalyticsUtilsKt.logToggleEvent(getTracker(), "save_score_auto_clicked",
                ((SwitchCompat) findChildView(ViewIds.save_score_auto)).isChecked());
    }

    public void setShowRoundsDoneSetting(boolean enabled) {
        getPrefs().setShowRoundsDone(enabled);
    }

    public void setShowTotalSetting(boolean enabled) {
        getPrefs().setShowTotalIntervalsRounds(enabled);
    }

    /**
     * Toggles the switch, whose listener saves the setting, then logs the resulting state.
     */
    public void onShowTotalRowClick() {
        ((SwitchCompat) findChildView(ViewIds.show_total_intervals_rounds)).setChecked(
                !((SwitchCompat) findChildView(ViewIds.show_total_intervals_rounds)).isChecked());
        AnalyticsUtilsKt.logToggleEvent(getTracker(),
                "show_total_intervals_rounds_clicked",
                ((SwitchCompat) findChildView(ViewIds.show_total_intervals_rounds)).isChecked());
    }

    /**
     * Its listener calls setShowRoundsDoneSetting, so the preference follows the flip.
     */
    public void toggleRoundsDone() {
        ((SwitchCompat) findChildView(ViewIds.show_rounds_done)).setChecked(
                !((SwitchCompat) findChildView(ViewIds.show_rounds_done)).isChecked());
        AnalyticsUtilsKt.logToggleEvent(getTracker(), "show_rounds_done_clicked",
                ((SwitchCompat) findChildView(ViewIds.show_rounds_done)).isChecked());
    }

    public void setSkipLastRestSetting(boolean enabled) {
        getPrefs().setSkipLastRest(enabled);
    }

    /**
     * The preference is written by setSkipLastRestSetting through the switch listener.
     */
    public void onSkipLastRestClick() {
        ((SwitchCompat) findChildView(ViewIds.skip_rest_switch)).setChecked(
                !((SwitchCompat) findChildView(ViewIds.skip_rest_switch)).isChecked());
        AnalyticsUtilsKt.logToggleEvent(getTracker(), "skip_last_rest_interval_clicked",
                ((SwitchCompat) findChildView(ViewIds.skip_rest_switch)).isChecked());
    }

    /**
     * Writes happen in setCountDownSetting, which the switch listener calls after this flip.
     */
    public void onCountDownRowClick() {
        ((SwitchCompat) findChildView(ViewIds.countdown_instead_of_up_switch)).setChecked(
                !((SwitchCompat) findChildView(ViewIds.countdown_instead_of_up_switch)).isChecked());
        AnalyticsUtilsKt.logToggleEvent(getTracker(), "count_down_instead_of_up",
                ((SwitchCompat) findChildView(ViewIds.countdown_instead_of_up_switch)).isChecked());
    }

    // ===================== Color picker =====================

    /**
     * Shows a color chooser for the tapped interval color row.
     */
    public void showColorPicker(View view) {
        // The palette offered comes from a resource integer array of colors.
        int[] rawColors = getResources().getIntArray(R.array.intervals_colors);
        MaterialDialog dialog = new MaterialDialog(
                Objects.requireNonNull(getContext()), ModalDialog.INSTANCE);
        dialog.title(
                R.string.select_a_color,
                null);
        // The current color for the tapped row is preselected through colorForId.
        DialogColorChooserExtKt.colorChooser(dialog,
                rawColors,
                null,
                colorForId(view.getId()),
                false,
                true,
                false,
                false,
                (materialDialog, which) -> {
                    // The row's id decides which color preference the pick goes into.
                    onColorPicked(view.getId(), which);
                    return Unit.INSTANCE;
                });
        dialog.positiveButton(
                R.string.choose,
                null,
                null);
        dialog.negativeButton(
                android.R.string.cancel,
                null,
                null);
        dialog.show();
        // Replaces the tracked dialog so that onDestroy dismisses this one.
        activeDialog = dialog;
    }

    /**
     * Maps a color container id to its stored color.
     */
    public int colorForId(int id) {
        switch (id) {
            case R.id.work_time_color_container:
                return getPrefs().getColorWorkInterval();
            case R.id.rest_time_color_container:
                return getPrefs().getColorRest();
            case R.id.countdown_time_color_container:
                return getPrefs().getColorCountdownInterval();
            case R.id.custom_interval_color_container:
                return getPrefs().getColorCustomInterval();
            // Ids that match no case fall back to the work interval color.
            default:
                return getPrefs().getColorWorkInterval();
        }
    }

    /**
     * Called from onDestroyView once the cached views belong to a destroyed hierarchy.
     */
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the view with the given id from the cache, or looks it up in the current root and
     * caches it. It returns null if there is no root view yet or the id is not found, and misses
     * are not cached, so a later call tries again.
     */
    public View findChildView(int resourceId) {
        Map<Integer, View> map = viewCache;

        View viewFindViewById = map.get(resourceId);
        // Only a cache miss reaches the real lookup.
        if (viewFindViewById == null) {
            View view = getView();
            if (view != null) {
                viewFindViewById = view.findViewById(resourceId);
                // Only found views are cached; a null is never stored.
                if (viewFindViewById != null) {
                    map.put(resourceId, viewFindViewById);
                    return viewFindViewById;
                }
            }
            viewFindViewById = null;
        }
        return viewFindViewById;
    }

    /**
     * Saves the picked color for the container id, then tints that row's circle with the value
     * read back from the preferences.
     */
    public void onColorPicked(int id, int color) {
        switch (id) {
            case R.id.work_time_color_container:
                getPrefs().setColorWorkInterval(color);
                ((ImageView) findChildView(ViewIds.work_interval_color_circle))
                        .setColorFilter(getPrefs().getColorWorkInterval());
                return;
            case R.id.rest_time_color_container:
                getPrefs().setColorRestInterval(color);
                ((ImageView) findChildView(ViewIds.rest_interval_color_circle))
                        .setColorFilter(getPrefs().getColorRest());
                return;
            case R.id.countdown_time_color_container:
                getPrefs().setColorCountdownInterval(color);
                ((ImageView) findChildView(ViewIds.countdown_interval_color_circle))
                        .setColorFilter(getPrefs().getColorCountdownInterval());
                return;
            case R.id.custom_interval_color_container:
                getPrefs().setColorCustomInterval(color);
                ((ImageView) findChildView(ViewIds.custom_interval_color_circle))
                        .setColorFilter(getPrefs().getColorCustomInterval());
                return;
            // Unknown ids leave both the preferences and the circles unchanged.
            default:
                return;
        }
    }

    /**
     * Accessors for the injected fields; each one returns null if called before onCreate has run
     * the injection.
     */
    public final FeedbackController getIntervalNotifier() {
        return intervalNotifier;
    }

    public final WorkoutPrefs getPrefs() {
        return prefs;
    }

    public final FirebaseAnalytics getTracker() {
        return tracker;
    }

    public void setCountDownSetting(boolean enabled) {
        getPrefs().setCountDownInsteadOfUp(enabled);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @Inject fields; this must come before onViewCreated, which reads the
        // preferences right away.
        AppSingleton.Companion.getComponent().inject(this);
    }

    /**
     * Stores the countdown picked in the time dialog and refreshes its label.
     */
    private final class CountdownCallback implements Function1<Integer, Unit> {
        /**
         * Invoked by TimeInputDialog with the chosen total in seconds.
         */
        @Override
        public Unit invoke(Integer newCountdownSeconds) {
            // The label is then formatted from the stored value, so it shows exactly what was
            // saved.
            getPrefs().setCountDownTime(newCountdownSeconds);
            Context context = Objects.requireNonNull(getContext());
            ((TextView) findChildView(ViewIds.countdown_time)).setText(
                    FormatKt.formatMinutesSeconds(getPrefs().getCountDownTime(), context));
            return Unit.INSTANCE;
        }
    }
}
