/*
 * Robolectric tests that host the WOD fragment in a bare AppCompat activity and point it at
 * LocalWodSite, a local server whose posts the tests write before showing the tab. Rx io and
 * main-thread work are forced onto the calling thread, and idle pumps both Epoxy's background
 * looper and the main looper, so a test can act on a view and check the result straight away.
 * showTab, layout and idle must run in that order: the tab loads when shown, and the list binds
 * rows only once measured and laid out.
 */
package com.syvevex.crossfittimer.wod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.syvevex.intervaltimer.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import wodsite.LocalWodSite;

@RunWith(RobolectricTestRunner.class)
public class WodFragmentTest {

    @Before
    public void setUp() throws Exception {
        // With trampoline, work subscribed on io and observed on the main thread runs on the test
        // thread, so a fetch ends before the next statement.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Empties the posts folder a previous test left behind and makes sure the server is
        // running.
        LocalWodSite.start();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        // One test stops the server; up starts it again and does nothing when it is already
        // running.
        LocalWodSite.up();
    }

    private static void idle() {
        // Epoxy diffs on its own handler and posts results to the main thread, which can post more
        // work back; four passes over both loopers let that chain finish.
        for (int i = 0; i < 4; i++) {
            shadowOf(EpoxyAsyncUtil.getAsyncBackgroundHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View showTab() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup runs onCreate, since AppCompat widgets need an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WodFragment()).commitNow();
        idle();
        return activity.findViewById(R.id.container);
    }

    private static RecyclerView layout(View tab) {
        RecyclerView list = tab.findViewById(R.id.wod_list);
        // An exact 20000 px height gives room for every row, so all of them are bound in one
        // layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        idle();
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePostsLoadsTheNextPageAndCopiesAWod() throws Exception {
        // Twelve posts are more than the first page holds: the title reads 10 after the tab is
        // shown and 12 once the list is laid out and its last rows bound.
        for (int i = 101; i <= 112; i++) {
            LocalWodSite.post("post-" + i, "Wed, Jan 08, 2020", "<p>WOD " + i + "</p>");
        }
        View tab = showTab();
        assertEquals("10 daily workouts", text(tab, R.id.daily_workouts_title));

        RecyclerView list = layout(tab);
        assertEquals("12 daily workouts", text(tab, R.id.daily_workouts_title));

        View first = list.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.clipboard_icon).getVisibility());
        // Clicking a row reveals its clipboard icon; the list is laid out again and child 0 read
        // afresh because the rebind may replace the row's view.
        first.findViewById(R.id.row).performClick();
        idle();
        first = layout(tab).getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.clipboard_icon).getVisibility());
        first.findViewById(R.id.clipboard_icon).performClick();
        idle();

        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The first row holds the last post written, so its copied text is WOD 112 with the HTML
        // tags dropped.
        assertEquals("WOD 112", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
        assertEquals("WOD copied to the clipboard", text(tab, com.google.android.material.R.id.snackbar_text));
    }

    @Test
    public void siteDownShowsTheEmptyListAndAnErrorWithRetry() throws Exception {
        // Stopping the site before the tab exists makes its first load fail.
        LocalWodSite.down();
        View tab = showTab();
        RecyclerView list = layout(tab);
        assertEquals("0 daily workouts", text(tab, R.id.daily_workouts_title));
        // The single item is the row shown in place of posts.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Network error, check your connection", text(tab, com.google.android.material.R.id.snackbar_text));

        // The site comes back with one post before Retry is clicked, so the reload succeeds and
        // shows it.
        LocalWodSite.up();
        LocalWodSite.post("post-1", "Rest day", "<p>Walk</p>");
        View retry = tab.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(retry);
        retry.performClick();
        idle();
        assertEquals("1 daily workouts", text(tab, R.id.daily_workouts_title));
        assertEquals("Rest day", text(layout(tab).getChildAt(0), R.id.date));
    }

    @Test
    public void helpSheetConvertsPoundsToKilograms() throws Exception {
        // Any work the help sheet puts on the computation scheduler now runs during setText;
        // RxJavaPlugins.reset in tearDown undoes this.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        View tab = showTab();
        tab.findViewById(R.id.help_button).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.lbs_et)).setText("225");
        idle();
        // 225 lb × 0.45359237 = 102.058 kg, shown to one decimal.
        assertEquals("102.1 kg", ((TextView) sheet.findViewById(R.id.pushjerk_kg_tv)).getText().toString());
    }
}
