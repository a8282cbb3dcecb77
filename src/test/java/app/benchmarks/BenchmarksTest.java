/*
 * Robolectric tests of the benchmarks tab and the one-rep-max calculator. setUp routes the Rx
 * computation scheduler to a TestScheduler, so timed work only advances when settle() moves that
 * virtual clock; tearDown restores the defaults. The first test drives MainActivity through the
 * bottom bar, searches, opens a workout detail and checks the calculator's unit. The second builds
 * the calculator dialog directly, on prefs preset to five reps.
 */
package app.benchmarks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.MainActivity;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity;
import com.syvevex.crossfittimer.workouts.WorkoutsTest;
import com.syvevex.intervaltimer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import nl.joery.animatedbottombar.AnimatedBottomBar;

import java.util.ArrayList;
import java.util.List;

import app.billing.WorkoutPrefs;
import app.ui.picker.RepsPickerDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syvevex.crossfittimer.views.NumberPickerView;
import java.util.Locale;
import org.robolectric.shadows.ShadowDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class BenchmarksTest {
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        // Every computation scheduler becomes the TestScheduler, so delayed or debounced work
        // waits for settle() instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // Coil reads its context from its provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(coil.util.CoilContentProvider.class);
    }

    @After
    public void tearDown() {
        // Puts the default schedulers back so later tests are not tied to this TestScheduler.
        RxJavaPlugins.reset();
    }

    private void settle() {
        // Delegates to WorkoutsTest.settle with this test's own scheduler.
        WorkoutsTest.settle(time);
    }

    /**
     * Depth-first collection of the root and all descendants carrying the id, in child order, or
     * an empty list if none match. Unlike findViewById, it finds every copy, such as the
     * workout_name of each row on every pager page.
     */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    // J21 and J22 from the launcher: the tab comes back after other tabs, and a unit set in Settings reaches the 1RM.
    @Test
    public void benchmarksTabShowsSeededSectionsSearchesAndOpensADetail() {
        // Starts MainActivity the way the home-screen launcher would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity host = controller.get();
        AnimatedBottomBar bar = host.findViewById(R.id.bottom_navigation);
        // Leaves the benchmarks tab and returns to it before ending on settings, so the tab is
        // shown again after other tabs, as the test's opening comment requires.
        for (int tab : new int[] {R.id.action_benchmarks, R.id.action_timers, R.id.action_benchmarks, R.id.action_settings}) {
            bar.selectTabById(tab, false);
            settle();
        }
        // The 1RM check at the end expects the pounds unit, so this settings button is expected to
        // switch the weight unit to LBS.
        host.findViewById(R.id.lb_btn).performClick();
        bar.selectTabById(R.id.action_benchmarks, false);
        settle();
        assertEquals(5, ((TabLayout) host.findViewById(R.id.tab_layout)).getTabCount());
        ViewPager pager = host.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        settle();
        View page = pager.getChildAt(pager.getChildCount() > 1 ? 1 : 0);
        // Counted across all pager children, so more than three names must be present before the
        // search narrows them.
        int all = views(pager, R.id.workout_name).size();
        assertTrue(all > 3);

        ((EditText) host.findViewById(R.id.search_et)).setText("fran");
        settle();
        List<View> names = views(pager, R.id.workout_name);
        assertEquals(1, names.size());
        assertEquals("FRAN", ((TextView) names.get(0)).getText().toString());

        // The only row left after the search is FRAN, so its first container is the one tapped.
        views(pager, R.id.benchmark_container).get(0).performClick();
        settle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), started.getComponent().getClassName());
        Realm realm = Realm.getDefaultInstance();
        // Looks the workout up in Realm by the id extra, proving the extra names FRAN rather than
        // just opening some detail.
        Workout fran = realm.where(Workout.class).equalTo("id", started.getStringExtra("key_workout_id")).findFirst();
        assertEquals("FRAN", fran.getNameText());
        // The default here is true, so reading false shows the extra was actually sent as false.
        assertEquals(false, started.getBooleanExtra("key_can_edit", true));
        realm.close();

        host.findViewById(R.id.rm_calculator_btn).performClick();
        Dialog rm = ShadowDialog.getLatestDialog();
        ((EditText) rm.findViewById(R.id.weight_et)).setText("100");
        settle();
        assertTrue(((TextView) rm.findViewById(R.id.result_tv)).getText().toString().endsWith(host.getString(WeightUnit.LBS.getUnitRes())));
        controller.close();
    }

    @Test
    public void rmCalculatorGivesTheOneRepMaxAndKeepsTheReps() {
        WorkoutPrefs prefs = new WorkoutPrefs(RuntimeEnvironment.getApplication());
        // Mode 5 means five reps.
        prefs.setRmCalculatorMode(5);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RmCalculatorDialog dialog = new RmCalculatorDialog(host, prefs, FirebaseAnalytics.getInstance(host));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.weight_et)).setText("100");
        settle();
        String unit = host.getString(prefs.getWeightUnit().getUnitRes());
        TextView result = dialog.findViewById(R.id.result_tv);
        // 100 × (1 + 5/30) = 116.666…, formatted with one decimal as "116.7" followed by the unit
        // string.
        assertEquals(String.format(Locale.getDefault(), "%.1f %s", 100 * (1 + 5 / 30f), unit), result.getText().toString());

        dialog.findViewById(R.id.reps_btn).performClick();
        RepsPickerDialog picker = (RepsPickerDialog) ShadowDialog.getLatestDialog();
        // Runs the pending main-looper work so the picker dialog is built before its picker is
        // used.
        shadowOf(getMainLooper()).idle();
        ((NumberPickerView) picker.findViewById(R.id.reps_picker)).scrollToValue(0);
        picker.findViewById(R.id.save_btn).performClick();
        // A fresh WorkoutPrefs reads the stored value, showing that the picker's choice was saved.
        // Index 0 gives 1 rep.
        int reps = new WorkoutPrefs(RuntimeEnvironment.getApplication()).getRmCalculatorMode();
        assertEquals(1, reps);
        // At one rep the result is the weight itself, 100.0, not 100 × (1 + 1/30) = 103.3.
        assertEquals(String.format(Locale.getDefault(), "%.1f %s", 100f, unit), result.getText().toString());
    }
}
