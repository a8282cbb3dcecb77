/*
 * Robolectric tests of WorkoutPrefs. They check the defaults, getter and setter names that share
 * one stored value, and that values survive into a new instance. They also check the counters
 * behind the purchase prompt, the rating popup and the launcher shortcuts, and the timer-type
 * filter. setUp registers the Remote Config XML defaults before creating the prefs object.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvevex.crossfittimer.models.Shortcut;
import com.syvevex.crossfittimer.models.SongName;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.WorkoutSorting;
import com.syvevex.intervaltimer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutPrefsTest {
    private WorkoutPrefs prefs;

    @Before
    public void setUp() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.firebase_remote_config);
        prefs = new WorkoutPrefs(RuntimeEnvironment.getApplication());
    }

    @Test
    public void defaults() {
        assertFalse(prefs.isAdsRemoved());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, prefs.getThemeVariant());
        assertTrue(prefs.isSoundNotificationEnabled());
        assertEquals(SongName.DEFAULT, prefs.getSongName());
        assertEquals(10, prefs.getCountDownTime());
        assertEquals(WeightUnit.KG, prefs.getWeightUnit());
        assertEquals(8, prefs.getTabataRounds());
        // -1 stands for "never updated".
        assertEquals(-1L, prefs.getPushJerkLastUpdate());
        assertEquals(WorkoutSorting.values()[0], prefs.getWorkoutSorting());
        assertFalse(prefs.getHasCustomWorkoutFilter());
        // With no timer starts counted, no shortcut slot is filled.
        assertNull(prefs.getShortcut(0));
    }

    /**
     * Each value is written through one name and read back through others, showing that those
     * names share one stored setting.
     */
    @Test
    public void oneSettingBehindSeveralNames() {
        prefs.setAdsPurchaseToken("token");
        assertTrue(prefs.isAdsPurchaseMissing() && prefs.isPremium() && prefs.isAdsRemoved());
        prefs.setDarkMode(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getThemeVariant());
        prefs.setFlashlightEnabled(true);
        assertTrue(prefs.isNotificationOverlayEnabled());
        prefs.setFastRoundCounter(true);
        assertTrue(prefs.isTapCounterEnabled());
        prefs.setShowTotalIntervalsRounds(false);
        assertFalse(prefs.isShowTotalCount() || prefs.getShowTotalIntervals());
        prefs.setShowRoundsDone(true);
        assertTrue(prefs.showDoneInsteadOfLeft() && prefs.getShowDoneInsteadOfLeft());
        prefs.setSkipLastRest(false);
        // Turning skip-last-rest off turns both getTimerSettings and getIntervalOptions off.
        assertFalse(prefs.getTimerSettings() || prefs.getIntervalOptions());
        prefs.setCountDownInsteadOfUp(true);
        assertTrue(prefs.getTimeDisplayMode());
        prefs.setSaveScoreAuto(true);
        assertTrue(prefs.isAutoScoreScreenEnabled());
        prefs.setAmrapWorkTime(900);
        assertEquals(900, prefs.getAmrapDuration());
        prefs.setColorRestInterval(0xFF112233);
        assertEquals(0xFF112233, prefs.getRestColor());
    }

    @Test
    public void aSettingSurvivesANewInstance() {
        prefs.setTabataWorkTime(45);
        prefs.setWeightUnitIndex(WeightUnit.LBS.ordinal());
        prefs.setPushJerkLastInsertedId("wod-1");
        // A second instance reads the same storage, so values written through the first are seen
        // without any save call.
        WorkoutPrefs again = new WorkoutPrefs(RuntimeEnvironment.getApplication());
        assertEquals(45, again.getTabataWork());
        assertEquals(WeightUnit.LBS, again.getWeightUnit());
        assertEquals("wod-1", again.getPushJerkLastInsertedId());
    }

    @Test
    public void interstitialEveryThirdStartUntilTheAdsAreRemoved() {
        // Records whether the prompt is due before each start. With counts 0 to 6 it is due at 3
        // and 6 only, that is, at positive multiples of three.
        boolean[] due = new boolean[7];
        for (int i = 0; i < due.length; i++) {
            due[i] = prefs.shouldShowPurchasePrompt();
            prefs.incrementTimerStarted();
        }
        assertArrayEquals(new boolean[]{false, false, false, true, false, false, true}, due);
        // Once a purchase token is set the prompt stays off, even at count 7.
        prefs.setAdsPurchaseToken("token");
        assertFalse(prefs.shouldShowPurchasePrompt());
    }

    @Test
    public void ratingPopupAfterFiveWorkoutsUntilRated() {
        // Four finished workouts are not enough; the fifth makes the popup due.
        for (int i = 0; i < 4; i++) {
            prefs.incrementFinishedWorkouts();
        }
        assertFalse(prefs.shouldShowRatingPopup());
        prefs.incrementFinishedWorkouts();
        assertTrue(prefs.shouldShowRatingPopup());
        // remindLater hides the popup at once.
        prefs.remindLater();
        assertFalse(prefs.shouldShowRatingPopup());
        // Five more finished workouts follow, but setRated keeps the popup off.
        for (int i = 0; i < 5; i++) {
            prefs.incrementFinishedWorkouts();
        }
        prefs.setRated(true);
        assertFalse(prefs.shouldShowRatingPopup());
    }

    @Test
    public void shortcutsFollowTheMostStartedTimers() {
        // EMOM is counted once and TABATA twice, so slot 0 is TABATA, slot 1 is EMOM, and slot 2
        // is empty because only two types were counted.
        prefs.incrementShortcutFrequency(WorkoutType.EMOM);
        prefs.incrementShortcutFrequency(WorkoutType.TABATA);
        prefs.incrementShortcutFrequency(WorkoutType.TABATA);
        assertEquals(Shortcut.TABATA, prefs.getShortcut(0));
        assertEquals(Shortcut.EMOM, prefs.getShortcut(1));
        assertNull(prefs.getShortcut(2));
    }

    @Test
    public void typeFilterListsTheEnabledTypes() {
        prefs.setWorkoutTypeEnabled(WorkoutType.AMRAP, false);
        assertTrue(prefs.getHasCustomWorkoutFilter());
        // Disabling AMRAP leaves 0, 2, 3 and 4; 1 is the value dropped for AMRAP here.
        assertArrayEquals(new Integer[]{0, 2, 3, 4}, prefs.getFilterTypes());
    }
}
