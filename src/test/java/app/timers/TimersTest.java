/*
 * Robolectric tests of TimersFragment, hosted alone in a plain AppCompatActivity. Each test starts
 * with the Realm timers and sequences deleted and the Rx computation scheduler on a TestScheduler.
 * settle() moves that virtual clock, runs the main looper and sleeps briefly so background work
 * can finish. Helpers open the fragment, bring a card's page forward, click and return the latest
 * dialog, and move pickers. The tests cover the remembered card, each card's pickers and their
 * limits, the custom sequence life cycle, what Start writes to Realm, and the timer settings
 * screen.
 */
package app.timers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.tabs.TabLayout;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.timers.timersSettings.TimersSettingsActivity;
import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.billing.WorkoutPrefs;
import app.timer.customcard.CustomCardFragment;
import app.ui.picker.RepsPickerDialog;
import app.ui.util.RealmExtensionsKt;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    private final TestScheduler time = new TestScheduler();
    private ActivityController<AppCompatActivity> host;
    private TimersFragment timers;
    private WorkoutPrefs prefs;
    private Realm realm;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // Android creates the manifest's content providers at start; Robolectric leaves Coil's to us.
        Robolectric.setupContentProvider(coil.util.CoilContentProvider.class, "com.syvevex.intervaltimer.coil");
        realm = Realm.getDefaultInstance();
        // Deleting all sequences and timers ensures getDefaultSequence and findTimer see only what
        // this test creates.
        realm.executeTransaction(r -> {
            r.where(TimerSequence.class).findAll().deleteAllFromRealm();
            r.where(Timer.class).findAll().deleteAllFromRealm();
        });
        // A plain AppCompatActivity, not MainActivity, hosts the fragment so it is tested on its
        // own.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Built on the host's context; the assertions rely on it seeing the same stored values as
        // the fragment's own prefs.
        prefs = new WorkoutPrefs(host.get());
    }

    @After
    public void tearDown() {
        // The host is taken down first, while the Realm instance is still open.
        host.pause().stop().destroy();
        realm.close();
        RxJavaPlugins.reset();
    }

    /** Lets debounces, async Realm transactions and Epoxy's background diffing finish. */
    private void settle() {
        // Twelve passes. Each advances Rx virtual time by 300 ms (3.6 s in all), runs main-looper
        // tasks due within 50 ms, and sleeps 10 ms of real time for background threads.
        for (int i = 0; i < 12; i++) {
            time.advanceTimeBy(300, TimeUnit.MILLISECONDS);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private void openTimers() {
        timers = new TimersFragment();
        // commitNow makes the fragment's view exist before settle() and the lookups that follow.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, timers).commitNow();
        settle();
    }

    /** Opens the card of this type in the pager and returns its view. */
    private View card(WorkoutType type) {
        ((ViewPager) timers.getView().findViewById(R.id.pager)).setCurrentItem(type.ordinal(), false);
        settle();
        for (Fragment f : timers.getChildFragmentManager().getFragments()) {
            // Casts every child fragment to WorkoutFragment. A type with no card ends in the
            // AssertionError below.
            if (((app.timer.customcard.WorkoutFragment) f).getWorkoutType() == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no card " + type);
    }

    /**
     * Returns the most recently shown dialog: the one the click opened, or an older one if the
     * click opened none.
     */
    private Dialog click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Moves a picker as a user scroll would, to this index of its labels. */
    private static void pick(Dialog d, int pickerId, int index) {
        ((NumberPickerView) d.findViewById(pickerId)).scrollToValue(index);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // J5: five cards in the pager; the selected one is remembered and reopened.
    @Test
    public void timersTabShowsFiveCardsAndRemembersTheLastOne() {
        openTimers();
        TabLayout tabs = timers.getView().findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        // Tab 3 is the TABATA card.
        assertEquals(host.get().getString(WorkoutType.TABATA.getTitleRes()), tabs.getTabAt(3).getText().toString());
        ((ViewPager) timers.getView().findViewById(R.id.pager)).setCurrentItem(3);
        settle();
        // Selecting page 3 stores 3 as the last mode.
        assertEquals(3, prefs.getLastModeIndex());

        host.get().getSupportFragmentManager().beginTransaction().remove(timers).commitNow();
        // The fragment is removed and added again as a new instance; it reopens on page 3, read
        // back from the prefs.
        openTimers();
        assertEquals(3, ((ViewPager) timers.getView().findViewById(R.id.pager)).getCurrentItem());
    }

    // J6: each card's values are set with its pickers, stored and shown.
    @Test
    public void cardPickersStoreTheirValues() {
        openTimers();
        View amrap = card(WorkoutType.AMRAP);
        Dialog d = click(amrap, R.id.amrapWorkTimeCard);
        // Index 12 of the minutes picker is 12 minutes, stored as 720 seconds and shown starting
        // with "12".
        pick(d, R.id.minutes_picker, 12);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(12 * 60, prefs.getAmrapWorkTime());
        assertTrue(text(amrap, R.id.amrapWorkTimeText).startsWith("12"));

        View emom = card(WorkoutType.EMOM);
        d = click(emom, R.id.emomRoundsCard);
        ((NumberPickerView) d.findViewById(R.id.rounds_picker)).scrollToValue(15);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(15, prefs.getEmomRounds());

        View tabata = card(WorkoutType.TABATA);
        d = click(tabata, R.id.tabataRestContainer);
        assertEquals(host.get().getString(R.string.tabata_rest_title), ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
        ((NumberPickerView) d.findViewById(R.id.seconds_picker)).scrollToValue(25);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(25, prefs.getTabataRestTime());
        d = click(tabata, R.id.tabata_work_time_container);
        ((NumberPickerView) d.findViewById(R.id.seconds_picker)).scrollToValue(40);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(40, prefs.getTabataWorkTime());
        // Saving the work time leaves the rest time at 25, so the two Tabata pickers store
        // separately.
        assertEquals(25, prefs.getTabataRestTime());

        int[] reps = new int[1];
        // A one-element array lets the callback, which cannot reassign a local, pass the chosen
        // reps out. The dialog starts at 5.
        RepsPickerDialog repsDialog = new RepsPickerDialog(host.get(), r -> {
            reps[0] = r;
            return Unit.INSTANCE;
        }, R.string.reps_long, 5);
        repsDialog.show();
        settle();
        ((NumberPickerView) repsDialog.findViewById(R.id.reps_picker)).scrollToValue(9);
        repsDialog.findViewById(R.id.save_btn).performClick();
        // Index 9 gives 10 reps, so the reps labels start at 1.
        assertEquals(10, reps[0]);
    }

    // Rules of the pickers: "no limit" / "no time cap" mean 0; a time below the minimum can't be saved.
    @Test
    public void zeroMeansNoLimitAndShortTimesCannotBeSaved() {
        // Starting from a non-zero limit makes the 0 saved below a real change.
        prefs.setForTimeRoundsLimit(5);
        openTimers();
        View forTime = card(WorkoutType.FOR_TIME);
        Dialog d = click(forTime, R.id.forTimeTimeCapContainer);
        ((CheckBox) d.findViewById(R.id.zero_checkbox)).setChecked(true);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(0, prefs.getForTimeTimeCap());
        assertEquals(host.get().getString(R.string.no_time_cap), text(forTime, R.id.forTimeTimeCapValue));

        d = click(forTime, R.id.forTimeRoundsContainer);
        ((CheckBox) d.findViewById(R.id.no_round_limit_checkbox)).setChecked(true);
        settle();
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(0, prefs.getForTimeRoundsLimit());
        assertEquals(host.get().getString(R.string.no_round_limit), text(forTime, R.id.forTimeRoundsValue));

        // AMRAP's seconds go in steps of five: a time off the step is shown and saved at the step below.
        prefs.setAmrapWorkTime(12 * 60 + 3);
        d = click(card(WorkoutType.AMRAP), R.id.amrapWorkTimeCard);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(12 * 60, prefs.getAmrapWorkTime());

        // AMRAP needs at least 5 s; EMOM rounds start at 1 (no "no limit" there).
        d = click(card(WorkoutType.AMRAP), R.id.amrapWorkTimeCard);
        ((NumberPickerView) d.findViewById(R.id.minutes_picker)).scrollToValue(0);
        ((NumberPickerView) d.findViewById(R.id.seconds_picker)).scrollToValue(0);
        // 0:00 is below the 5 s minimum, so Save is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.save_btn).getVisibility());
        d.dismiss();
        d = click(card(WorkoutType.EMOM), R.id.emomRoundsCard);
        assertEquals(View.GONE, d.findViewById(R.id.no_round_limit_checkbox).getVisibility());
        ((NumberPickerView) d.findViewById(R.id.rounds_picker)).scrollToValue(0);
        // Scrolling to index 0 still reads 1, the lowest EMOM round count.
        assertEquals(1, ((NumberPickerView) d.findViewById(R.id.rounds_picker)).getValue());
    }

    /**
     * Adds one interval through the add dialog, with the minutes and seconds given as picker
     * indexes, and returns the same card view so calls can be chained.
     */
    private View addInterval(View custom, int minutes, int seconds) {
        Dialog d = click(custom, R.id.add_interval_btn);
        pick(d, R.id.minutes_picker, minutes);
        pick(d, R.id.seconds_picker, seconds);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        return custom;
    }

    // J7: build a custom sequence, save it, clear it, restore it.
    @Test
    public void customSequenceIsBuiltSavedClearedAndRestored() {
        openTimers();
        View custom = card(WorkoutType.CUSTOM);
        assertEquals(View.VISIBLE, custom.findViewById(R.id.empty_view).getVisibility());
        addInterval(custom, 1, 0);
        addInterval(custom, 0, 30);
        TimerSequence seq = RealmExtensionsKt.getDefaultSequence(realm);
        assertEquals(2, seq.getIntervals().size());
        // 1:00 is stored as 60,000 ms.
        assertEquals(60000L, seq.getIntervals().get(0).getDurationMillis());
        RecyclerView list = custom.findViewById(R.id.intervals_recycler);
        assertEquals(2, list.getAdapter().getItemCount());

        // edit the second row (tap on the row), then the rounds and the rest between rounds
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(host.get().getString(R.string.edit_interval), ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
        // Index 45 is 45 s, saved as 45,000 ms on the second interval.
        pick(d, R.id.seconds_picker, 45);
        d.findViewById(R.id.save_btn).performClick();
        settle();
        assertEquals(45000L, RealmExtensionsKt.getDefaultSequence(realm).getIntervals().get(1).getDurationMillis());
        d = click(custom, R.id.custom_rounds_container);
        ((NumberPickerView) d.findViewById(R.id.rounds_picker)).scrollToValue(4);
        d.findViewById(R.id.save_btn).performClick();
        d = click(custom, R.id.custom_rest_btw_rounds_container);
        ((NumberPickerView) d.findViewById(R.id.seconds_picker)).scrollToValue(4);
        // The rest-between-rounds picker at index 4 stores 20 in the sequence's sort index,
        // checked below with the 4 rounds.
        d.findViewById(R.id.save_btn).performClick();
        settle();
        seq = RealmExtensionsKt.getDefaultSequence(realm);
        assertEquals(4, seq.getRoundCount());
        assertEquals(20, seq.getSortIndex());

        // save under a name
        d = click(custom, R.id.save_sequence_icon);
        ((TextView) d.findViewById(R.id.sequence_name_et)).setText("Intervals");
        settle();
        // a keyboard action other than Done comes without a key event and neither saves nor closes
        ((TextView) d.findViewById(R.id.sequence_name_et)).onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(d.isShowing());
        d.findViewById(R.id.save_btn).performClick();
        settle();
        // Saving under a name adds one stored sequence, which carries that display name.
        assertEquals(1, RealmExtensionsKt.getDefaultSequences(realm).size());
        assertEquals("Intervals", RealmExtensionsKt.getDefaultSequences(realm).get(0).getDisplayName());

        // clear: delete both intervals
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        settle();
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        settle();
        seq = RealmExtensionsKt.getDefaultSequence(realm);
        assertEquals(0, seq.getIntervals().size());
        // Clearing both intervals also puts the round count back to 1.
        assertEquals(1, seq.getRoundCount());
        assertEquals(View.VISIBLE, custom.findViewById(R.id.empty_view).getVisibility());

        // restore the saved one (confirmation dialog)
        d = click(custom, R.id.restore_sequence_icon);
        RecyclerView saved = d.findViewById(R.id.recycler_view);
        settle();
        saved.measure(0, 0);
        saved.layout(0, 0, 1000, 1000);
        // Tapping the saved sequence opens a confirmation. Only its positive button restores the 2
        // intervals, 4 rounds and sort index 20.
        saved.getChildAt(0).performClick();
        settle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogActionExtKt.getActionButton(confirm, WhichButton.POSITIVE).performClick();
        settle();
        seq = RealmExtensionsKt.getDefaultSequence(realm);
        assertEquals(2, seq.getIntervals().size());
        assertEquals(4, seq.getRoundCount());
        assertEquals(20, seq.getSortIndex());
    }

    // J8: Start writes the Timer to Realm and opens the clock.
    @Test
    public void startSavesTheTimerAndOpensTheClock() {
        prefs.setAmrapWorkTime(600);
        openTimers();
        card(WorkoutType.AMRAP).findViewById(R.id.start_btn).performClick();
        settle();
        Timer timer = RealmExtensionsKt.findTimer(realm);
        assertNotNull(timer);
        assertEquals(WorkoutType.AMRAP, timer.getWorkoutType());
        // The timer starts with a countdown interval lasting countDownTime seconds, ahead of the
        // work.
        assertEquals(IntervalType.COUNTDOWN, timer.getIntervals().get(0).getIntervalType());
        assertEquals(prefs.getCountDownTime() * 1000L, timer.getIntervals().get(0).getDurationMillis());
        // The total work time, 600,000 ms, covers the AMRAP work only, not the countdown.
        assertEquals(600000L, timer.getTotalWorkTime());
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), started.getComponent().getClassName());
    }

    // Rules: round and interval counts the cards hand to the Timer; a due ad that isn't loaded doesn't block Start.
    @Test
    public void cardsCountIntervalsAndRoundsAndStartIsNotBlockedByAMissingAd() {
        prefs.setTabataWorkTime(20);
        prefs.setTabataRestTime(10);
        prefs.setTabataRounds(8);
        // Three starts make the purchase prompt due, as the WorkoutPrefs tests show for count 3.
        for (int i = 0; i < 3; i++) {
            prefs.incrementTimerStarted();
        }
        assertTrue(prefs.shouldShowPurchasePrompt());
        openTimers();
        card(WorkoutType.TABATA).findViewById(R.id.start_btn).performClick();
        settle();
        Timer timer = RealmExtensionsKt.findTimer(realm);
        // 8 rounds of work and rest give 16 intervals and 8 × 20,000 + 8 × 10,000 = 240,000 ms of
        // total work time, rest included.
        assertEquals(16, timer.getTotalIntervals());
        assertEquals(8 * 20000L + 8 * 10000L, timer.getTotalWorkTime());
        assertEquals(8, timer.getTotalRounds());
        // The count moving from 3 to 4 shows Start went ahead although no ad was loaded.
        assertEquals(4, prefs.getTimerStartedCount());

        // custom card: rounds offset = intervals per round, plus one when there is rest between rounds
        CustomCardFragment custom = null;
        card(WorkoutType.CUSTOM);
        for (Fragment f : timers.getChildFragmentManager().getFragments()) {
            if (f instanceof CustomCardFragment) {
                custom = (CustomCardFragment) f;
            }
        }
        addInterval(custom.getView(), 0, 30);
        // One interval and no rest between rounds gives an offset of 1. Setting the sort index,
        // which holds that rest, to 15 adds one, giving 2.
        assertEquals(1, custom.getRoundOffset());
        realm.executeTransaction(r -> RealmExtensionsKt.getDefaultSequence(r).setSortIndex(15));
        assertEquals(2, custom.getRoundOffset());
    }

    // J9: the timer settings screen opens from the Timers tab and stores each setting.
    @Test
    public void timerSettingsOpenAndStoreSettings() {
        openTimers();
        timers.getView().findViewById(R.id.settingsButton).performClick();
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(TimersSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The settings activity is built from the captured intent, because Robolectric only
        // records the start and does not launch it.
        AppCompatActivity settings = Robolectric.buildActivity(TimersSettingsActivity.class, intent).setup().get();
        settle();
        View root = settings.findViewById(R.id.content_frame);

        boolean vibration = prefs.isVibrationEnabled();
        root.findViewById(R.id.vibrate_container).performClick();
        // Tapping the row toggles the stored setting, whatever its starting value.
        assertEquals(!vibration, prefs.isVibrationEnabled());
        boolean skip = prefs.isSkipLastRest();
        root.findViewById(R.id.skip_rest_switch_layout).performClick();
        assertEquals(!skip, prefs.isSkipLastRest());

        root.findViewById(R.id.countdown_container).performClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPickerView) d.findViewById(R.id.seconds_picker)).scrollToValue(15);
        ((NumberPickerView) d.findViewById(R.id.minutes_picker)).scrollToValue(0);
        d.findViewById(R.id.save_btn).performClick();
        // Seconds index 15 with minutes index 0 stores 15 s.
        assertEquals(15, prefs.getCountDownTime());
        assertFalse(((TextView) root.findViewById(R.id.countdown_time)).getText().toString().isEmpty());

        // A colour row opens its chooser (with the custom-colour page); a swatch tapped is stored.
        root.findViewById(R.id.work_time_color_container).performClick();
        settle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.color.R.id.colorPresetGrid);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        int[] colors = settings.getResources().getIntArray(R.array.intervals_colors);
        // Picks a swatch different from the current colour, so the stored value must change for
        // the check to pass.
        int index = colors[0] == prefs.getColorWorkInterval() ? 1 : 0;
        grid.getChildAt(index).performClick();
        assertEquals(colors[index], prefs.getColorWorkInterval());
    }
}
