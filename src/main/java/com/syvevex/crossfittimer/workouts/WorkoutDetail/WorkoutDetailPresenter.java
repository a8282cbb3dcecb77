/*
 * Drives a workout detail screen that creates, edits or views a Workout stored in Realm and draws
 * it through WorkoutDetailView. The constructor starts async lookups for the stored workout and
 * the sequence list. start() subscribes to both, so the stored workout is redrawn on every change
 * and customSequences fills once loaded; stop() clears all subscriptions. In create or edit mode,
 * text streams and picker callbacks change the in-memory workout field, and saveWorkout writes it
 * back or inserts it. In view mode the actions work on originalWorkout: starting a timer,
 * favoriting, and adding, editing or deleting score records, where editRecord must run before
 * saveScore because they share editingRecordId.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import app.billing.WorkoutPrefs;
import app.billing.WorkoutShare;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.Timer;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.disposables.CompositeDisposable;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import logging.Logger;

public final class WorkoutDetailPresenter implements WorkoutTimerView {
    private final WorkoutDetailView view;
    private final WorkoutPrefs prefs;
    private final FirebaseAnalytics tracker;
    /**
     * UI-thread Realm. Async transactions get their own Realm (tRealm), so every lambda below
     * looks its objects up again by workoutId instead of touching fields from this instance.
     */
    private final Realm realm;

    /**
     * An empty id with editing false means create mode. isCreating calls length() on it, so it
     * must not be null.
     */
    private final String workoutId;
    private final boolean editing;
    /**
     * When non-null it becomes the working copy, and start() then keeps it instead of copying the
     * stored workout over it.
     */
    private final Workout initialWorkout;
    /**
     * Working copy changed by text input, pickers and type selection. It is the object saved,
     * compared on back and drawn in create and edit mode.
     */
    private Workout workout;
    /**
     * Result of findWorkoutAsync for workoutId. Every use in this class checks it for null first,
     * so actions that depend on the stored workout do nothing until it is available.
     */
    private final Workout originalWorkout;
    private final RealmResults<TimerSequence> defaultSequences;
    /**
     * Stays null until start() receives a loaded changeset from defaultSequences. Callers treat
     * null and empty differently: onSectionClicked only warns when the list is loaded and empty,
     * and onTimerClicked hides CUSTOM in both cases.
     */
    private RealmResults<TimerSequence> customSequences;

    private final CompositeDisposable inputSubscriptions;
    private final CompositeDisposable actionSubscriptions;
    /**
     * All three groups are cleared in stop(). inputSubscriptions is also cleared on each
     * subscribeToInputs call.
     */
    private CompositeDisposable loadSubscriptions;

    /**
     * Set by editRecord to the record being edited, then read and reset to null by saveScore.
     */
    private String editingRecordId;

    public WorkoutDetailPresenter(final WorkoutDetailView view,
                                  final WorkoutPrefs prefs,
                                  final FirebaseAnalytics tracker,
                                  final Realm realm,
                                  final String workoutId,
                                  final boolean editing,
                                  final Workout initialWorkout) {

        this.view = view;
        this.prefs = prefs;
        this.tracker = tracker;
        this.realm = realm;
        this.workoutId = workoutId;
        this.editing = editing;
        this.initialWorkout = initialWorkout;
        // Without an initial workout, a blank Workout is the working copy. onBackClicked compares
        // against a blank Workout to tell whether anything changed.
        workout = initialWorkout != null ? initialWorkout : new Workout();
        defaultSequences = RealmExtensionsKt.getDefaultSequencesAsync(realm);
        inputSubscriptions = new CompositeDisposable();
        actionSubscriptions = new CompositeDisposable();
        loadSubscriptions = new CompositeDisposable();

        // workoutId and editing are assigned above, because isCreatingOrEditing reads both.
        this.view.setEditMode(isCreatingOrEditing());
        Logger.d("workoutId: " + workoutId + " - isCreatingOrEditing(): " + isCreatingOrEditing());

        // Assigned last. It is the stored object that start() observes and that the view-mode
        // actions read.
        originalWorkout = RealmExtensionsKt.findWorkoutAsync(realm, workoutId);
    }

    public final boolean isCreating() {
        // Example: ("", false) gives create mode, ("abc", false) gives view mode, and ("abc",
        // true) gives edit mode, where this returns false.
        return workoutId.length() == 0 && !editing;
    }

    public boolean isCreatingOrEditing() {
        // False only in view mode, meaning a non-empty id with editing false.
        return isCreating() || editing;
    }

    public final void subscribeToInputs() {
        // Clearing first keeps repeated calls from stacking subscribers. start() calls this again
        // on every emission of the stored workout in edit mode.
        inputSubscriptions.clear();
        // Debounce writes only the last value after 100 ms without a new one, so each burst of
        // typing becomes one setName.
        inputSubscriptions.add(this.view.getTitleFlow().debounce(100, TimeUnit.MILLISECONDS).subscribe(name -> {
            workout.setName(name);
        }));

        inputSubscriptions.add(this.view.getContentFlow().debounce(100, TimeUnit.MILLISECONDS).subscribe(name -> {
            workout.setDescr(name);
        }));
    }

    @Override
    public void onSectionClicked(int section) {
        // The section index follows the order renderWorkout uses for each type, so both switches
        // must change together.
        view.hideKeyboard();

        switch (workout.getType()) {
            case FOR_TIME:
                if (section == 0) {
                    // FOR_TIME keeps its time cap in restSeconds, so section 0 edits that field.
                    view.pickTimeCap(workout.getRestSeconds());
                } else {
                    view.pickRoundCount(workout.getRoundCountValue());
                }
                break;
            case AMRAP:
                view.pickAmrapTime(workout.getWorkSeconds());
                break;
            case EMOM:
                if (section == 0) {
                    view.pickEmomTime(workout.getWorkSeconds());
                } else {
                    view.pickEmomRounds(workout.getRoundCountValue());
                }
                break;
            case TABATA:
                if (section == 0) {
                    view.pickTabataWorkTime(workout.getWorkSeconds());
                } else if (section == 1) {
                    // The Tabata rest value lives in the sequence ordinal field, which matches
                    // renderWorkout's rest section and applyTypeDefaults' value of 20.
                    view.pickTabataRestTime(workout.getSequenceOrdinalValue());
                } else {
                    view.pickTabataRounds(workout.getRoundCountValue());
                }
                break;
            case CUSTOM:
                // While customSequences is still null it opens the picker. Only a loaded, empty
                // list shows the message.
                if (customSequences != null && customSequences.isEmpty()) {
                    view.showMessage(R.string.no_custom_sequences_saved);
                } else {
                    view.pickSequence();
                }
                break;
        }
    }

    @Override
    public void saveWorkout() {
        // Checks run in order name, description, then sequence, and the first failure returns with
        // a message. Nothing is written until all three pass.
        if (StringsKt.isBlank(workout.getNameText())) {
            view.showNameKeyboard();
            view.showMessage(R.string.error_workout_name_blank);
            return;
        }

        if (StringsKt.isBlank(workout.getDescrValue())) {
            view.showContentKeyboard();
            view.showMessage(R.string.error_workout_content_blank);
            return;
        }

        if (workout.getTimerSequence() != null && !workout.getTimerSequence().isValid()) {
            view.showMessage(R.string.sequence_invalid);
            return;
        }

        // Read the sequence id on this thread. The transaction runs on a background Realm where
        // the UI-thread object cannot be used, so the sequence is looked up again by id there.
        String sequenceName = workout.getTimerSequence() != null ? workout.getTimerSequence().getName() : null;
        this.realm.executeTransactionAsync(tRealm -> {
                    // Edit mode copies the fields one by one into the stored object. Create mode
                    // inserts the working copy as a new object.
                    if (editing) {
                        final Workout existing = RealmExtensionsKt.findWorkout(tRealm, this.workoutId);
                        if (existing != null) {
                            existing.setName(this.workout.getNameText());
                            existing.setCategory(workout.getCategory());
                            existing.setType(this.workout.getType());
                            existing.setRestSeconds(this.workout.getRestSeconds());
                            existing.setRoundCount(this.workout.getRoundCountValue());
                            existing.setWorkSeconds(this.workout.getWorkSeconds());
                            existing.setSequenceIndex(this.workout.getSequenceOrdinalValue());
                            existing.setDescr(this.workout.getDescrValue());
                            existing.setRecordable(this.workout.isRecordable());
                            // A null sequence name leaves the stored sequence as it is, so editing
                            // never clears it here.
                            if (sequenceName != null) {
                                existing.setTimerSequence(RealmExtensionsKt.findSequence(tRealm, sequenceName));
                            }
                            // Logged only when the stored workout is found. A missing workout
                            // still ends in the success callback.
                            AnalyticsUtilsKt.logWorkoutSelected(this.tracker, "workout_edited", existing);
                        }
                    } else {
                        // In create mode workoutId is empty, so no lookup is possible and the
                        // working copy is inserted as it is.
                        tRealm.insert(this.workout);
                        AnalyticsUtilsKt.logWorkoutSelected(this.tracker, "workout_created", this.workout);
                    }
                }, () -> {
                    // Runs after the commit, so the screen closes only once the write has
                    // succeeded. On error the screen stays open with a message.
                    view.closeScreenWithResult(-1);
                },
                err -> {
                    Logger.e(err);
                    view.showMessage(R.string.error_while_saving_the_workout);
                });
    }

    @Override
    public void onTutorialDismissed() {
        // Once this is set, start() stops showing the start tutorial in view mode.
        prefs.setTutorialStartWorkout(true);
    }

    @Override
    public void deleteWorkout() {
        this.realm.executeTransactionAsync(tRealm -> {
                    // A workout that is already gone is a no-op, and the success path still logs
                    // and closes the screen.
                    final Workout existing = RealmExtensionsKt.findWorkout(tRealm, this.workoutId);
                    if (existing != null) {
                        existing.deleteFromRealm();
                    }
                }, () -> {
                    AnalyticsUtilsKt.logEvent(tracker, "workout_deleted", null);
                    view.closeScreen();
                },
                err -> {
                    Logger.e(err);
                    view.showMessage(R.string.unexpected_error);
                });
    }

    @Override
    public void cancelEditing() {
        view.closeScreen();
    }

    @Override
    public void addScore(Score score) {
        this.realm.executeTransactionAsync(tRealm -> {
                    // Built inside the transaction so it can be added to the managed record list
                    // of the workout found there.
                    WorkoutRecord newRecord = new WorkoutRecord();
                    newRecord.setTimestampValue(score.getDate());
                    // Record fields take no nulls, so missing score parts are stored as 0, 0F and
                    // "". editRecord turns rounds and weight of 0 back into null, so those
                    // round-trip.
                    newRecord.setRepsValue(score.getTime2() != null ? score.getTime2() : 0);

                    newRecord.setRoundsValue(score.getReps() != null ? score.getReps() : 0);
                    newRecord.setWeightValue(score.getWeight() != null ? score.getWeight() : 0F);
                    newRecord.setNotesText(score.getNotes() != null ? score.getNotes() : "");

                    final Workout existing = RealmExtensionsKt.findWorkout(tRealm, this.workoutId);
                    // When no workout matches, newRecord is never attached, and the success
                    // message still shows.
                    if (existing != null) {
                        // Insert before the first record that is older than the new score
                        boolean inserted = false;
                        int index = 0;
                        // Records are kept newest first. Example: timestamps [300, 200, 100] and a
                        // new 250 reach index 1, where 200 < 250, giving [300, 250, 200, 100]. An
                        // equal timestamp goes after the existing ones, and an empty list falls
                        // through to append.
                        for (final WorkoutRecord r : existing.getRecords()) {
                            if (r.getTimestampValue() < score.getDate()) {
                                existing.getRecords().add(index, newRecord);
                                inserted = true;
                                // The break right after the add stops iteration over a list that
                                // has just changed.
                                break;
                            }
                            index++;
                        }
                        if (!inserted) {
                            existing.getRecords().add(newRecord);
                        }
                        AnalyticsUtilsKt.logWorkoutScore(this.tracker, "score_added", newRecord);
                    }
                },
                () -> {
                    view.showMessage(R.string.score_added);
                },
                err -> {
                    Logger.e(err);
                    view.showMessage(R.string.unexpected_error);
                });
    }

    @Override
    public void startWorkout() {
        Logger.d("onStartClicked()");
        final Workout saved = originalWorkout;
        if (saved != null) {
            if (saved.getType() == WorkoutType.CUSTOM && saved.getTimerSequence() == null) {
                view.showMessage(R.string.sequence_invalid);
                return;
            }

            final RealmList<Interval> intervalList = WorkoutShare.Companion.buildIntervals(saved);
            // The countdown goes at index 0, so intervalList.get(0) below always yields the
            // countdown length. Example: a pref of 10 gives 10 * 1000L = 10000 ms.
            intervalList.add(0, new Interval(prefs.getCountDownTime() * 1000L, IntervalType.COUNTDOWN, null, 0, 12, null));

            final List<Interval> restIntervals = new ArrayList<>();
            for (final Interval interval : intervalList) {
                if (interval.getIntervalType() != IntervalType.COUNTDOWN) {
                    restIntervals.add(interval);
                }
            }

            final List<Long> durations = new ArrayList<>(restIntervals.size());
            for (final Interval interval : restIntervals) {
                durations.add(interval.getDurationMillis());
            }
            // Sums getDurationMillis over non-countdown intervals only, so the countdown added above
            // never counts. Example: 10000 countdown plus 20000 and 10000 gives 30000.
            final long totalIntervalDuration = CollectionsKt.sumOfLong(durations);

            // Same filter as restIntervals. Its size is the count of non-countdown intervals
            // passed to the Timer.
            final List<Interval> workingIntervals = new ArrayList<>();
            for (final Interval interval : intervalList) {
                if (interval.getIntervalType() != IntervalType.COUNTDOWN) {
                    workingIntervals.add(interval);
                }
            }

            final Timer timer = new Timer(

                    saved.getType(),

                    FormatKt.toMillis(saved.getRestSeconds()),
                    intervalList,
                    intervalList.get(0).getDurationMillis(),
                    Timer.State.RESET,
                    0L, Long.MIN_VALUE,
                    new RealmList<>(),
                    totalIntervalDuration,
                    workingIntervals.size(),
                    WorkoutShare.Companion.getRoundCount(saved),
                    WorkoutShare.Companion.getIntervalCount(saved),
                    saved
            );

            Logger.d("Saving timer to realm: " + timer);
            // Synchronous, so the timer is committed before startClock runs and reads it.
            this.realm.executeTransaction(tRealm -> {
                tRealm.insertOrUpdate(timer);
            });
            AnalyticsUtilsKt.logWorkoutSelected(this.tracker, "workout_started", saved);
            view.startClock();
        }
    }

    @Override
    public void deleteRecord(String recordId) {
        Logger.d("Delete workout record from realm");
        // Synchronous lookup by id. An unknown id deletes nothing, and the message below still
        // shows.
        this.realm.executeTransaction(tRealm -> {
            final WorkoutRecord record = tRealm.where(WorkoutRecord.class).equalTo("id", recordId).findFirst();
            if (record != null) {
                record.deleteFromRealm();
            }
        });
        view.showMessage(R.string.score_deleted);
    }

    @Override
    public void onSequenceSelected(String sequenceId) {
        // Runs on the UI Realm and changes only the working copy. The stored workout changes only
        // through saveWorkout.
        workout.setTimerSequence(RealmExtensionsKt.findSequence(realm, sequenceId));
        renderWorkout(workout);
    }

    @Override
    public void onAddScoreClicked() {
        final Workout saved = originalWorkout;
        if (saved != null) {
            if (saved.getType() == WorkoutType.CUSTOM && saved.getTimerSequence() == null) {
                view.showMessage(R.string.sequence_invalid);
                return;
            }
            // Passes whether the stored workout is FOR_TIME, the same test editRecord uses for the
            // time slot of a Score.
            view.openAddScoreScreen(saved.getType() == WorkoutType.FOR_TIME);
        }
    }

    @Override
    public void shareRecord(WorkoutRecord record) {
        final Workout saved = originalWorkout;
        if (saved != null) {
            // Shares against the stored workout, so nothing happens before it is available.
            view.shareRecord(saved, record);
        }
    }

    /**
     * Sets only the fields each type uses, and all other fields keep their earlier values.
     * Example: AMRAP sets 720 work seconds, and TABATA sets 40 work seconds, 20 in the sequence
     * index slot that renderWorkout shows as rest, and 8 rounds.
     */
    public final void applyTypeDefaults(final Workout workout) {
        switch (workout.getType()) {
            case FOR_TIME:
                workout.setRestSeconds(0);
                workout.setRoundCount(1);
                break;
            case AMRAP:
                workout.setWorkSeconds(720);
                workout.setSequenceIndex(-1);
                break;
            case EMOM:
                workout.setWorkSeconds(60);
                workout.setRoundCount(10);
                break;
            case TABATA:
                workout.setWorkSeconds(40);
                workout.setSequenceIndex(20);
                workout.setRoundCount(8);
                break;
            case CUSTOM:
                // Takes the first loaded sequence, or null before sequences load. renderWorkout
                // then shows the sequence error.
                workout.setTimerSequence((customSequences != null) ? customSequences.first() : null);
                break;
        }
    }

    @Override
    public Workout getCurrentWorkout() {
        // Returns the working copy itself, not a copy, so a caller that changes it changes this
        // presenter's state.
        return this.workout;
    }

    @Override
    public void editRecord(WorkoutRecord workoutRecord) {
        // Stored here so saveScore can find the same record later, inside its own transaction.
        final String id = workoutRecord.getUuidValue();
        editingRecordId = id;
        final ArrayList<Long> longs = new ArrayList<>();
        // Copies the values into a plain ArrayList, so the Score does not hold the record's list.
        for (final Long value : workoutRecord.getLongsValue()) {
            longs.add(value);
        }
        // The time slot is filled only for FOR_TIME workouts, and rounds or weight of 0 become
        // null. Example: roundsValue 0 gives null and 5 gives 5, matching how addScore and
        // saveScore store null as 0.
        final Score score = new Score(false,
                originalWorkout != null && originalWorkout.getType() == WorkoutType.FOR_TIME, null, null,
                workoutRecord.getTimestampValue(),
                (originalWorkout != null && originalWorkout.getType() == WorkoutType.FOR_TIME) ? workoutRecord.getRepsValue() : null,
                longs,
                workoutRecord.getRoundsValue() > 0 ? workoutRecord.getRoundsValue() : null,
                workoutRecord.getWeightValue() > 0F ? workoutRecord.getWeightValue() : null,
                workoutRecord.getNotesValue());

        view.openEditScoreScreen(score);
    }

    @Override
    public void saveScore(Score score) {
        Logger.d("score to edit = " + editingRecordId);
        // Synchronous, so the message and the reset of editingRecordId below happen after the
        // commit.
        this.realm.executeTransaction(tRealm -> {
            final Workout existing = RealmExtensionsKt.findWorkout(tRealm, this.workoutId);
            if (existing != null) {
                final List<WorkoutRecord> records = new ArrayList<>(existing.getRecords().size());
                for (final WorkoutRecord record : existing.getRecords()) {
                    // editingRecordId comes from editRecord. Objects.equals also matches when
                    // both ids are null.
                    if (Objects.equals(record.getUuidValue(), editingRecordId)) {
                        record.setTimestampValue(score.getDate());
                        record.setRepsValue(score.getTime2() != null ? score.getTime2() : 0);

                        record.setRoundsValue(score.getReps() != null ? score.getReps() : 0);
                        record.setWeightValue(score.getWeight() != null ? score.getWeight() : 0F);
                        record.setNotesText(score.getNotes() != null ? score.getNotes() : "");
                    }
                    records.add(record);
                }
                // Redraws from the managed stored workout inside the transaction. In view mode
                // renderWorkout copies each record, so the list shows the new values.
                renderWorkout(existing);
            }
        });
        view.showMessage(R.string.score_edited);
        editingRecordId = null;
    }

    @Override
    public void editWorkout() {
        final Workout saved = originalWorkout;
        if (saved != null) {
            // Opens the editor with the stored id, not workoutId, so it needs the stored workout
            // to be available.
            this.view.openWorkoutEditor(saved.getId());
        }
    }

    @Override
    public void onBackClicked() {
        view.hideKeyboard();
        // Compares the working copy with the stored workout, or with a blank one when none was
        // found. Any change shows the cancel-edit dialog instead of leaving.
        if (editing && !workout.isSameAs(originalWorkout != null ? originalWorkout : new Workout())) {
            view.showCancelEditDialog();
        } else if (isCreating() && !workout.isSameAs(new Workout())) {
            // In create mode any field that differs from a blank Workout, such as a typed name,
            // counts as unsaved input.
            view.showCancelEditDialog();
        } else {
            view.closeScreen();
        }
    }

    @Override
    public void onWorkoutTypeSelected(int idx) {
        // idx is used directly as a WorkoutType ordinal; a value outside values() throws.
        // onTimerClicked builds its list from values() in order and drops CUSTOM when no sequences are
        // loaded.
        final WorkoutType selected = WorkoutType.values()[idx];
        workout.setType(selected);
        // Defaults overwrite any values picked earlier for the new type before the redraw.
        applyTypeDefaults(this.workout);
        renderWorkout(workout);
    }

    /**
     * Takes a parameter because view mode draws the managed stored workout and create or edit mode
     * draws the working copy. Each type sets its visible section count before filling those
     * sections.
     */
    public final void renderWorkout(final Workout workout) {
        view.setWorkoutName(workout.getNameText());
        view.showFavorite(workout.isRecordable());
        view.showWorkoutType(workout.getType().getTitleRes());
        switch (workout.getType()) {
            case FOR_TIME:
                view.setVisibleSectionCount(2);

                final int timeCap = workout.getRestSeconds();
                // A time cap of 0 shows "no time cap", and a round count of 0 below shows "no
                // round limit".
                if (timeCap != 0) {
                    view.showSection(0, R.string.time_cap_title, FormatKt.formatMinutesSeconds(timeCap, view.getContext()), R.drawable.ic_alarm_off_black_24dp);
                } else {
                    view.showSection(0, R.string.time_cap_title, view.getString(R.string.no_time_cap), R.drawable.ic_alarm_off_black_24dp);
                }

                if (workout.getRoundCountValue() != 0) {
                    view.showSection(1, R.string.number_of_rounds, FormatKt.formatRounds(workout.getRoundCountValue(), view.getContext()), R.drawable.ic_low_priority_black_24dp);
                } else {
                    view.showSection(1, R.string.number_of_rounds, view.getString(R.string.no_round_limit), R.drawable.ic_low_priority_black_24dp);
                }
                break;

            case AMRAP:
                view.setVisibleSectionCount(1);
                view.showSection(0, R.string.amrap_title, FormatKt.formatMinutesSeconds(workout.getWorkSeconds(), view.getContext()), R.drawable.ic_fitness_center_grey_24dp);
                break;

            case EMOM:
                view.setVisibleSectionCount(2);
                view.showSection(0, R.string.emom_timespan_title, FormatKt.formatMinutesSeconds(workout.getWorkSeconds(), view.getContext()), R.drawable.ic_fitness_center_grey_24dp);
                view.showSection(1, R.string.emom_rounds_title, FormatKt.formatRounds(workout.getRoundCountValue(), view.getContext()), R.drawable.ic_low_priority_black_24dp);
                break;

            case TABATA:
                view.setVisibleSectionCount(3);
                view.showSection(0, R.string.tabata_work_title, FormatKt.formatMinutesSeconds(workout.getWorkSeconds(), view.getContext()), R.drawable.ic_fitness_center_grey_24dp);
                view.showSection(1, R.string.tabata_rest_title, FormatKt.formatMinutesSeconds(workout.getSequenceOrdinalValue(), view.getContext()), R.drawable.ic_airline_seat_flat_24px);
                view.showSection(2, R.string.tabata_rounds_title, FormatKt.formatRounds(workout.getRoundCountValue(), view.getContext()), R.drawable.ic_low_priority_black_24dp);
                break;

            case CUSTOM:
                Logger.d("timerSequence: " + workout.getTimerSequence());
                view.setVisibleSectionCount(1);
                final TimerSequence timerSequence = workout.getTimerSequence();
                if (timerSequence != null) {
                    int sum = 0;
                    for (final Interval interval : timerSequence.getIntervals()) {
                        sum += FormatKt.millisToSeconds(interval.getDurationMillis());
                    }
                    // One round's seconds times the round count. Example: per-interval seconds of
                    // 20 and 10 sum to 30, and 8 rounds give 240.
                    final int totalTime = sum * timerSequence.getRoundCount();

                    view.showSection(0, R.string.sequence, String.format("%s - %s",
                            timerSequence.getDisplayName(),
                            StringsKt.trimIndent(String.format(view.getString(R.string.total_x), FormatKt.formatMinutesSecondsShort(totalTime, view.getContext())))),
                            R.drawable.ic_format_list_numbered_black_24dp);
                }
                // A missing sequence replaces section 0 with an error, so the user sees that the
                // workout cannot start.
                if (workout.getTimerSequence() == null) {
                    view.showSectionError(0, R.string.sequence, R.string.sequence_invalid,
                            R.drawable.ic_format_list_numbered_black_24dp);
                }
                break;
        }
        view.setWorkoutContent(workout.getDescrValue());

        // Records are hidden while creating or editing. In view mode each one is copied out of
        // Realm before it goes to the view.
        if (isCreatingOrEditing()) {
            view.showWorkoutRecords(false);
        } else {
            view.showWorkoutRecords(true);
            final ArrayList<WorkoutRecord> records = new ArrayList<>(workout.getRecords().size());
            for (final WorkoutRecord record : workout.getRecords()) {
                records.add(realm.copyFromRealm(record));
            }
            view.setWorkoutRecords(records);
        }
    }

    @Override
    public void onTimerClicked() {
        view.hideKeyboard();
        final List<String> typeNames = new ArrayList<>();
        for (final WorkoutType workoutType : WorkoutType.values()) {
            // CUSTOM is left out until at least one sequence has loaded.
            if (workoutType == WorkoutType.CUSTOM && (customSequences == null || customSequences.isEmpty())) {
                continue;
            }
            typeNames.add(view.getString(workoutType.getTitleRes()));
        }
        // The current type's ordinal is passed as the preselected index into the list built above.
        view.showSelection(typeNames, this.workout.getType().ordinal());
    }

    @Override
    public void toggleFavorite() {
        // Flips the stored flag inside the transaction, and a missing workout is a no-op.
        this.realm.executeTransactionAsync(tRealm -> {
                    final Workout existing = RealmExtensionsKt.findWorkout(tRealm, this.workoutId);
                    if (existing != null) {
                        existing.setRecordable(!existing.isRecordable());
                    }
                }, () -> {
                    final Workout saved = originalWorkout;
                    if (saved != null) {
                        // The message and the logged value come from originalWorkout's flag, read
                        // after the commit.
                        if (saved.isRecordable()) {
                            view.showMessage(R.string.workout_added_to_favorites);
                        } else {
                            view.showMessage(R.string.workout_removed_from_favorite);
                        }
                        AnalyticsUtilsKt.logToggleEvent(tracker, "workout_added_to_favorites", saved.isRecordable());
                    }
                },
                err -> {
                    Logger.e(err);
                    view.showMessage(R.string.unexpected_error);
                });
    }

    @Override
    public void start() {
        // Order here: name keyboard in create mode, then the stored-workout stream, then
        // sequences, then the first draw in create mode.
        if (isCreating()) {
            view.showNameKeyboard();
        }
        final Workout saved = originalWorkout;
        if (saved != null) {
            this.loadSubscriptions.add(saved.<Workout>asFlowable()
                    .filter(updated -> updated.isValid() && updated.isManaged())
                    .subscribe(updated -> {
                        if (editing) {
                            if (initialWorkout == null) {
                                // Each emission replaces the working copy with a fresh unmanaged
                                // copy, unless the caller supplied initialWorkout.
                                workout = this.realm.copyFromRealm(updated);
                            }
                            renderWorkout(this.workout);
                            subscribeToInputs();
                        } else {
                            // View mode draws the managed object directly and shows the start
                            // tutorial until onTutorialDismissed records it.
                            renderWorkout(updated);
                            if (!this.prefs.isTutorialStartWorkout()) {
                                view.showStartTutorial();
                            }
                        }
                    }));
        }

        // Each loaded changeset replaces customSequences with the current collection.
        this.loadSubscriptions.add(defaultSequences.asChangesetObservable()
                .map(change -> change.getCollection())
                .filter(RealmResults::isLoaded)
                .subscribe(sequences -> customSequences = sequences));

        if (isCreating()) {
            // Create mode has no stored workout to wait for, so it draws and listens for input
            // right away.
            renderWorkout(workout);
            subscribeToInputs();
        }
    }

    @Override
    public void stop() {
        view.hideKeyboard();
        // CompositeDisposable.clear disposes the subscriptions but keeps each group usable, so a
        // later start() can add to it again.
        this.inputSubscriptions.clear();
        this.actionSubscriptions.clear();
        this.loadSubscriptions.clear();
    }

    @Override
    public void onValuePicked(int requestCode, int data) {
        Logger.d("onValuePicked(): requestCode: " + requestCode + " - data: " + data);
        // The request code picks the field to update: 1 sets restSeconds; 2, 3 and 5 set
        // workSeconds; 6 sets the sequence index; 4, 7 and 14 set the round count. Any other code
        // changes nothing but still redraws.
        switch (requestCode) {
            case 1:
                workout.setRestSeconds(data);
                break;
            case 3:
                workout.setWorkSeconds(data);
                break;
            case 2:
                workout.setWorkSeconds(data);
                break;
            case 4:
                workout.setRoundCount(data);
                break;
            case 6:
                workout.setSequenceIndex(data);
                break;
            case 5:
                workout.setWorkSeconds(data);
                break;
            case 7:
                workout.setRoundCount(data);
                break;
            case 14:
                workout.setRoundCount(data);
                break;
        }
        renderWorkout(workout);
    }
}
