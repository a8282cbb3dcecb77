/*
 * Binds one workout record into a card: the relative date, up to three numeric results, a nested
 * list of the record's long values, the notes, and share, edit and delete buttons. Each section's
 * visibility is worked out from the record, and each divider shows only when content lies on both
 * sides of it. The record and weight unit must be set before bind, since their getters throw while
 * null. Clicks reach the optional ScoreListener through three static handlers.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import com.airbnb.epoxy.EpoxyModel;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreRoundController;

import kotlin.jvm.internal.Intrinsics;

import app.main.ViewIds;

import app.ui.util.DateUtilsKt;
import app.ui.util.FormatKt;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public abstract class ScoreModelBase extends EpoxyModel<CardView> {
    private boolean canEdit;
    /**
     * Each model owns one nested controller for the rounds list. It is left out of equals and
     * hashCode, so only the record's data decides rebinding.
     */
    private final ScoreRoundController roundsController = new ScoreRoundController();
    private ScoreListener listener;
    /**
     * Public so that the subclass setters can write them directly. They are read through getters
     * that throw while unset.
     */
    public WorkoutRecord workoutRecord;
    public WeightUnit weightUnit;

    private static void onShareClick(final ScoreModelBase model, View v) {
        // The listener is read at click time, so a null listener makes the button do nothing.
        ScoreListener listener = model.listener;
        if (listener != null) {
            listener.onShareRecordClicked(model.getWorkoutRecord());
        }
    }

    private static void onEditClick(final ScoreModelBase model, View v) {
        ScoreListener listener = model.listener;
        if (listener != null) {
            listener.onEditRecordClicked(model.getWorkoutRecord());
        }
    }

    private static void onDeleteClick(final ScoreModelBase model, View v) {
        ScoreListener listener = model.listener;
        if (listener != null) {
            // Delete passes only the uuid, while share and edit pass the whole record.
            listener.onDeleteRecordClicked(model.getWorkoutRecord().getUuidValue());
        }
    }

    @Override
    public void bind(CardView view) {
        // new Date takes the timestamp as milliseconds since the epoch.
        String relativeTime = DateUtilsKt
            .getRelativeTime(new Date(this.getWorkoutRecord().getTimestampValue()));
        ((TextView) view.findViewById(ViewIds.date)).setText(relativeTime);

        // True when any of the numeric results of the record is set.
        boolean hasMetrics = this.getWorkoutRecord().getRepsValue() > 0
            || this.getWorkoutRecord().getRoundsValue() > 0
            || this.getWorkoutRecord().getWeightValue() > 0;
        // The results row hides only when reps, rounds and weight are all zero or less.
        View time_reps_weight_container = (ConstraintLayout) view
            .findViewById(ViewIds.time_reps_weight_container);
        time_reps_weight_container.setVisibility(hasMetrics ? View.VISIBLE : View.GONE);

        View header_divider = view.findViewById(ViewIds.header_divider);
        // Example: reps, rounds and weight all 0, no long values, and notes of only spaces gives
        // GONE. Any one of these being present shows the divider.
        header_divider.setVisibility(
            !hasMetrics && this.getWorkoutRecord().getLongsValue().isEmpty() && StringsKt.isBlank(this.getWorkoutRecord().getNotesValue())
                ? View.GONE
                : View.VISIBLE);

        View time_title = (TextView) view.findViewById(ViewIds.time_title);
        // The time title and value both depend on repsValue, which formatMinutesSeconds turns into
        // the shown text.
        time_title.setVisibility(this.getWorkoutRecord().getRepsValue() > 0 ? View.VISIBLE : View.GONE);
        View time = (TextView) view.findViewById(ViewIds.time);
        time.setVisibility(this.getWorkoutRecord().getRepsValue() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(ViewIds.time)).setText(
            FormatKt.formatMinutesSeconds(this.getWorkoutRecord().getRepsValue(), view.getContext()));

        View reps_title = (TextView) view.findViewById(ViewIds.reps_title);
        // The reps title and value depend on roundsValue, formatted by formatReps.
        reps_title
            .setVisibility(this.getWorkoutRecord().getRoundsValue() > 0 ? View.VISIBLE : View.GONE);
        View reps = (TextView) view.findViewById(ViewIds.reps);
        reps.setVisibility(this.getWorkoutRecord().getRoundsValue() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(ViewIds.reps)).setText(FormatKt
            .formatReps(this.getWorkoutRecord().getRoundsValue(), view.getContext()));

        View weight_title = (TextView) view.findViewById(ViewIds.weight_title);
        weight_title
            .setVisibility(this.getWorkoutRecord().getWeightValue() > 0 ? View.VISIBLE : View.GONE);
        View weight = (TextView) view.findViewById(ViewIds.weight);
        weight.setVisibility(this.getWorkoutRecord().getWeightValue() > 0 ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) view.findViewById(ViewIds.weight);
        // The weight text is built even when the weight is hidden, so getWeightUnit must succeed
        // on every bind. Example: 62.5 becomes 62.50, a space, and the unit string. The default
        // locale picks the decimal separator, so some locales show 62,50.
        Locale locale = Locale.getDefault();
        String format = "%.2f %s";
        Object[] args = {this.getWorkoutRecord().getWeightValue(),
            view.getContext().getString(getWeightUnit().getUnitRes())};
        String format2 = String.format(locale, format, Arrays.copyOf(args, args.length));
        textView.setText(format2);

        View rounds_title = (TextView) view.findViewById(ViewIds.rounds_title);
        // The rounds title and list both hide when the record has no long values.
        rounds_title.setVisibility(this.getWorkoutRecord().getLongsValue().isEmpty()
            ? View.GONE
            : View.VISIBLE);
        View rounds = (RecyclerView) view.findViewById(ViewIds.rounds);
        rounds.setVisibility(this.getWorkoutRecord().getLongsValue().isEmpty()
            ? View.GONE
            : View.VISIBLE);
        // The nested controller receives the long values first, then its adapter is attached to
        // the rounds list on every bind. setHasFixedSize tells the list that its own size does not
        // change with the adapter's contents.
        roundsController.setData(this.getWorkoutRecord().getLongsValue());
        RecyclerView rounds2 = (RecyclerView) view.findViewById(ViewIds.rounds);
        rounds2.setAdapter(roundsController.getAdapter());
        rounds2.setHasFixedSize(true);

        // The notes divider is only needed when notes follow another visible section.
        View notes_divider = view.findViewById(ViewIds.notes_divider);
        // GONE when the notes are blank, or when there are no results and no long values. Example:
        // with notes present, all results 0 and no long values, only the header divider shows
        // above the notes. Adding rounds of 3 shows this divider as well.
        notes_divider.setVisibility(StringsKt.isBlank(this.getWorkoutRecord().getNotesValue())
            || !hasMetrics && this.getWorkoutRecord().getLongsValue().isEmpty()
            ? View.GONE
            : View.VISIBLE);
        View notes_container = (ConstraintLayout) view.findViewById(ViewIds.notes_container);
        notes_container
            .setVisibility(StringsKt.isBlank(this.getWorkoutRecord().getNotesValue()) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(ViewIds.notes))
            .setText(this.getWorkoutRecord().getNotesValue());

        View share = (ImageView) view.findViewById(ViewIds.share);
        // The action buttons show only when editing is allowed, but their click handlers are set
        // either way.
        share.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        final ScoreModelBase model = this;
        ((ImageView) view.findViewById(ViewIds.share))
            .setOnClickListener(v -> ScoreModelBase.onShareClick(model, v));
        View edit = (ImageView) view.findViewById(ViewIds.edit);
        edit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        ((ImageView) view.findViewById(ViewIds.edit))
            .setOnClickListener(v -> ScoreModelBase.onEditClick(model, v));
        View delete = (ImageView) view.findViewById(ViewIds.delete);
        delete.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        ((ImageView) view.findViewById(ViewIds.delete))
            .setOnClickListener(v -> ScoreModelBase.onDeleteClick(model, v));
    }

    public final boolean getCanEdit() {
        return this.canEdit;
    }

    public final ScoreListener getListener() {
        return this.listener;
    }

    public final WeightUnit getWeightUnit() {
        WeightUnit weightUnit = this.weightUnit;
        if (weightUnit != null) {
            return weightUnit;
        }
        // Raises UninitializedPropertyAccessException, so the null return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("weightUnit");
        return null;
    }

    public final WorkoutRecord getWorkoutRecord() {
        WorkoutRecord workoutRecord = this.workoutRecord;
        if (workoutRecord != null) {
            return workoutRecord;
        }
        // bind calls this first, so binding a model without a record fails immediately.
        Intrinsics.throwUninitializedPropertyAccessException("workoutRecord");
        return null;
    }

    public final void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public final void setListener(ScoreListener scoreListener) {
        this.listener = scoreListener;
    }
}
