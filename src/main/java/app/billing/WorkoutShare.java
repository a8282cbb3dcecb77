/*
 * Builds display titles, summary text and timer interval lists for workouts according to their
 * type, supplies the app's Realm configuration, and renders one workout record into a shareable
 * JPEG. All logic lives in Companion, which has no fields; the outer class only exposes its single
 * instance and one static wrapper. buildIntervals picks a builder by type, and each builder
 * returns a new RealmList of intervals in milliseconds. The export path fills a view with the
 * title, summary and a score adapter, then measures, lays out and draws it into a bitmap. It
 * writes that bitmap to one fixed file and returns a FileProvider content Uri for it.
 */
package app.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.main.RealmConfigProvider;
import app.main.ViewIds;
import app.ui.util.FormatKt;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.workouts.WorkoutDetail.ScoreController;
import com.syvevex.intervaltimer.R;

import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class WorkoutShare {

    /**
     * Single shared instance through which callers reach every helper; Companion has no fields, so
     * nothing is held between calls.
     */
    public static final Companion Companion = new Companion();

    /** The app's Realm configuration, for Kotlin callers (which see Companion as the class). */
    public static RealmConfiguration buildRealmConfiguration(Context context) {
        return Companion.createRealmConfig(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final RealmConfiguration createRealmConfig(Context context) {
            // Realm compares this schemaVersion with the version stored in the file and runs the
            // RealmConfigProvider migration when the stored one is lower.
            return new RealmConfiguration.Builder().schemaVersion(8L)
                    .migration(new RealmConfigProvider(context)).build();
        }

        /**
         * Builds the short type label. Numbers are formatted with Locale.US so digits stay ASCII
         * whatever the device locale; the type names themselves come from localized resources.
         */
        public String buildTitle(final Context ctx, final WorkoutType workoutType, final int restSeconds, final int roundCount) {
            switch (workoutType) {
                case EMOM:
                    final int secondsPerMinute = 60;
                    // Integer division: 180 s gives 3, and 90 s gives 1, which returns the plain
                    // resource title.
                    final int minutes = restSeconds / secondsPerMinute;
                    if (minutes == 1) return ctx.getString(workoutType.getTitleRes());

                    // For 180 s this yields E3MOM.
                    String format = String.format(Locale.US, "E%dMOM", Arrays.copyOf(new Object[]{minutes}, 1));

                    return format;

                case FOR_TIME:
                    // A positive round count, as formatted by FormatKt.formatRounds, goes in front
                    // of the title; zero or negative falls through to the title alone.
                    if (roundCount > 0) {
                        String format2 = String.format(Locale.US, "%s %s",
                                Arrays.copyOf(new Object[]{FormatKt.formatRounds(roundCount, ctx), ctx.getString(workoutType.getTitleRes())}, 2));
                        return format2;
                    }
                    String format3 = String.format(Locale.US, "%s", Arrays.copyOf(new Object[]{ctx.getString(workoutType.getTitleRes())}, 1));
                    return format3;

                case AMRAP:
                    // Shows whole minutes followed by an apostrophe: 1200 s gives the title
                    // followed by 20'.
                    String format4 = String.format(Locale.US, "%s %d'", Arrays.copyOf(new Object[]{ctx.getString(workoutType.getTitleRes()), restSeconds / 60}, 2));
                    return format4;

                case TABATA:
                case CUSTOM:
                // TABATA, CUSTOM and any other type use the title resource as is.
                default:
                    String string = ctx.getString(workoutType.getTitleRes());
                    return string;
            }
        }

        /**
         * Appends the suffix after a dash; a null suffix returns the plain title. Unlike
         * buildTitle, this format uses the default locale.
         */
        public String formatTitleWithSuffix(final Context ctx, final WorkoutType workoutType, final int restSeconds, final int roundCount, final String suffix) {
            String title = buildTitle(ctx, workoutType, restSeconds, roundCount);
            if (suffix != null) {
                title = String.format("%s - %s", Arrays.copyOf(new Object[]{title, suffix},
                        2));
            }

            return title;
        }

        /**
         * AMRAP always reports 0, CUSTOM reads the count from its timer sequence, and the
         * remaining types use the workout's stored round value.
         */
        public int getRoundCount(Workout workout) {
            int roundCountValue;
            switch (workout.getType()) {
                case FOR_TIME:
                    roundCountValue = workout.getRoundCountValue();
                    break;

                case AMRAP:
                    roundCountValue = 0;
                    break;

                case CUSTOM:
                    TimerSequence timerSequence = workout.getTimerSequence();
                    roundCountValue = timerSequence.getRoundCount();
                    break;

                case TABATA:
                case EMOM:
                    roundCountValue = workout.getRoundCountValue();
                    break;

                default:
                    // Reached only for an enum constant not listed above; buildIntervals and
                    // getIntervalCount end with the same guard.
                    throw new NoWhenBranchMatchedException();
            }

            return roundCountValue;
        }

        /**
         * Each builder returns a new RealmList with durations in milliseconds.
         */
        public RealmList<Interval> buildIntervals(Workout workout) {
            switch (workout.getType()) {
                case TABATA:
                    // For TABATA, getWorkSeconds is used as the work length and
                    // getSequenceOrdinalValue as the rest length. buildSummary reads them the same
                    // way.
                    return buildWorkRestIntervals(workout.getWorkSeconds(), workout.getSequenceOrdinalValue(), workout.getRoundCountValue());
                case FOR_TIME:
                    return buildForTimeIntervals(workout.getRestSeconds());
                case CUSTOM:
                    TimerSequence timerSequence = workout.getTimerSequence();
                    return buildSequenceIntervals(timerSequence);
                case EMOM:
                    return buildWorkIntervals(workout.getWorkSeconds(), workout.getRoundCountValue());
                case AMRAP:
                    // A single work interval lasting the workout's work seconds.
                    return buildSingleWorkInterval(workout.getWorkSeconds());
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * A non-zero value gives one work interval of that many seconds; zero falls back to one
         * three-hour interval of 10,800,000 ms.
         */
        public RealmList<Interval> buildForTimeIntervals(final int workSeconds) {
            RealmList<Interval> intervals = new RealmList<>();
            if (workSeconds != 0) {
                // Multiplying by 1000L widens to long before the product, so large second counts
                // do not overflow int; every builder here does the same.
                intervals.add(new Interval(workSeconds * 1000L, IntervalType.WORK, null, 0, 12, null));
            } else {
                final int hourMillis = 60 * 60 * 1000; // 1h
                final int maxIntervalDurationMillis = 3 * hourMillis; // 3h
                // 3 x 3,600,000 = 10,800,000 still fits in an int before it is passed as the
                // duration.
                intervals.add(new Interval(maxIntervalDurationMillis, IntervalType.WORK, null, 0, 12, null)); // 3 hours
            }
            return intervals;
        }

        public RealmList<Interval> buildSingleWorkInterval(final int maxDurationSeconds) {
            RealmList<Interval> intervals = new RealmList<>();
            intervals.add(new Interval(maxDurationSeconds * 1000L, IntervalType.WORK, null, 0, 12, null));
            return intervals;
        }

        /**
         * Makes sets identical work intervals: 60 s and 10 sets give ten entries of 60,000 ms. A
         * sets value of zero or less gives an empty list.
         */
        public RealmList<Interval> buildWorkIntervals(final int workSeconds, final int sets) {
            RealmList<Interval> intervals = new RealmList<>();
            int i = 0;
            while (i < sets) {
                intervals.add(new Interval(workSeconds * 1000L, IntervalType.WORK, null, 0, 12, null));
                ++i;
            }

            return intervals;
        }

        /**
         * Alternates work then rest in each round, so the list has 2 x roundCount entries and ends
         * with a rest. For example, 20, 10 and 8 give sixteen entries of 20,000 and 10,000 ms.
         */
        public RealmList<Interval> buildWorkRestIntervals(final int workSeconds, final int restSeconds, final int roundCount) {
            RealmList<Interval> intervals = new RealmList<>();
            for (int i = 0; i < roundCount; ++i) {
                intervals.add(new Interval(workSeconds * 1000L, IntervalType.WORK, null, 0, 12, null));
                intervals.add(new Interval(restSeconds * 1000L, IntervalType.REST, null, 0, 12, null));
            }

            return intervals;
        }

        /**
         * Adds the sequence's whole interval list once per round. When getSortIndex is positive, a
         * rest interval of that value, converted by FormatKt.toMillis, follows every round,
         * including the last.
         */
        public RealmList<Interval> buildSequenceIntervals(TimerSequence timerSequence) {
            RealmList<Interval> intervals = new RealmList<>();
            final int rounds = timerSequence.getRoundCount();
            for (int i = 0; i < rounds; ++i) {
                intervals.addAll(timerSequence.getIntervals());
                if (timerSequence.getSortIndex() > 0) {
                    intervals.add(new Interval(FormatKt.toMillis(timerSequence.getSortIndex()), IntervalType.REST, null, 0, 12, null));
                }
            }

            return intervals;
        }

        /**
         * Counts the intervals in one round: CUSTOM counts its sequence, TABATA has a work and a
         * rest, EMOM one work interval, and AMRAP and FOR_TIME report 0.
         */
        public int getIntervalCount(Workout workout) {
            int i;
            switch (workout.getType()) {
                case CUSTOM:
                    TimerSequence timerSequence = workout.getTimerSequence();
                    i = timerSequence.getIntervals().size();
                    break;
                case TABATA:
                    i = 2;
                    break;
                case EMOM:
                    i = 1;
                    break;
                case AMRAP:
                case FOR_TIME:
                    i = 0;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return i;

        }

        /**
         * Only TABATA and CUSTOM produce text; every other type, and a CUSTOM workout with a null
         * sequence, returns the empty string.
         */
        private String buildSummary(final Workout workout, final Context ctx) {
            String summary = "";
            switch (workout.getType()) {
                case TABATA:
                    String string = ctx.getString(IntervalType.WORK.getResId());
                    String workText = string.toUpperCase();

                    String string2 = ctx.getString(IntervalType.REST.getResId());
                    String restText = string2.toUpperCase();

                    // The line break splits the text into a work line and a rest line, each
                    // duration formatted by FormatKt.formatMinutesSeconds and followed by its
                    // upper-cased localized label.
                    summary = String.format("\u00b7 %s %s \n %s %s", Arrays.copyOf(new Object[]{FormatKt.formatMinutesSeconds(workout.getWorkSeconds(), ctx), workText, FormatKt.formatMinutesSeconds(workout.getSequenceOrdinalValue(), ctx), restText}, 4));
                    return summary;

                case CUSTOM:
                    final TimerSequence ts = workout.getTimerSequence();
                    if (ts != null) {
                        Iterator<Interval> iterator = ts.getIntervals().iterator();
                        int duration = 0;
                        while (iterator.hasNext()) {
                            // Sums one round's interval lengths, each converted to seconds by
                            // FormatKt.millisToSeconds.
                            duration += FormatKt.millisToSeconds(iterator.next().getDurationMillis());
                        }

                        // Total time and interval count scale with rounds: intervals of 30 s and
                        // 15 s over 3 rounds give 135 s and 6 intervals. Rests that
                        // buildSequenceIntervals appends between rounds are not counted here.
                        final int durationText = duration * ts.getRoundCount();
                        int totalIntervalCount = ts.getIntervals().size() * ts.getRoundCount();

                        // Uses the default locale, so digits follow the device, and the plural
                        // resources choose the word form for each count.
                        Locale locale = Locale.getDefault();
                        summary = String.format(locale, "- %d %s \u00b7 %d %s (%s)", Arrays.copyOf(new Object[]{ts.getRoundCount(),
                                ctx.getResources().getQuantityString(R.plurals.rounds, ts.getRoundCount()),
                                totalIntervalCount,
                                ctx.getResources().getQuantityString(R.plurals.intervals,
                                        totalIntervalCount),
                                FormatKt.formatMinutesSeconds(durationText, ctx)}, 5));
                    }
                    return summary;

                default:
                    return summary;
            }
        }

        /**
         * Draws the view at its measured size into a new ARGB_8888 bitmap, so the view must
         * already be measured and laid out; a measured width or height of zero makes createBitmap
         * throw.
         */
        private Bitmap renderToBitmap(final View view) {
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(b));
            return b;
        }

        /**
         * The steps must run in this order, because the bitmap size comes from the measure and
         * layout passes.
         */
        public final Uri exportRecordImage(final Context ctx, final View shareView, final Workout workout, final WorkoutRecord record, final WeightUnit weightUnit) {
            // An empty note is replaced on the record itself, before the record reaches the
            // adapter, with the localized word for notes in lower case inside angle brackets.
            if (record.getNotesValue().length() == 0) {
                String string = ctx.getString(R.string.notes);
                String notes = string.toLowerCase();
                String noNotes = String.format("<%s>", Arrays.copyOf(new Object[]{notes}, 1));

                record.setNotesText(noNotes);
            }

            TextView nameView = (TextView) shareView.findViewById(ViewIds.workout_name);
            nameView.setText(workout.getNameText());

            TextView typeView = shareView.findViewById(ViewIds.workout_type);
            // The workout's work seconds fill buildTitle's restSeconds slot, so EMOM and AMRAP
            // minutes come from that value.
            typeView.setText(buildTitle(ctx, workout.getType(), workout.getWorkSeconds(), workout.getRoundCountValue()));

            TextView descriptionView = shareView.findViewById(ViewIds.workout_description);
            descriptionView.setText(workout.getDescrValue());

            TextView summary = shareView.findViewById(ViewIds.workout_summary);
            // The summary resolves its resources through the view's own context rather than ctx.
            Context ctx2 = shareView.getContext();
            summary.setText(buildSummary(workout, ctx2));

            // The adapter holds only this one record; the recycler may be absent from the layout,
            // hence the null check.
            ScoreController adapter = new ScoreController(false, weightUnit, null, null, 12,
                    null);
            adapter.setData(CollectionsKt.listOf(record));
            RecyclerView scorRecycler = shareView.findViewById(ViewIds.score_rv);
            if (scorRecycler != null) {
                scorRecycler.setAdapter(adapter.getAdapter());
                scorRecycler.setHasFixedSize(true);
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the view gets its
            // parameters here because it is not attached to a window.
            shareView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

            // Width is capped at 400 dp converted to pixels; a height spec of size 0 with mode 0
            // is UNSPECIFIED, so the content chooses its own height.
            shareView.measure(View.MeasureSpec.makeMeasureSpec(FormatKt.dpToPx(400),
                    View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, 0));

            // Layout at the measured size is needed before drawing, since a detached view gets no
            // layout pass of its own.
            shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());

            // render

            Bitmap bitmap = renderToBitmap(shareView);
            // Uses a fixed file name in the app's private files directory, so each export
            // overwrites the previous image.
            File shareFile = new File(ctx.getFilesDir(), "share-workout-record.jpg");
            try {
                OutputStream os = new FileOutputStream(shareFile);
                try {
                    // Quality 100 is the maximum JPEG quality setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                } catch (Throwable e) {
                    // closeFinally closes the stream and attaches any close failure to e as a
                    // suppressed exception before e is rethrown.
                    CloseableKt.closeFinally(os, e);
                    throw e;
                }
                // On the normal path the stream is closed with no pending cause, so a close
                // failure is thrown by itself and reaches the outer catch.
                CloseableKt.closeFinally(os, null);
            } catch (Throwable e) {
                // I/O failures propagate without being declared
                throw sneakyThrow(e);
            }

            // FileProvider maps the file to a content Uri under the authority from resources; it
            // throws IllegalArgumentException if the file lies outside the provider's configured
            // paths.
            Uri contentUri = FileProvider.getUriForFile(ctx, ctx.getString(R.string.file_provider_authority),
                    shareFile);
            return contentUri;
        }

        /**
         * The generic cast is erased, so any Throwable, checked or not, is rethrown without a
         * throws clause. The RuntimeException return type only lets callers write throw
         * sneakyThrow(e); the method never returns.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
