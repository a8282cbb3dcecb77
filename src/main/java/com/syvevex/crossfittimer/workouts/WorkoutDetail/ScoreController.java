/*
 * Turns a list of workout records into Epoxy rows: an optional add-score button, then one score
 * card per record. The settings given to the constructor are copied into every card on each build.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScoreController extends TypedEpoxyController<List<? extends WorkoutRecord>> {
    private final Function0<Unit> onAddScore;
    private final boolean canEdit;
    private final WeightUnit weightUnit;
    private final ScoreListener listener;

    public ScoreController(boolean canEdit,
                    WeightUnit weightUnit,
                    ScoreListener listener,
                    Function0<Unit> onAddScore) {
        // Both model building and diffing run on Epoxy's shared async background handler, so
        // buildModels runs off the main thread.
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
        this.canEdit = canEdit;
        this.weightUnit = weightUnit;
        this.listener = listener;
        this.onAddScore = onAddScore;
    }

    /**
     * Kotlin default-argument bridge: mask 4 leaves the listener and 8 the add-score callback
     * unset.
     */
    public ScoreController(boolean canEdit, WeightUnit weightUnit, ScoreListener listener, Function0<Unit> onAddScore,
                    int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 sets bits 4 and 8, so the listener and the callback both become null.
        // No add-score row is built, and the card buttons do nothing.
        this(canEdit, weightUnit, (mask & 4) != 0 ? null : listener, (mask & 8) != 0 ? null : onAddScore);
    }

    @Override
    protected void buildModels(List<? extends WorkoutRecord> data) {
        // Null data builds no models. An empty list still gets the add-score row when a callback
        // is set.
        if (data == null) {
            return;
        }

        Function0<Unit> onAddScore = this.onAddScore;
        if (onAddScore != null) {
            // The fixed id keeps the button row stable across rebuilds, so it is never recreated.
            new AddScoreModel().id("add_score")
                    .onAddScore(onAddScore).addTo(this);
        }

        for (WorkoutRecord workoutRecord : data) {
            // Record uuids serve as row ids, so diffing matches cards by record. Each uuid should
            // appear only once in the list.
            new ScoreModel()
                    .id(workoutRecord.getUuidValue())
                    .canEdit(canEdit)
                    .weightUnit(weightUnit)
                    .listener(listener)
                    .workoutRecord(workoutRecord)
                    .addTo(this);
        }
    }
}
