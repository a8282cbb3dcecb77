/*
 * Opens UpdatesNotesActivity and checks the notes it lists and that toggling a star still shows
 * after a new activity is built. It also checks that UpdateNotesRepository returns French notes
 * for Locale.FRANCE and not for Canadian French. setUp forces the US locale and runs io and
 * main-thread Rx work on a trampoline, so notes load synchronously. tearDown restores the locale
 * and both Rx plugins.
 */
package com.syvevex.crossfittimer.updatesNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.syvevex.intervaltimer.R;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UpdatesNotesActivityTest {
    /**
     * Captured when the test object is created, before setUp changes it, so tearDown can put it
     * back.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static RecyclerView open(ActivityController<UpdatesNotesActivity> controller) {
        controller.setup();
        // Lets posted work run, then measures and lays out the list at a fixed 1080 by 4000 size,
        // so it has child rows for getChildAt to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = controller.get().findViewById(R.id.update_notes_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return list;
    }

    /**
     * The star of the first news line in the first note.
     */
    private static ImageView firstStar(RecyclerView list) {
        RecyclerView news = list.getChildAt(0).findViewById(R.id.update_news);
        return news.getChildAt(0).findViewById(R.id.star);
    }

    @Test
    public void listsTheLocaleNotesAndKeepsAStarToggled() {
        RecyclerView list = open(Robolectric.buildActivity(UpdatesNotesActivity.class));
        TextView title = list.getChildAt(0).findViewById(R.id.update_title);
        assertEquals("4.0", title.getText().toString());
        RecyclerView news = list.getChildAt(0).findViewById(R.id.update_news);
        assertEquals("Daily WOD tab with the latest posted workouts",
                ((TextView) news.getChildAt(0).findViewById(R.id.newsText)).getText().toString());

        // A starred item shows the green color filter with SRC_ATOP mode.
        int green = ContextCompat.getColor(list.getContext(), R.color.greenColor);
        PorterDuffColorFilter starred = new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_ATOP);
        assertNotEquals(starred, firstStar(list).getColorFilter());
        firstStar(list).performClick();
        assertEquals(starred, firstStar(list).getColorFilter());

        // A newly built activity still shows the star, so the toggle was stored and not only
        // drawn.
        RecyclerView reopened = open(Robolectric.buildActivity(UpdatesNotesActivity.class));
        assertEquals(starred, firstStar(reopened).getColorFilter());
    }

    @Test
    public void readsFrenchNotesOnlyForFrance() {
        // The locale is passed in directly instead of read from the default, so each region can be
        // tested in one run.
        UpdateNotesRepository france = new UpdateNotesRepository(
                RuntimeEnvironment.getApplication(), new Gson(), Locale.FRANCE);
        List<UpdateNote> notes = france.getUpdatesNotes2().blockingFirst();
        assertEquals("Mode sombre", notes.get(2).getNews().get(1));

        UpdateNotesRepository canada = new UpdateNotesRepository(
                RuntimeEnvironment.getApplication(), new Gson(), Locale.CANADA_FRENCH);
        // Canadian French gets the English text, so the choice depends on the France region and
        // not on the French language alone.
        assertEquals("Dark mode", canada.getUpdatesNotes2().blockingFirst().get(2).getNews().get(1));
    }
}
