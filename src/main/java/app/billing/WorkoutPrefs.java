/*
 * Wraps one private SharedPreferences file in typed getters and setters. Each getter reads a fixed
 * key with a default for when nothing is stored, and each setter writes asynchronously through
 * apply(). Enum settings are stored as ordinals and read back by indexing values(), so the order
 * of those enums must stay fixed. Besides plain settings, it keeps counters that drive the rating
 * popup, the interstitial cadence and the ranking of launcher shortcuts, and compares them with
 * limits read from RemoteConfigValues. Default colours and the accent colour are resolved from app
 * resources through the application context.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.syvevex.crossfittimer.models.Shortcut;
import com.syvevex.crossfittimer.models.ShortcutsFrequency;
import com.syvevex.crossfittimer.models.SongName;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.WorkoutSorting;
import com.syvevex.intervaltimer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings and counters, kept in one SharedPreferences file. Several screens of
 * different ages name the same setting differently; those names all read and write one key.
 */
public class WorkoutPrefs {
    /**
     * Name of the preferences file; renaming it would leave every stored value behind in the old
     * file.
     */
    private static final String FILE = "workout_prefs";
    private static final String ADS_PURCHASE_TOKEN = "ads_purchase_token";
    private static final String DARK_MODE = "has_dark_mode";
    private static final String SOUND_NOTIFICATION = "sound_notification";
    private static final String VIBRATION = "vibration";
    private static final String FLASHLIGHT = "flashlight";
    private static final String SOUND_VOLUME = "sound_volume";
    private static final String SONG_NAME = "song_name";
    private static final String COUNTDOWN_TIME = "countdown_time";
    private static final String FAST_ROUND_COUNTER = "fast_round_counter";
    private static final String SHOW_TOTAL_INTERVALS_ROUNDS = "show_total_rounds_intervals";
    private static final String SHOW_ROUNDS_DONE = "show_rounds_done";
    private static final String SKIP_LAST_REST = "skip_last_rest_interval";
    private static final String COUNT_DOWN_INSTEAD_OF_UP = "count_down_instead_of_up";
    private static final String SAVE_SCORE_AUTO = "save_score_auto";
    private static final String COLOR_WORK = "color_work_interval";
    private static final String COLOR_REST = "color_rest_interval";
    private static final String COLOR_COUNTDOWN = "color_countdown_interval";
    private static final String COLOR_CUSTOM = "color_custom_interval";
    private static final String WEIGHT_UNIT = "weight_unit";
    private static final String COMPTRAIN_DAILY_NOTIFICATION = "comptrain_daily_notification";
    private static final String LAST_EXPORT_DATE = "last_export_date";
    private static final String LAST_IMPORT_DATE = "last_import_date";
    private static final String UPDATE_NEWS_SHOWN = "update_news_shown";
    /**
     * Prefix of per-item keys: the key is this prefix followed by the name passed to
     * isFeatureEnabled or setFeatureEnabled.
     */
    private static final String FEATURE = "feature_";
    private static final String HAS_RATED = "has_rated";
    private static final String FINISHED_WORKOUTS = "finished_workouts";
    private static final String TIMER_STARTED = "timer_started";
    private static final String WORKOUT_DETAILS_SEEN = "workout_detail_seen";
    /**
     * Prefix followed by a WorkoutType name, giving one long counter per timer type.
     */
    private static final String SHORTCUT_FREQUENCY = "shortcut_frequency_";
    private static final String LAST_MODE_INDEX = "last_mode_index";
    private static final String AMRAP_WORK_TIME = "amrap_work_time";
    private static final String EMOM_WORK_TIME = "emom_work_time";
    private static final String EMOM_ROUNDS = "emom_rounds";
    private static final String FOR_TIME_TIME_CAP = "for_time_time_cap";
    private static final String FOR_TIME_ROUNDS_LIMIT = "for_time_rounds_limit";
    private static final String TABATA_WORK_TIME = "tabata_work_time";
    private static final String TABATA_REST_TIME = "tabata_rest_time";
    private static final String TABATA_ROUNDS = "tabata_rounds";
    private static final String RM_CALCULATOR_MODE = "rm_calculator_mode";
    private static final String TUTORIAL_SAVE_CUSTOM_SEQUENCE = "tutorial_save_custom_sequence";
    private static final String TUTORIAL_START_WORKOUT = "tutorial_start_workout";
    private static final String TUTORIAL_MY_WORKOUTS = "tutorial_my_workouts";
    private static final String CLASSICS_WODS_SHOWN = "classics_wods_shown";
    private static final String CLASSICS_WODS_LAST_UPDATE = "classics_wods_last_update";
    private static final String PUSH_JERK_LAST_UPDATE = "push_jerk_last_update";
    private static final String PUSH_JERK_LAST_INSERTED_ID = "push_jerk_last_inserted_id";
    private static final String WORKOUT_FILTER_FAVORITES = "workout_filter_favorites";
    /**
     * Prefix followed by a WorkoutType name, giving one boolean per type for the list filter.
     */
    private static final String WORKOUT_TYPE_ENABLED = "workout_type_enabled_";
    private static final String WORKOUT_SORTING = "workout_sorting";

