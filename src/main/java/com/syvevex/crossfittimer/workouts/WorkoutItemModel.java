/*
 * Binds one workout to a ConstraintLayout row. A click on the row passes the workout to the stored
 * click handler, and the row's name, details, favorite icon, last-done line and description are
 * filled from the workout. Subclass setters fill the two public fields before binding. The getters
 * throw while either field is still null, so both bind and a click need workout and onWorkoutClick
 * to be set.
 */
package com.syvevex.crossfittimer.workouts;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;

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



public abstract class WorkoutItemModel extends EpoxyModel<ConstraintLayout> {
    public Workout workout;
    public Function1<? super Workout, Unit> onWorkoutClick;

    /**
     * Static, so the lambda in bind captures only the model. If no handler is set when the click
     * arrives, getOnWorkoutClick throws.
     */
    private static void handleClick(
            final WorkoutItemModel _this,
            final View v
    ) {
        Intrinsics.checkNotNullParameter(_this, "this$0");
        _this.getOnWorkoutClick().invoke(_this.getWorkout());
    }

    /**
     * The details text comes from WorkoutShare's buildTitle, built from the workout's type, work
     * seconds and round count.
     */
    private String formatDetails(final Context ctx, final Workout workout) {
        return WorkoutShare.Companion.buildTitle(ctx,
                        workout.getType(),
                        workout.getWorkSeconds(),
                        workout.getRoundCountValue()
        );
    }

    @Override
    public void bind(final ConstraintLayout view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final WorkoutItemModel _this = this;
        // A new listener is set on each bind. It replaces the one left by any workout previously
        // bound into this recycled view.
        view.setOnClickListener(
                v -> {
                    handleClick(_this, v);
                }
        );
        final ImageView favoriteIcon = view.findViewById(ViewIds.favorite_icon);
        Intrinsics.checkNotNullExpressionValue(favoriteIcon, "view.favorite_icon");
        // The icon shows only when the workout is recordable; otherwise it is GONE, so it takes no
        // space in the layout.
        favoriteIcon.setVisibility(getWorkout().isRecordable() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(ViewIds.workout_name)).setText(getWorkout().getNameText());
        final TextView _$_findCachedViewById = (TextView) view.findViewById(ViewIds.workout_details);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        _$_findCachedViewById.setText(formatDetails(context,getWorkout()));
        final TextView text = view.findViewById(ViewIds.workout_last_done);
        final String lastDone;
        // With records, the first record's timestamp becomes a relative time inserted into the
        // done_x string; with no records, never_done is shown.
        if (!getWorkout().getRecords().isEmpty()) {
            final WorkoutRecord record = (WorkoutRecord) getWorkout().getRecords().first();
            Intrinsics.checkNotNull(record);
            final long timestamp = record.getTimestampValue();
            final String relativeTime = DateUtilsKt.getRelativeTime(new Date(timestamp));
            final StringCompanionObject h = StringCompanionObject.INSTANCE;

            final String format = view.getContext().getString(R.string.done_x);
            Intrinsics.checkNotNullExpressionValue(format, "view.context.getString(R.string.done_x)");
            // The one-element array carries the relative time as the single format argument.
            lastDone = String.format(format, Arrays.copyOf(new Object[]{relativeTime},1));
            Intrinsics.checkNotNullExpressionValue(lastDone, "format(format, *args)");
        } else {
            lastDone = view.getContext().getString(R.string.never_done);
        }
        text.setText(lastDone);
        ((TextView) view.findViewById(ViewIds.workout_description)).setText(getWorkout().getDescrValue());
    }

    public final Function1<Workout, Unit> getOnWorkoutClick() {
        final Function1<? super Workout, Unit> onWorkoutClick = this.onWorkoutClick;
        if (onWorkoutClick != null) {
            return (Function1<Workout, Unit>) onWorkoutClick;
        }
        // throwUninitializedPropertyAccessException always throws, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("onWorkoutClick");
        return null;
    }

    public final Workout getWorkout() {
        final Workout workout = this.workout;
        if (workout != null) {
            return workout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("workout");
        return null;
    }
}
