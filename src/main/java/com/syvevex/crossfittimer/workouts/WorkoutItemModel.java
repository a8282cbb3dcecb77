package com.syvevex.crossfittimer.workouts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.WorkoutShare;
import app.main.ViewIds;
import app.ui.util.DateUtilsKt;

import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.intervaltimer.R;

import java.util.Arrays;
import java.util.Date;

import sb.l_2;

import tb.j_2;
import tb.z_2;

/**
 * Base row binding one Workout into a ConstraintLayout. Both public fields must be set before the
 * row is bound.
 */
public abstract class WorkoutItemModel extends com.airbnb.epoxy.o_2<ConstraintLayout> {
    public Workout workout;
    public l_2<? super Workout, hb.p_2> onWorkoutClick;

    private static void handleClick(
            final WorkoutItemModel _this,
            final View v
    ) {
        j_2.f(_this, "this$0");
        _this.getOnWorkoutClick().g(_this.getWorkout());
    }

    /**
     * The details line is built only from type, rest seconds and round count.
     */
    private String formatDetails(final Context ctx, final Workout workout) {
        return WorkoutShare.Companion.formatWorkoutDetails(ctx,
                        workout.getType(),
                        workout.getRestSeconds(),
                        workout.getRoundCountValue()
        );
    }

    /**
     * Refills every child view from the current workout. The click handler reads the workout when
     * the click happens, not when the listener is set.
     */
    @Override
    public void M(final ConstraintLayout view) {
        j_2.f(view, "view");
        final WorkoutItemModel _this = this;
        view.setOnClickListener(
                v -> {
                    handleClick(_this, v);
                }
        );
        final ImageView favoriteIcon = view.findViewById(ViewIds.favorite_icon);
        j_2.e(favoriteIcon, "view.favorite_icon");
        // The favorite icon shows only for recordable workouts and is removed from layout
        // otherwise.
        favoriteIcon.setVisibility(getWorkout().isRecordable() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(ViewIds.workout_name)).setText(getWorkout().getNameText());
        final TextView _$_findCachedViewById = (TextView) view.findViewById(ViewIds.workout_details);
        Context context = view.getContext();
        j_2.e(context, "view.context");
        _$_findCachedViewById.setText(formatDetails(context,getWorkout()));
        final TextView text = view.findViewById(ViewIds.workout_last_done);
        final String lastDone;
        // Only the first record's timestamp is shown. A workout with no records shows the
        // never-done text instead.
        if (!getWorkout().getRecords().isEmpty()) {
            final WorkoutRecord record = (WorkoutRecord) getWorkout().getRecords().first();
            j_2.c(record);
            // The value goes straight into Date, so it is milliseconds since the epoch.
            final long timestamp = record.getTimestampValue();
            final String relativeTime = DateUtilsKt.getRelativeTime(new Date(timestamp));
            final z_2 h = z_2.a;

            final String format = view.getContext().getString(R.string.done_x);
            j_2.e(format, "view.context.getString(R.string.done_x)");
            // done_x must hold exactly one placeholder, which receives the relative time.
            lastDone = String.format(format, Arrays.copyOf(new Object[]{relativeTime},1));
            j_2.e(lastDone, "format(format, *args)");
        } else {
            lastDone = view.getContext().getString(R.string.never_done);
        }
        text.setText(lastDone);
        ((TextView) view.findViewById(ViewIds.workout_description)).setText(getWorkout().getDescrValue());
    }

    /**
     * Must be set before binding; it is read on every click.
     */
    public final l_2<Workout, hb.p_2> getOnWorkoutClick() {
        final l_2<? super Workout, hb.p_2> onWorkoutClick = this.onWorkoutClick;
        if (onWorkoutClick != null) {
            return (l_2<Workout, hb.p_2>) onWorkoutClick;
        }
        j_2.s("onWorkoutClick");
        return null;
    }

    /**
     * Must be set before binding; both M and the click handler read it.
     */
    public final Workout getWorkout() {
        final Workout workout = this.workout;
        if (workout != null) {
            return workout;
        }
        j_2.s("workout");
        return null;
    }
}
