/*
 * Turns a WorkoutsViewState into list rows: an optional loading row, then either one row per
 * workout or a single empty-state row whose text depends on why the list is empty. Model building
 * and diffing both run on Epoxy's async background handler. The click callback given at
 * construction is passed to every workout row.
 */
package com.syvevex.crossfittimer.workouts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import ui.emptystate.EmptyStateModel;
import ui.emptystate.LoadingModel;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.intervaltimer.R;



public final class WorkoutsController extends TypedEpoxyController<WorkoutsViewState> {
    private final Context ctx;
    private final Function1<Workout, Unit> onWorkoutClick;

    public WorkoutsController(final Context ctx, final Function1<? super Workout, Unit> onWorkoutClick) {
        // The first handler builds models and the second diffs them; both are the background
        // handler, so neither step runs on the main thread.
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(onWorkoutClick, "onWorkoutClick");
        this.ctx = ctx;
        this.onWorkoutClick = (Function1<Workout, Unit>) onWorkoutClick;
    }

    @Override
    protected void buildModels(final WorkoutsViewState data) {
        // A null state builds no rows, leaving the list empty.
        if (data == null) {
            return;
        }
        // There is no else, so the loading row is added alongside whatever follows. Loading and
        // results, or loading and an empty state, can show together.
        if (data.isLoading()) {
            final LoadingModel header = new LoadingModel();
            header.id("loading");
            header.addTo(this);
        }
        if (data.getWorkouts().isEmpty()) {
            // The order of checks matters. A non-empty search wins over filters or favorites: for
            // example, search "fran" with filters on shows the message naming "fran". Only with no
            // search and no filters or favorites does the illustrated empty state appear.
            if (data.getSearch().length() > 0) {
                final EmptyStateModel model = new EmptyStateModel();
                model.id("empty_state");
                model.emptyStateText(ctx.getString(R.string.no_workout_matching_search_x, data.getSearch()));
                model.addTo(this);
            } else if (data.getHasFilters() || data.getShowingFavorites()) {
                final EmptyStateModel model = new EmptyStateModel();
                model.id("empty_state");
                model.emptyStateText(ctx.getString(R.string.no_workout_matching_search));
                model.addTo(this);
            } else {
                final EmptyStateModel model = new EmptyStateModel();
                model.id("empty_state");
                model.illustrationRes(R.mipmap.ic_no_data);
                model.emptyStateText(ctx.getString(R.string.empty_state_my_workouts));
                model.addTo(this);
            }
        } else {
            for (final Workout workout : data.getWorkouts()) {
                // Rows are keyed by the workout's name text, so Epoxy matches rows across rebuilds
                // by name.
                new MyWorkoutModel()
                        .id((CharSequence) workout.getNameText())
                        .workout(workout)
                        .onClick(onWorkoutClick)
                        .addTo(this);
            }
        }
    }
}