    /**
     * Upper bound of the volume percentage and also its default, so a fresh install plays at full
     * volume.
     */
    private static final int MAX_SOUND_VOLUME = 100;

    private final Context context;
    private final SharedPreferences prefs;

    public WorkoutPrefs(Context context) {
        // Only the application context is kept, so this object holds no reference to an Activity.
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Typed read with a default; a key stored with another type makes SharedPreferences throw
     * ClassCastException.
     */
    private boolean bool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        // Each write opens its own editor and applies it, so several setters in a row are separate
        // commits; reads see the new value at once, from memory.
        prefs.edit().putBoolean(key, value).apply();
    }

    private int integer(String key, int def) {
        return prefs.getInt(key, def);
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private long number(String key, long def) {
        return prefs.getLong(key, def);
    }

    private void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    // Ads purchase: the token of the remove-ads purchase, null while none was made.

    public String getAdsPurchaseToken() {
        // Null when no token was ever stored, which isAdsRemoved reads as no purchase.
        return prefs.getString(ADS_PURCHASE_TOKEN, null);
    }

    public void setAdsPurchaseToken(String token) {
        prefs.edit().putString(ADS_PURCHASE_TOKEN, token).apply();
    }

    /** True when the ads were removed, that is when a purchase token is stored. */
    public boolean isAdsRemoved() {
        return getAdsPurchaseToken() != null;
    }

    /** The callers read this as "the ads were removed": the same as {@link #isAdsRemoved()}. */
    public boolean isAdsPurchaseMissing() {
        return isAdsRemoved();
    }

    public boolean isPremium() {
        return isAdsRemoved();
    }

    // Theme

    public boolean isDarkMode() {
        return bool(DARK_MODE, false);
    }

    public void setDarkMode(boolean enabled) {
        put(DARK_MODE, enabled);
    }

    /** The AppCompatDelegate night mode for the dark-mode setting. */
    public int getNightMode() {
        // Only YES or NO are returned, so the app never follows the system night mode.
        return isDarkMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }

    public int getThemeVariant() {
        return getNightMode();
    }

    // Timer feedback

    public boolean isSoundNotificationEnabled() {
        return bool(SOUND_NOTIFICATION, true);
    }

    public void setSoundNotificationEnabled(boolean enabled) {
        put(SOUND_NOTIFICATION, enabled);
    }

    public boolean isVibrationEnabled() {
        return bool(VIBRATION, true);
    }

    public void setVibrationEnabled(boolean enabled) {
        put(VIBRATION, enabled);
    }

    public boolean isFlashlightEnabled() {
        return bool(FLASHLIGHT, false);
    }

    public void setFlashlightEnabled(boolean enabled) {
        put(FLASHLIGHT, enabled);
    }

    public boolean isNotificationOverlayEnabled() {
        return isFlashlightEnabled();
    }

    /** Sound volume in percent, 0 to {@link #getMaxSoundVolume()}. */
    public int getSoundVolume() {
        // No range check on either side: setSoundVolume stores the value as given, and
        // FeedbackController divides it by the maximum.
        return integer(SOUND_VOLUME, MAX_SOUND_VOLUME);
    }

    public void setSoundVolume(int volume) {
        put(SOUND_VOLUME, volume);
    }

    public int getMaxSoundVolume() {
        return MAX_SOUND_VOLUME;
    }

    public SongName getSongName() {
        // An ordinal outside SongName.values() throws ArrayIndexOutOfBoundsException, and
        // reordering SongName changes which set a saved value selects.
        return SongName.values()[integer(SONG_NAME, SongName.DEFAULT.ordinal())];
    }

    public void setSongName(SongName songName) {
        put(SONG_NAME, songName.ordinal());
    }

    // Timer display and behaviour

    /** The countdown before a timer starts, in seconds. */
    public int getCountDownTime() {
        // Defaults to a 10-second countdown.
        return integer(COUNTDOWN_TIME, 10);
    }

    public void setCountDownTime(int seconds) {
        put(COUNTDOWN_TIME, seconds);
    }

    public boolean isFastRoundCounter() {
        return bool(FAST_ROUND_COUNTER, false);
    }

    public void setFastRoundCounter(boolean enabled) {
        put(FAST_ROUND_COUNTER, enabled);
    }

    public boolean isTapCounterEnabled() {
        return isFastRoundCounter();
    }

    public boolean isShowTotalIntervalsRounds() {
        return bool(SHOW_TOTAL_INTERVALS_ROUNDS, true);
    }

    public void setShowTotalIntervalsRounds(boolean enabled) {
        put(SHOW_TOTAL_INTERVALS_ROUNDS, enabled);
    }

    public boolean isShowTotalCount() {
        return isShowTotalIntervalsRounds();
    }

    public boolean getShowTotalIntervals() {
        return isShowTotalIntervalsRounds();
    }

    public boolean isShowRoundsDone() {
        return bool(SHOW_ROUNDS_DONE, false);
    }

    public void setShowRoundsDone(boolean enabled) {
        put(SHOW_ROUNDS_DONE, enabled);
    }

    public boolean showDoneInsteadOfLeft() {
        return isShowRoundsDone();
    }

    public boolean getShowDoneInsteadOfLeft() {
        return isShowRoundsDone();
    }

    public boolean isSkipLastRest() {
        return bool(SKIP_LAST_REST, true);
    }

    public void setSkipLastRest(boolean enabled) {
        put(SKIP_LAST_REST, enabled);
    }

    public boolean getTimerSettings() {
        return isSkipLastRest();
    }

    public boolean getIntervalOptions() {
        return isSkipLastRest();
    }

    public boolean isCountDownInsteadOfUp() {
        return bool(COUNT_DOWN_INSTEAD_OF_UP, false);
    }

    public void setCountDownInsteadOfUp(boolean enabled) {
        put(COUNT_DOWN_INSTEAD_OF_UP, enabled);
    }

    public boolean getTimeDisplayMode() {
        return isCountDownInsteadOfUp();
    }

    public boolean isSaveScoreAuto() {
        return bool(SAVE_SCORE_AUTO, false);
    }

    public void setSaveScoreAuto(boolean enabled) {
        put(SAVE_SCORE_AUTO, enabled);
    }

    public boolean isAutoScoreScreenEnabled() {
        return isSaveScoreAuto();
    }

    // Interval colours

    public int getColorWorkInterval() {
        // With no stored colour, the resource default is resolved on each read, so the default
        // follows the resource until a colour is set.
        return integer(COLOR_WORK, ContextCompat.getColor(context, R.color.interval_work_default));
    }

    public void setColorWorkInterval(int color) {
        put(COLOR_WORK, color);
    }

    public int getWorkColor() {
        return getColorWorkInterval();
    }

    public int getColorRest() {
        return integer(COLOR_REST, ContextCompat.getColor(context, R.color.interval_rest_default));
    }

    public void setColorRestInterval(int color) {
        put(COLOR_REST, color);
    }

    public int getRestColor() {
        return getColorRest();
    }

    public int getColorCountdownInterval() {
        return integer(COLOR_COUNTDOWN, ContextCompat.getColor(context, R.color.interval_countdown_default));
    }

    public void setColorCountdownInterval(int color) {
        put(COLOR_COUNTDOWN, color);
    }

    public int getColorCustomInterval() {
        return integer(COLOR_CUSTOM, ContextCompat.getColor(context, R.color.interval_custom_default));
    }

    public void setColorCustomInterval(int color) {
        put(COLOR_CUSTOM, color);
    }

    public int getCustomColor() {
        return getColorCustomInterval();
    }

    /** The theme's accent colour (the colour of an ended interval). */
    public int getAccentColor() {
        TypedValue value = new TypedValue();
        // Resolves colorAccent in AppTheme over the application context; resolveRefs true follows
        // a reference to the final value, which lands in data as the colour int.
        new ContextThemeWrapper(context, R.style.AppTheme).getTheme().resolveAttribute(R.attr.colorAccent, value, true);
        return value.data;
    }

    // Weight unit

    public WeightUnit getWeightUnit() {
        // Defaults to KG; like the other enum settings, the stored value is an ordinal.
        return WeightUnit.values()[integer(WEIGHT_UNIT, WeightUnit.KG.ordinal())];
    }

    public void setWeightUnitIndex(int index) {
        // Stores the raw index that getWeightUnit uses to index WeightUnit.values(), so it must be
        // a valid ordinal.
        put(WEIGHT_UNIT, index);
    }

    // Daily WOD, export and import, update notes

    public boolean isComptrainDailyNotification() {
        return bool(COMPTRAIN_DAILY_NOTIFICATION, false);
    }

    public void setComptrainDailyNotification(boolean enabled) {
        put(COMPTRAIN_DAILY_NOTIFICATION, enabled);
    }

    /** Time of the last export in ms, 0 if never. */
    public long getLastExportDate() {
        return number(LAST_EXPORT_DATE, 0L);
    }

    public void setLastExportDate(long date) {
        put(LAST_EXPORT_DATE, date);
    }

    public long getLastImportDate() {
        return number(LAST_IMPORT_DATE, 0L);
    }

    public void setLastImportDate(long date) {
        put(LAST_IMPORT_DATE, date);
    }

    public boolean hasSeenNewStuff() {
        return bool(UPDATE_NEWS_SHOWN, false);
    }

    public void setUpdateNewsShown(boolean shown) {
        put(UPDATE_NEWS_SHOWN, shown);
    }

    public boolean isFeatureEnabled(String news) {
        // Each name gets its own key, defaulting to false until it is set.
        return bool(FEATURE + news, false);
    }

    public void setFeatureEnabled(String news, boolean enabled) {
        put(FEATURE + news, enabled);
    }

    // Rating popup: shown once enough workouts were finished, until the app is rated.

    public void setHasRatedApp(boolean rated) {
        put(HAS_RATED, rated);
    }

    public void setRated(boolean rated) {
        setHasRatedApp(rated);
    }

    public void incrementFinishedWorkouts() {
        // Read, add one, write back; not atomic, so two threads incrementing at once can lose a
        // count.
        put(FINISHED_WORKOUTS, integer(FINISHED_WORKOUTS, 0) + 1);
    }

    public boolean shouldShowRatingPopup() {
        // Example: with a remote value of 5, the popup is due once the counter reaches 5 and stays
        // due after that, until setHasRatedApp(true) turns it off for good.
        return !bool(HAS_RATED, false) && integer(FINISHED_WORKOUTS, 0) >= RemoteConfigValues.getWorkoutNumberForRatings();
    }

    /** Asks again once as many more workouts are finished. */
    public void remindLater() {
        // Resetting the counter to 0 makes the popup due again only after the remote number of
        // further finished workouts.
        put(FINISHED_WORKOUTS, 0);
    }

    // Interstitial ads: one every N timer starts / workout details, never once the ads are removed.

    public int getTimerStartedCount() {
        return integer(TIMER_STARTED, 0);
    }

    public void incrementTimerStarted() {
        put(TIMER_STARTED, getTimerStartedCount() + 1);
    }

    public boolean shouldShowPurchasePrompt() {
        // Compares the timer-start counter with the remote cadence for timer interstitials.
        return isDue(getTimerStartedCount(), RemoteConfigValues.getInterstitialTimerStartedEvery());
    }

    public int getWorkoutDetailsSeenCount() {
        return integer(WORKOUT_DETAILS_SEEN, 0);
    }

    public void incrementWorkoutDetailsSeen() {
        put(WORKOUT_DETAILS_SEEN, getWorkoutDetailsSeenCount() + 1);
    }

    public boolean shouldShowUpdatePrompt() {
        // Compares the workout-detail counter with the remote cadence for detail interstitials.
        return isDue(getWorkoutDetailsSeenCount(), RemoteConfigValues.getInterstitialDetailsEvery());
    }

    private boolean isDue(int count, long every) {
        // Example: with every = 3, counts 3, 6 and 9 are due and 4 is not. A count of 0 is never
        // due, every of 0 or below turns the ads off, and a stored purchase token blocks them.
        return !isAdsRemoved() && every > 0 && count > 0 && count % every == 0;
    }

    // Launcher shortcuts: the timers started most often.

    public void incrementShortcutFrequency(WorkoutType type) {
        // Long counter keyed by the type name, read with a default of 0 and raised by one.
        put(SHORTCUT_FREQUENCY + type.name(), number(SHORTCUT_FREQUENCY + type.name(), 0L) + 1);
    }

    /** The shortcut in this slot (0 = used most), or null when fewer timer types were used. */
    public Shortcut getShortcut(int slot) {
        // Only types started at least once are collected; Shortcut.valueOf needs a Shortcut
        // constant with the same name as each such type, or it throws IllegalArgumentException.
        List<ShortcutsFrequency> used = new ArrayList<>();
        for (WorkoutType type : WorkoutType.values()) {
            long times = number(SHORTCUT_FREQUENCY + type.name(), 0L);
            if (times > 0) {
                used.add(new ShortcutsFrequency(Shortcut.valueOf(type.name()), times));
            }
        }
        // Sorted by count, most first; List.sort is stable, so tied types keep their WorkoutType
        // declaration order.
        used.sort((a, b) -> Long.compare(b.getNumberOfTimes(), a.getNumberOfTimes()));
        // Example: one type used 5 times and another 2 times gives the first in slot 0, the second
        // in slot 1, and null from slot 2 on.
        return slot < used.size() ? used.get(slot).getShortcut() : null;
    }

    // Timer cards

    public int getLastModeIndex() {
        // Defaults to the first mode.
        return integer(LAST_MODE_INDEX, 0);
    }

    public void setLastModeIndex(int index) {
        put(LAST_MODE_INDEX, index);
    }

    /** AMRAP duration in seconds. */
    public int getAmrapWorkTime() {
        // Defaults to 600 seconds, that is 10 minutes.
        return integer(AMRAP_WORK_TIME, 600);
    }

    public void setAmrapWorkTime(int seconds) {
        put(AMRAP_WORK_TIME, seconds);
    }

    public int getAmrapDuration() {
        return getAmrapWorkTime();
    }

    /** EMOM interval in seconds. */
    public int getEmomWorkTime() {
        // Defaults to 60 seconds per interval.
        return integer(EMOM_WORK_TIME, 60);
    }

    public void setEmomWorkTime(int seconds) {
        put(EMOM_WORK_TIME, seconds);
    }

    public int getEmomInterval() {
        return getEmomWorkTime();
    }

    public int getEmomRounds() {
        // Defaults to 10 rounds.
        return integer(EMOM_ROUNDS, 10);
    }

    public void setEmomRounds(int rounds) {
        put(EMOM_ROUNDS, rounds);
    }

    /** For Time cap in seconds, 0 for none. */
    public int getForTimeTimeCap() {
        return integer(FOR_TIME_TIME_CAP, 0);
    }

    public void setForTimeTimeCap(int seconds) {
        put(FOR_TIME_TIME_CAP, seconds);
    }

    /** For Time rounds limit, 0 for none. */
    public int getForTimeRoundsLimit() {
        return integer(FOR_TIME_ROUNDS_LIMIT, 0);
    }

    public void setForTimeRoundsLimit(int rounds) {
        put(FOR_TIME_ROUNDS_LIMIT, rounds);
    }

    public int getTabataWorkTime() {
        // Tabata defaults are 20 seconds of work, 10 seconds of rest and 8 rounds.
        return integer(TABATA_WORK_TIME, 20);
    }

    public void setTabataWorkTime(int seconds) {
        put(TABATA_WORK_TIME, seconds);
    }

    public int getTabataWork() {
        return getTabataWorkTime();
    }

    public int getTabataRestTime() {
        return integer(TABATA_REST_TIME, 10);
    }

    public void setTabataRestTime(int seconds) {
        put(TABATA_REST_TIME, seconds);
    }

    public int getTabataRest() {
        return getTabataRestTime();
    }

    public int getTabataRounds() {
        return integer(TABATA_ROUNDS, 8);
    }

    public void setTabataRounds(int rounds) {
        put(TABATA_ROUNDS, rounds);
    }

    /** The reps the 1RM calculator estimates from. */
    public int getRmCalculatorMode() {
        // Defaults to 1 rep.
        return integer(RM_CALCULATOR_MODE, 1);
    }

    public void setRmCalculatorMode(int reps) {
        put(RM_CALCULATOR_MODE, reps);
    }

    // Tutorials

    public boolean isTutorialSaveCustomSequence() {
        return bool(TUTORIAL_SAVE_CUSTOM_SEQUENCE, false);
    }

    public void setTutorialSaveCustomSequence(boolean seen) {
        put(TUTORIAL_SAVE_CUSTOM_SEQUENCE, seen);
    }

    public boolean isTutorialStartWorkout() {
        return bool(TUTORIAL_START_WORKOUT, false);
    }

    public void setTutorialStartWorkout(boolean seen) {
        put(TUTORIAL_START_WORKOUT, seen);
    }

    public boolean isTutorialMyWorkouts() {
        return bool(TUTORIAL_MY_WORKOUTS, false);
    }

    public void setTutorialMyWorkouts(boolean seen) {
        put(TUTORIAL_MY_WORKOUTS, seen);
    }

    // Built-in workouts and the daily WOD feed

    public boolean isClassicsWodsShown() {
        return bool(CLASSICS_WODS_SHOWN, false);
    }

    public void setClassicsWodsShown(boolean shown) {
        put(CLASSICS_WODS_SHOWN, shown);
    }

    public long getClassicsWodsLastUpdate() {
        return number(CLASSICS_WODS_LAST_UPDATE, 0L);
    }

    public void setClassicsWodsLastUpdate(long date) {
        put(CLASSICS_WODS_LAST_UPDATE, date);
    }

    /** Time of the last WOD refresh in ms, -1 if never. */
    public long getPushJerkLastUpdate() {
        // Unlike the other stored dates, which default to 0, this one uses -1 for never.
        return number(PUSH_JERK_LAST_UPDATE, -1L);
    }

    public void setPushJerkLastUpdate(long date) {
        put(PUSH_JERK_LAST_UPDATE, date);
    }

    public String getPushJerkLastInsertedId() {
        // Null until the first id is stored.
        return prefs.getString(PUSH_JERK_LAST_INSERTED_ID, null);
    }

    public void setPushJerkLastInsertedId(String id) {
        prefs.edit().putString(PUSH_JERK_LAST_INSERTED_ID, id).apply();
    }

    // My workouts list: favourites filter, type filter, sorting

    public boolean isWorkoutFilterFavorites() {
        return bool(WORKOUT_FILTER_FAVORITES, false);
    }

    public void setWorkoutFilterFavorites(boolean enabled) {
        put(WORKOUT_FILTER_FAVORITES, enabled);
    }

    public boolean isWorkoutTypeEnabled(WorkoutType type) {
        // Defaults to true, so each type is shown until it is turned off.
        return bool(WORKOUT_TYPE_ENABLED + type.name(), true);
    }

    public void setWorkoutTypeEnabled(WorkoutType type, boolean enabled) {
        put(WORKOUT_TYPE_ENABLED + type.name(), enabled);
    }

    /** The ordinals of the workout types the list shows. */
    public Integer[] getFilterTypes() {
        // Ordinals are collected in declaration order, one per enabled type.
        List<Integer> types = new ArrayList<>();
        for (WorkoutType type : WorkoutType.values()) {
            if (isWorkoutTypeEnabled(type)) {
                types.add(type.ordinal());
            }
        }
        return types.toArray(new Integer[0]);
    }

    /** True when some workout type is filtered out. */
    public boolean getHasCustomWorkoutFilter() {
        // Example: with every type enabled, the lengths are equal and the result is false; with
        // one of N types disabled, N-1 < N gives true.
        return getFilterTypes().length < WorkoutType.values().length;
    }

    public int getWorkoutSortingPosition() {
        return integer(WORKOUT_SORTING, 0);
    }

    public void setWorkoutSorting(int position) {
        put(WORKOUT_SORTING, position);
    }

    public WorkoutSorting getWorkoutSorting() {
        // The stored position is used as an ordinal, so a value outside WorkoutSorting.values()
        // throws ArrayIndexOutOfBoundsException.
        return WorkoutSorting.values()[getWorkoutSortingPosition()];
    }
}
