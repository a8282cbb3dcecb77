/*
 * Base of the add-score row. Binding finds the add_score button and sends its clicks to the stored
 * onAddScore callback. The callback must be set before any click, because getOnAddScore throws
 * when it is null.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.main.ViewIds;

public abstract class AddScoreModelBase extends EpoxyModel<ConstraintLayout> {
    public Function0<Unit> onAddScore;

    private static void onAddScoreClick(final AddScoreModelBase model, View v) {
        model.getOnAddScore()
            .invoke();
    }

    @Override
    public void bind(ConstraintLayout view) {
        final AddScoreModelBase model = this;
        ((MaterialButton) view.findViewById(ViewIds.add_score))
            .setOnClickListener(v -> AddScoreModelBase.onAddScoreClick(model, v));
    }

    public final Function0<Unit> getOnAddScore() {
        Function0<Unit> function0 = this.onAddScore;
        if (function0 != null) {
            return function0;
        }
        // Raises UninitializedPropertyAccessException, so the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("onAddScore");
        return null;
    }
}
