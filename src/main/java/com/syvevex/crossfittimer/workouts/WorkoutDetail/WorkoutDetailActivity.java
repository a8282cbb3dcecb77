/*
 * Shows one workout and lets the user view, edit, favourite, delete, start and score it, acting as
 * the passive view of a presenter that holds the logic. onCreate rebuilds its flags and workout
 * from saved state or from the launching intent. It then binds the section, divider, title,
 * content and icon views into index-aligned lists, wires the click handlers, and creates and
 * starts WorkoutDetailPresenter. User actions, dialog picks and activity results are forwarded to
 * that presenter, which calls back into the view methods to draw sections, switch edit mode, open
 * pickers or close the screen. A default Realm is opened in onCreate, shared with the presenter
 * and closed in onDestroy after the presenter is stopped.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.recyclerview.widget.RecyclerView;

import animation.FadeItemAnimator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.clock.ClockActivity;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.crossfittimer.models.workouts.Workout;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.crossfittimer.timers.cards.custom.RestoreSequenceDialog;
import com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreDetailActivity;
import com.syvevex.intervaltimer.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxbinding2.widget.RxTextView;

import app.billing.RemoteConfigValues;
import app.billing.WorkoutPrefs;
import app.billing.WorkoutShare;

import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.KeyboardKt;
import app.ui.util.RealmExtensionsKt;
import app.ui.util.SnackbarKt;
import app.ui.util.UiExtensionsKt;
import app.ui.util.WindowUtilsKt;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import logging.Logger;

import app.ui.picker.RoundPickerDialog;
import app.ui.picker.TimeInputDialog;
import app.ui.picker.TimerMode;

import app.main.ViewIds;

/**
 * Implements both the view contract the presenter drives and ScoreListener, whose record callbacks
 * from the score list go straight to the presenter.
 */
public final class WorkoutDetailActivity extends AppCompatActivity implements WorkoutDetailView, ScoreListener {
    /**
     * Whether the screen starts in editing mode. It is read from the bundle and passed to the
     * presenter constructor, and createIntent stores false for it whenever isDumb is true.
     */
    private boolean isEditing;
    /**
     * Read from the bundle. When true, the score controller gets false as its first argument, and
     * the score list, bottom app bar and FAB are hidden.
     */
    private boolean isDumb;
    /*
     * The view presenter
     */
    private WorkoutTimerView presenter;

    /**
     * Workout restored from the bundle and passed to the presenter. It is null when the bundle
     * lacks KEY_CURRENT_WORKOUT, as with intents built by createIntent; onSaveInstanceState writes
     * back the presenter's workout, not this field.
     */
    private Workout currentWorkout;
    /**
     * Set by the edit menu action to swallow repeated taps and cleared in onResume, so another
     * edit request can only be made after this screen has come back to the foreground.
     */
    private boolean editPending;
    /**
     * Filled by the app component injection in onCreate and null before it. It supplies the weight
     * unit to the score controller and to shareRecord, and is passed to the presenter.
     */
    public WorkoutPrefs prefs;
    /**
     * Injected analytics tracker, passed to the presenter and used by shareRecord to log the share
     * event.
     */
    public FirebaseAnalytics tracker;
    public ScoreController scoreController;
    // When false, the bottom bar menu is cleared
    private boolean canEdit = true;
    /**
     * Keys shared by the intent and the saved state. createIntent writes the first four,
     * onSaveInstanceState writes all five and restoreState reads all five, so one reader serves
     * both first launch and recreation.
     */
    private static final String KEY_WORKOUT_ID = "key_workout_id";
    private static final String KEY_IS_EDITING = "key_is_editing";
    private static final String KEY_IS_DUMB = "key_is_dumb";
    private static final String KEY_CAN_EDIT = "key_can_edit";
    private static final String KEY_CURRENT_WORKOUT = "key_current_workout";
    /**
     * Default Realm opened in onCreate and closed in onDestroy; the presenter and pickSequence
     * both use this instance.
     */
    private Realm realm;
    /**
     * Request codes that onActivityResult uses to tell apart the workout editor and the two score
     * screens.
     */
    private static final int REQ_ADD_EDIT_WORKOUT = 18;
    private static final int REQ_ADD_SCORE = 19;
    private static final int REQ_EDIT_SCORE = 22;
    /**
     * Empty until restoreState reads a value; an empty id is also what createIntentWithDefaults
     * substitutes when mask bit 2 is set.
     */
    private String workoutId = "";
    /**
     * Both fields refer to the same Companion instance, which holds the intent factories.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    /**
     * Index-aligned lists filled in onCreate: position i in sections, dividers, titles, content
     * and icons all belong to the same section. editIcons holds four icons and is only toggled as
     * a whole.
     */
    public List<? extends View> sections;
    public List<? extends View> dividers;
    public List<? extends TextView> sectionsTitles;
    public List<? extends TextView> sectionsContent;
    public List<? extends ImageView> sectionsIcon;
    public List<? extends ImageView> editIcons;
    /**
     * Memo of views found by id, used by findCachedView; nothing in this class ever removes
     * entries, so it lives as long as the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * These getters cast the stored wildcard list to a concrete element type without copying, so
     * callers work on the very list set in onCreate.
     */
    public final List<View> getSections() {
        return (List<View>) this.sections;
    }

    public final void setSections(List<? extends View> sections) {
        this.sections = sections;
    }

    public final List<View> getDividers() {
        return (List<View>) this.dividers;
    }

    public final void setDividers(List<? extends View> dividers) {
        this.dividers = dividers;
    }

    public final List<TextView> getSectionsTitles() {
        return (List<TextView>) this.sectionsTitles;
    }

    public final void setSectionsTitles(List<? extends TextView> sectionsTitles) {
        this.sectionsTitles = sectionsTitles;
    }

    public final List<TextView> getSectionsContent() {
        return (List<TextView>) this.sectionsContent;
    }

    public final void setSectionsContent(List<? extends TextView> sectionsContent) {
        this.sectionsContent = sectionsContent;
    }

    public final List<ImageView> getSectionsIcon() {
        return (List<ImageView>) this.sectionsIcon;
    }

    public final void setSectionsIcon(List<? extends ImageView> sectionsIcon) {
        this.sectionsIcon = sectionsIcon;
    }

    public final List<ImageView> getEditIcons() {
        return (List<ImageView>) this.editIcons;
    }

    public final void setEditIcons(List<? extends ImageView> editIcons) {
        this.editIcons = editIcons;
    }

    public final WorkoutPrefs getPrefs() {
        return this.prefs;
    }

    public final FirebaseAnalytics getTracker() {
        return this.tracker;
    }

    public final ScoreController getScoreController() {
        return this.scoreController;
    }

    public final void setScoreController(ScoreController scoreController) {
        this.scoreController = scoreController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch there is no saved state, so the launching intent's extras are read
        // instead; both carry the same keys.
        if (savedInstanceState == null) {
            savedInstanceState = this.getIntent().getExtras();
        }

        // Must run before the ScoreController and the presenter are built, because they read
        // isDumb, workoutId, isEditing and currentWorkout.
        this.restoreState(savedInstanceState);
        this.setContentView(R.layout.activity_add_edit_workout);
        // Injection fills prefs and tracker; getPrefs is called a few lines later, so moving this
        // call down would leave prefs null there.
        AppSingleton.Companion.getAppComponent().inject(this);
        WindowUtilsKt.setStatusBarColor(this, R.color.colorPrimary);
        WindowUtilsKt.setLightStatusBar(this, false);
        // Opened before the presenter is constructed because the presenter receives this instance.
        this.realm = Realm.getDefaultInstance();
        // The controller gets the inverse of isDumb, the weight unit and this activity as
        // ScoreListener. Its add-score callback reads the presenter field only when clicked, by
        // which time onCreate has assigned it.
        this.setScoreController(new ScoreController(!this.isDumb, this.getPrefs().getWeightUnit(), this, () -> {
            presenter.onAddScoreClicked();
            return Unit.INSTANCE;
        }));
        ((RecyclerView) this.findCachedView(ViewIds.scores_rv)).setItemAnimator(new FadeItemAnimator(false));
        ((RecyclerView) this.findCachedView(ViewIds.scores_rv)).setAdapter(this.getScoreController().getAdapter());
        // The list order sets the section index (0..2) that the presenter uses in showSectionError,
        // showSection and setVisibleSectionCount.
        this.setSections(CollectionsKt.listOf(new ConstraintLayout[]{(ConstraintLayout) this.findCachedView(ViewIds.section1), (ConstraintLayout) this.findCachedView(ViewIds.section2), (ConstraintLayout) this.findCachedView(ViewIds.section3)}));
        // Dividers share indexes with sections so setVisibleSectionCount can hide a section and
        // the divider at the same index together.
        this.setDividers(CollectionsKt.listOf(new View[]{this.findCachedView(ViewIds.divider1), this.findCachedView(ViewIds.divider2), this.findCachedView(ViewIds.divider3)}));
        this.setSectionsTitles(CollectionsKt.listOf(new TextView[]{(TextView) this.findCachedView(ViewIds.section1_title), (AppCompatTextView) this.findCachedView(ViewIds.section2_title), (TextView) this.findCachedView(ViewIds.section3_title)}));
        this.setSectionsContent(CollectionsKt.listOf(new TextView[]{(TextView) this.findCachedView(ViewIds.section1_content), (AppCompatTextView) this.findCachedView(ViewIds.section2_content), (TextView) this.findCachedView(ViewIds.section3_content)}));
        this.setSectionsIcon(CollectionsKt.listOf(new ImageView[]{(ImageView) this.findCachedView(ViewIds.section1_icon), (ImageView) this.findCachedView(ViewIds.section2_icon), (ImageView) this.findCachedView(ViewIds.section3_icon)}));
        // Four edit icons against three sections; setEditMode shows or hides all of them at once,
        // so the count does not have to match.
        this.setEditIcons(CollectionsKt.listOf(new ImageView[]{(ImageView) this.findCachedView(ViewIds.edit_icon1), (ImageView) this.findCachedView(ViewIds.edit_icon2), (ImageView) this.findCachedView(ViewIds.edit_icon3), (ImageView) this.findCachedView(ViewIds.edit_icon4)}));
        // Captured so the static click handlers can reach the presenter through this activity.
        WorkoutDetailActivity activity = this;
        ((ConstraintLayout) this.findCachedView(ViewIds.timer_container)).setOnClickListener(view -> onTimerContainerClick(activity, view));
        // A second list over the same three section views is built only to attach the click
        // handler; onSectionClick turns each click into an index from the view id.
        Iterator<ConstraintLayout> sectionIterator = CollectionsKt.listOf(new ConstraintLayout[]{(ConstraintLayout) this.findCachedView(ViewIds.section1), (ConstraintLayout) this.findCachedView(ViewIds.section2), (ConstraintLayout) this.findCachedView(ViewIds.section3)}).iterator();

        while (sectionIterator.hasNext()) {
            ConstraintLayout section = sectionIterator.next();
            section.setOnClickListener(view -> onSectionClick(activity, view));
        }

        ((ImageView) this.findCachedView(ViewIds.close_button)).setOnClickListener(view -> onCloseClick(activity, view));
        ((BottomAppBar) this.findCachedView(ViewIds.bottom_app_bar)).setOnMenuItemClickListener(item -> onMenuItemSelected(activity, item));
        // Created after every view and listener is in place, and started at once so it can fill
        // the screen through the view methods.
        this.presenter = new WorkoutDetailPresenter(this, this.getPrefs(), this.getTracker(), this.realm, this.workoutId, this.isEditing, this.currentWorkout);
        this.presenter.start();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's current workout is saved instead of the field restored in onCreate, so
        // whatever workout the presenter holds at this moment is what restoreState reads back. The
        // cast relies on Workout being Parcelable, matching the read in restoreState.
        outState.putString(KEY_WORKOUT_ID, this.workoutId);
        outState.putBoolean(KEY_IS_EDITING, this.isEditing);
        outState.putBoolean(KEY_IS_DUMB, this.isDumb);
        outState.putBoolean(KEY_CAN_EDIT, this.canEdit);
        outState.putParcelable(KEY_CURRENT_WORKOUT, (Parcelable) this.presenter.getCurrentWorkout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the edit menu action once the screen is in front again, after a tap on it had
        // blocked further taps.
        this.editPending = false;
    }

    /**
     * A null bundle leaves every field at its initializer: workoutId empty, canEdit true, the
     * others false or null. A present bundle overwrites all five, with a missing key giving empty,
     * false or null, so canEdit becomes false if its key is absent.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            this.workoutId = bundle.getString(KEY_WORKOUT_ID, "");
            this.isEditing = bundle.getBoolean(KEY_IS_EDITING, false);
            this.isDumb = bundle.getBoolean(KEY_IS_DUMB, false);
            this.canEdit = bundle.getBoolean(KEY_CAN_EDIT, false);
            this.currentWorkout = (Workout) bundle.getParcelable(KEY_CURRENT_WORKOUT);
        }

    }

    @Override
    public void showSelection(List<String> choices, int checked) {
        // Lists the workout types with checked preselected. The dialog is bound to this activity's
        // lifecycle, and the index the user picks goes to onWorkoutTypeSelected.
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.workout_type_title, null);
        LifecycleExtKt.lifecycleOwner(dialog, this);
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null, choices, null, checked, true, -1, -1, (selectedDialog, index, text) -> {
            Logger.log("which: " + index + ", text : " + text);
            presenter.onWorkoutTypeSelected(index);
            return Unit.INSTANCE;
        });
        dialog.positiveButton(R.string.choose, null, null);
        dialog.negativeButton(android.R.string.cancel, null, null);
        dialog.show();
    }

    @Override
    public void showSectionError(int index, int descriptionRes, int statusRes, int iconRes) {
        // getOrNull turns an index outside 0..2 into a silent no-op for each part instead of an
        // exception.
        TextView titleTv = (TextView) CollectionsKt.getOrNull(this.getSectionsTitles(), index);
        if (titleTv != null) {
            titleTv.setText(descriptionRes);
        }

        TextView contentTv = (TextView) CollectionsKt.getOrNull(this.getSectionsContent(), index);
        if (contentTv != null) {
            // Status text uses the error-contrast colour, while showSection resets it to the
            // surface colour.
            contentTv.setText(this.getString(statusRes));
        }

        contentTv = (TextView) CollectionsKt.getOrNull(this.getSectionsContent(), index);
        if (contentTv != null) {
            contentTv.setTextColor(UiExtensionsKt.getColorCompat(this, R.color.colorOnError));
        }

        ImageView iconIv = (ImageView) CollectionsKt.getOrNull(this.getSectionsIcon(), index);
        if (iconIv != null) {
            // iconRes is drawn through getTintedDrawable without an explicit tint colour.
            iconIv.setImageDrawable(UiExtensionsKt.getTintedDrawable(this, iconRes, null, 2, null));
        }

    }

    @Override
    public void showWorkoutRecords(boolean visible) {
        Logger.log("showWorkoutRecords: " + visible);
        RecyclerView scoresRv = (RecyclerView) this.findCachedView(ViewIds.scores_rv);
        // Scores are listed only while visible is true and the screen is not in isDumb mode.
        scoresRv.setVisibility(visible && !this.isDumb ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFavorite(boolean isFavorite) {
        // findItem returns null once setEditMode has cleared the menu, so the star update is
        // skipped in that state.
        MenuItem favItem = ((BottomAppBar) this.findCachedView(ViewIds.bottom_app_bar)).getMenu().findItem(R.id.action_favorite);
        if (favItem != null) {
            // A favourite shows a filled star tinted with the favourite colour; otherwise an
            // untinted outline star is shown.
            favItem.setIcon(isFavorite ? UiExtensionsKt.getTintedDrawable(this, R.drawable.ic_star, Integer.valueOf(R.color.favoriteColor)) : UiExtensionsKt.getTintedDrawable(this, R.drawable.ic_star_outline_24dp, null, 2, null));
        }

    }

    @Override
    public void setWorkoutRecords(List<? extends WorkoutRecord> records) {
        // Records go to the score controller, whose adapter was attached to scores_rv in onCreate.
        this.getScoreController().setData(records);
    }

    /**
     * editing true switches to the editing layout: the fields become editable, sections and
     * the timer become clickable, edit icons appear, the menu is cleared and the FAB turns into a
     * save check. False restores the read-only layout with a start button.
     */
    @Override
    public void setEditMode(boolean editing) {
        ((EditText) this.findCachedView(ViewIds.workout_name_et)).setVisibility(editing ? View.VISIBLE : View.GONE);
        ((TextView) this.findCachedView(ViewIds.workout_name_tv)).setVisibility(editing ? View.GONE : View.VISIBLE);
        ((EditText) this.findCachedView(ViewIds.workout_content_et)).setVisibility(editing ? View.VISIBLE : View.GONE);
        ((TextView) this.findCachedView(ViewIds.workout_content_tv)).setVisibility(editing ? View.GONE : View.VISIBLE);
        // Sections are clickable only in edit mode, so their pickers can only be opened while
        // editing.
        Iterator<View> sectionIterator = this.getSections().iterator();

        while (sectionIterator.hasNext()) {
            View section = sectionIterator.next();
            section.setClickable(editing);
        }

        ((ConstraintLayout) this.findCachedView(ViewIds.timer_container)).setClickable(editing);
        Iterator<ImageView> editIconIterator = this.getEditIcons().iterator();

        while (editIconIterator.hasNext()) {
            ImageView editIcon = editIconIterator.next();
            editIcon.setVisibility(editing ? View.VISIBLE : View.GONE);
        }

        BottomAppBar bottomAppBar = (BottomAppBar) this.findCachedView(ViewIds.bottom_app_bar);
        // The bottom bar and FAB visibility depend only on isDumb, not on the editing flag.
        bottomAppBar.setVisibility(this.isDumb ? View.GONE : View.VISIBLE);
        FloatingActionButton fab = (FloatingActionButton) this.findCachedView(ViewIds.fab);
        fab.setVisibility(this.isDumb ? View.GONE : View.VISIBLE);
        // The menu is emptied in edit mode or when canEdit is false. After that, showFavorite
        // finds no star item, and none of the menu actions can be chosen.
        if (editing || !this.canEdit) {
            ((BottomAppBar) this.findCachedView(ViewIds.bottom_app_bar)).getMenu().clear();
        }

        ((FloatingActionButton) this.findCachedView(ViewIds.fab)).setImageResource(editing ? R.drawable.ic_check_24px : R.drawable.ic_play_arrow_24px);
        ((FloatingActionButton) this.findCachedView(ViewIds.fab)).setBackgroundTintList(ColorStateList.valueOf(editing ? UiExtensionsKt.getColorCompat(this, R.color.colorPrimary) : UiExtensionsKt.getColorCompat(this, R.color.greenColor)));
        // The FAB listener is replaced on every call, so its captured editing flag always matches
        // the latest mode.
        WorkoutDetailActivity activity = this;
        ((FloatingActionButton) this.findCachedView(ViewIds.fab)).setOnClickListener(view -> onFabClick(activity, editing, view));
        ((ImageView) this.findCachedView(ViewIds.close_button)).setImageResource(editing ? R.drawable.ic_arrow_back_24px : R.drawable.ic_close_black_24dp);
    }

    @Override
    public void openWorkoutEditor(String workoutId) {
        // Opens a second instance of this screen in editing mode for the given id. Mask 24 is 8
        // plus 0x10, so createIntentWithDefaults forces isDumb to false and canEdit to true, while
        // workoutId and isEditing are used as passed.
        this.startActivityForResult(WorkoutDetailActivity.Companion.createIntentWithDefaults(companion, this, workoutId, true, false, false, 24, null), REQ_ADD_EDIT_WORKOUT);
    }

    @Override
    public void pickTabataRestTime(int sec) {
        String title = this.getString(R.string.tabata_rest_title);
        // Splits the seconds for the dialog: 90 gives 1 minute and 30 seconds. The full-mode
        // picker reports its value to onValuePicked under code 6.
        int minutes = sec / 60;
        int seconds = sec % 60;
        TimerMode mode = TimerMode.FULL;
        new TimeInputDialog(this, value -> {
            presenter.onValuePicked(6, value);
            return Unit.INSTANCE;
        }, title, minutes, seconds, 0, mode, null, 160, null).show();
    }

    /**
     * The cursor is moved to the end of the new text so typing continues after it, and the
     * read-only text view gets the same string so both modes show the same name.
     */
    @Override
    public void setWorkoutName(String name) {
        ((EditText) this.findCachedView(ViewIds.workout_name_et)).setText(name);
        ((EditText) this.findCachedView(ViewIds.workout_name_et)).setSelection(name.length());
        ((TextView) this.findCachedView(ViewIds.workout_name_tv)).setText(name);
    }

    /**
     * Same as setWorkoutName for the content field: text set in both views, cursor placed at the
     * end.
     */
    @Override
    public void setWorkoutContent(String content) {
        ((EditText) this.findCachedView(ViewIds.workout_content_et)).setText(content);
        ((EditText) this.findCachedView(ViewIds.workout_content_et)).setSelection(content.length());
        ((TextView) this.findCachedView(ViewIds.workout_content_tv)).setText(content);
    }

    @Override
    public void setVisibleSectionCount(int sectionsCount) {
        // Sections and dividers at an index below sectionsCount are shown and the rest hidden. A
        // count of 2 shows sections 0 and 1 with their dividers and hides section 2; 0 hides all,
        // and 3 or more shows all.
        int i = 0;

        for (int size = this.getSections().size(); i < size; ++i) {
            View view = (View) CollectionsKt.getOrNull(this.getSections(), i);
            if (view != null) {
                view.setVisibility(i < sectionsCount ? View.VISIBLE : View.GONE);
            }

            view = (View) CollectionsKt.getOrNull(this.getDividers(), i);
            if (view != null) {
                view.setVisibility(i < sectionsCount ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    public void pickTimeCap(int sec) {
        // Stepped-mode picker that also hands the dialog the no_time_cap text, which no other time
        // picker here passes. 600 seconds opens at 10 minutes 0 seconds, and the result goes to
        // onValuePicked under code 1.
        String title = this.getString(R.string.time_cap_title);
        int minutes = sec / 60;
        int seconds = sec % 60;
        TimerMode mode = TimerMode.STEPPED;
        String noTimeCap = this.getString(R.string.no_time_cap);
        new TimeInputDialog(this, value -> {
            presenter.onValuePicked(1, value);
            return Unit.INSTANCE;
        }, title, minutes, seconds, 0, mode, noTimeCap, 32, null).show();
    }

    @Override
    public void showMessage(int messageRes) {
        // The string is resolved here and shown in a snackbar on the coordinator layout, with the
        // FAB passed along to the snackbar helper.
        CoordinatorLayout coordContainer = (CoordinatorLayout) this.findCachedView(ViewIds.coord_container);
        String message = this.getString(messageRes);
        SnackbarKt.showSnackbar$default(coordContainer, message, null, 0, (FloatingActionButton) this.findCachedView(ViewIds.fab), 6, null);
    }

    @Override
    public void openEditScoreScreen(Score score) {
        // Sends the existing score to ScoreDetailActivity. A RESULT_OK reply arrives under
        // REQ_ADD_SCORE, and onActivityResult hands it to presenter.saveScore.
        this.startActivityForResult(ScoreDetailActivity.Companion.createIntent(this, score), REQ_ADD_SCORE);
    }

    @Override
    public void startClock() {
        ClockActivity.Companion.start$default(ClockActivity.Companion, this, null, 2, null);
    }

    @Override
    public void openAddScoreScreen(boolean forTime) {
        // Builds a fresh Score whose second argument carries forTime. The reply comes back under
        // REQ_EDIT_SCORE, and onActivityResult hands it to presenter.addScore.
        Score score = new Score(false, forTime, null, null, 0L, null, null, null, null, null, 1021, null);
        this.startActivityForResult(ScoreDetailActivity.Companion.createIntent(this, score), REQ_EDIT_SCORE);
    }

    @Override
    public void showSection(int index, int descriptionRes, String content, int iconRes) {
        // Same index-guarded steps as showSectionError, but with literal content text and the
        // surface colour, which replaces an earlier error colour on that section.
        TextView titleTv = (TextView) CollectionsKt.getOrNull(this.getSectionsTitles(), index);
        if (titleTv != null) {
            titleTv.setText(descriptionRes);
        }

        TextView contentTv = (TextView) CollectionsKt.getOrNull(this.getSectionsContent(), index);
        if (contentTv != null) {
            contentTv.setText(content);
        }

        contentTv = (TextView) CollectionsKt.getOrNull(this.getSectionsContent(), index);
        if (contentTv != null) {
            contentTv.setTextColor(UiExtensionsKt.getColorCompat(this, R.color.colorOnSurface));
        }

        ImageView iconIv = (ImageView) CollectionsKt.getOrNull(this.getSectionsIcon(), index);
        if (iconIv != null) {
            iconIv.setImageDrawable(UiExtensionsKt.getTintedDrawable(this, iconRes, null, 2, null));
        }

    }

    @Override
    public void showWorkoutType(int res) {
        ((TextView) this.findCachedView(ViewIds.timer_tick)).setText(res);
    }

    @Override
    public void pickEmomRounds(int rounds) {
        // The picked value is cast to Integer and sent to onValuePicked under code 4.
        new RoundPickerDialog(this, value -> {
            presenter.onValuePicked(4, (Integer) value);
            return Unit.INSTANCE;
        }, R.string.emom_rounds_title, rounds, false, 16, null).show();
    }

    @Override
    public void showStartTutorial() {
        Logger.log("Showing start workout Tutorial");
        // Highlights the start button with the tutorial colours; presenter is told once it is dismissed
        TapTargetView.showFor(this,
                TapTarget.forView((FloatingActionButton) this.findCachedView(ViewIds.fab),
                        this.getString(R.string.tutorial_start_workout_title),
                        this.getString(R.string.tutorial_start_workout_content))
                        .outerCircleColor(R.color.tutorialCircleColor).outerCircleAlpha(1.0F).descriptionTextAlpha(0.75F)
                        .dimColor(R.color.tutorialDimColor).drawShadow(false).tintTarget(false),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                        // The default dismissal runs first. The presenter is then told in every
                        // case, whether or not the user started the dismissal.
                        super.onTargetDismissed(view, userInitiated);
                        Logger.log("onTargetDismissed()");
                        presenter.onTutorialDismissed();
                    }
                });
    }

    @Override
    public void showNameKeyboard() {
        EditText nameEt = (EditText) this.findCachedView(ViewIds.workout_name_et);
        KeyboardKt.showKeyboard(nameEt, false);
    }

    @Override
    public void pickTabataRounds(int rounds) {
        new RoundPickerDialog(this, value -> {
            // Tabata round picker; same dialog shape as the EMOM one, but reporting under code 7.
            presenter.onValuePicked(7, (Integer) value);
            return Unit.INSTANCE;
        }, R.string.tabata_rounds_title, rounds, false, 16, null).show();
    }

    @Override
    public Observable<String> getTitleFlow() {
        // Each change is mapped to a String. RxTextView emits the current text when subscribed and
        // then every edit, so the presenter also receives the starting name.
        return RxTextView.textChanges((EditText) this.findCachedView(ViewIds.workout_name_et)).map(sequence -> nameToString(sequence));
    }

    @Override
    public Observable<String> getContentFlow() {
        // Same stream as getTitleFlow, built from the content field.
        return RxTextView.textChanges((EditText) this.findCachedView(ViewIds.workout_content_et)).map(sequence -> contentToString(sequence));
    }

    @Override
    public void pickTabataWorkTime(int sec) {
        // Full-mode picker for the work interval, reporting under code 5; 45 seconds opens at 0
        // minutes 45 seconds.
        String title = this.getString(R.string.tabata_work_title);
        int minutes = sec / 60;
        int seconds = sec % 60;
        TimerMode mode = TimerMode.FULL;
        new TimeInputDialog(this, value -> {
            presenter.onValuePicked(5, value);
            return Unit.INSTANCE;
        }, title, minutes, seconds, 0, mode, null, 160, null).show();
    }

    @Override
    public void pickRoundCount(int rounds) {
        // Unlike the EMOM and Tabata round pickers, this one passes true as its fourth argument
        // and forwards the value without a cast, under code 14.
        new RoundPickerDialog(this, value -> {
            presenter.onValuePicked(14, value);
            return Unit.INSTANCE;
        }, R.string.number_of_rounds, rounds, true).show();
    }

    @Override
    public void pickAmrapTime(int sec) {
        // Stepped-mode picker: 754 seconds opens at 12 minutes 34 seconds, and the result goes
        // under code 2.
        String title = this.getString(R.string.amrap_title);
        int minutes = sec / 60;
        int seconds = sec % 60;
        TimerMode mode = TimerMode.STEPPED;
        new TimeInputDialog(this, value -> {
            presenter.onValuePicked(2, value);
            return Unit.INSTANCE;
        }, title, minutes, seconds, 0, mode, null, 160, null).show();
    }

    @Override
    public void pickEmomTime(int secs) {
        // Same split and stepped mode as pickAmrapTime, reporting the EMOM timespan under code 3.
        String title = this.getString(R.string.emom_timespan_title);
        int minutes = secs / 60;
        int seconds = secs % 60;
        TimerMode mode = TimerMode.STEPPED;
        new TimeInputDialog(this, value -> {
            presenter.onValuePicked(3, value);
            return Unit.INSTANCE;
        }, title, minutes, seconds, 0, mode, null, 160, null).show();
    }

    @Override
    public void closeScreenWithResult(int result) {
        // The keyboard is hidden before leaving, and setResult must come before finishing for the
        // caller to receive the result.
        this.hideKeyboard();
        this.setResult(result);
        this.finishAfterTransition();
    }

    @Override
    public void closeScreen() {
        // Finishes without setting a result, so the caller gets whatever result was set earlier,
        // or RESULT_CANCELED if none was.
        this.hideKeyboard();
        this.finishAfterTransition();
    }

    @Override
    public void hideKeyboard() {
        // Both fields are handled in turn because either one may own the keyboard.
        EditText editText = (EditText) this.findCachedView(ViewIds.workout_name_et);
        KeyboardKt.hideKeyboard(editText);
        editText = (EditText) this.findCachedView(ViewIds.workout_content_et);
        KeyboardKt.hideKeyboard(editText);
    }

    @Override
    public void showCancelEditDialog() {
        // Only OK reaches the presenter, through cancelEditing; Cancel just dismisses the dialog
        // and editing goes on.
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        LifecycleExtKt.lifecycleOwner(dialog, this);
        dialog.title(R.string.cancel_edit_title, null);
        dialog.message(R.string.cancel_edit_content, null, null);
        dialog.positiveButton(android.R.string.ok, null, it -> {
            presenter.cancelEditing();
            return Unit.INSTANCE;
        });
        dialog.negativeButton(android.R.string.cancel, null, null);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before closing the Realm it was given, then lets the framework
        // finish teardown.
        this.hideKeyboard();
        this.presenter.stop();
        this.realm.close();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen leaves the foreground, not only on destroy.
        this.hideKeyboard();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the screen by itself; the presenter decides
        // whether and how to close it.
        this.presenter.onBackClicked();
    }

    @Override
    public void pickSequence() {
        // load() blocks until the async query has results, so the loop below sees the full set.
        RealmResults<TimerSequence> sequences = RealmExtensionsKt.getDefaultSequencesAsync(this.realm);
        sequences.load();
        // Each sequence is copied out of Realm, so the dialog receives unmanaged objects not tied
        // to this instance; the list is presized to the result count.
        ArrayList<TimerSequence> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sequences, 10));

        for (TimerSequence sequence : sequences) {
            copies.add(this.realm.copyFromRealm(sequence));
        }

        // Only the selected sequence's name is passed on to the presenter.
        RestoreSequenceDialog dialog = new RestoreSequenceDialog(this, copies, sequence -> {
            presenter.onSequenceSelected(((TimerSequence) sequence).getName());
            return Unit.INSTANCE;
        }, null, 8, null);
        dialog.show();
    }

    @Override
    public void showContentKeyboard() {
        EditText contentEt = (EditText) this.findCachedView(ViewIds.workout_content_et);
        KeyboardKt.showKeyboard(contentEt, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored. The editor request only shows a
        // changes-saved snackbar. Both score requests read a Score from the "score" extra, and a
        // missing intent, missing extra or non-Score value returns without calling the presenter.
        if (resultCode == RESULT_OK) {
            if (requestCode != REQ_ADD_EDIT_WORKOUT) {
                if (requestCode != REQ_ADD_SCORE) {
                    if (requestCode == REQ_EDIT_SCORE && data != null) {
                        Parcelable extra = data.getParcelableExtra("score");
                        Score score;
                        if (extra instanceof Score) {
                            score = (Score) extra;
                        } else {
                            score = null;
                        }

                        if (score == null) {
                            return;
                        }

                        this.presenter.addScore(score);
                    }
                } else if (data != null) {
                    Parcelable extra = data.getParcelableExtra("score");
                    Score score;
                    if (extra instanceof Score) {
                        score = (Score) extra;
                    } else {
                        score = null;
                    }

                    if (score == null) {
                        return;
                    }

                    this.presenter.saveScore(score);
                }
            } else {
                CoordinatorLayout coordContainer = (CoordinatorLayout) this.findCachedView(ViewIds.coord_container);
                String message = this.getString(R.string.changes_saved);
                SnackbarKt.showSnackbar$default(coordContainer, message, null, 0, (FloatingActionButton) this.findCachedView(ViewIds.fab), 6, null);
            }
        }
    }

    @Override
    public void shareRecord(Workout workout, WorkoutRecord record) {
        // The record is rendered into a freshly inflated share layout and exported as an image
        // Uri, with weights shown in the preferred unit.
        View shareView = UiExtensionsKt.inflateView(this, R.layout.share_workout_record, null, false);
        Uri uri = WorkoutShare.Companion.exportRecordImage(this, shareView, workout, record, this.getPrefs().getWeightUnit());
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this).setType("image/jpeg").setStream(uri);
        Locale locale = Locale.US;
        String format = this.getString(R.string.another_though_one_in_the_books_done_with_x_get_it_x);
        Object[] args = new Object[]{this.getString(R.string.app_name), RemoteConfigValues.INSTANCE.getShareStoreLink()};
        // Fills the share text with the app name and the store link from remote config, formatted
        // with a fixed locale.
        String text = String.format(locale, format, Arrays.copyOf(args, args.length));
        Intent intent = builder.setText(text).getIntent();
        // Lets the app chosen in the chooser read the image Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Logs the share to analytics before the chooser opens, so it is counted even if the user
        // backs out of the chooser.
        AnalyticsUtilsKt.logEvent(this.getTracker(), "score_shared", null);
        this.startActivity(Intent.createChooser(intent, this.getString(R.string.share)));
    }

    @Override
    public WorkoutDetailActivity getContext() {
        // Returns this activity itself, typed as WorkoutDetailActivity.
        return this;
    }

    @Override
    public void onEditRecordClicked(WorkoutRecord record) {
        // Record callbacks from the score list are forwarded unchanged to the presenter, as are
        // share and delete below.
        this.presenter.editRecord(record);
    }

    @Override
    public void onShareRecordClicked(WorkoutRecord record) {
        this.presenter.shareRecord(record);
    }

    @Override
    public void onDeleteRecordClicked(String recordId) {
        this.presenter.deleteRecord(recordId);
    }

    public View findCachedView(int id) {
        // Checks the cache first and falls back to findViewById. Only non-null results are stored,
        // so an id absent from the layout is searched again on each call and returns null every
        // time.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }

        return view;
    }

    private static String contentToString(CharSequence sequence) {
        return sequence.toString();
    }

    private static String nameToString(CharSequence sequence) {
        return sequence.toString();
    }

    private static void onTimerContainerClick(WorkoutDetailActivity activity, View view) {
        activity.presenter.onTimerClicked();
    }

    private static void onSectionClick(WorkoutDetailActivity activity, View view) {
        // Section containers map to indexes 0..2, anything else to -1
        int id = view.getId();
        activity.presenter.onSectionClicked(id != R.id.additional_info1_container
                ? id != R.id.additional_info2_container
                ? id != R.id.additional_info3_container ? -1 : 2 : 1 : 0);
    }

    private static void onCloseClick(WorkoutDetailActivity activity, View view) {
        activity.presenter.onBackClicked();
    }

    /**
     * Returns true for home, delete, edit and favourite, and false for any other item so it is
     * left to other handling.
     */
    private static boolean onMenuItemSelected(WorkoutDetailActivity activity, MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.presenter.onBackClicked();
                break;
            case R.id.action_delete: {
                // Deletion waits for confirmation in a dialog tied to the activity lifecycle; only
                // the delete button calls the presenter.
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
                LifecycleExtKt.lifecycleOwner(dialog, activity);
                dialog.icon(null, UiExtensionsKt.getTintedDrawable(activity, R.drawable.ic_delete_black_24dp, R.color.colorOnError));
                dialog.title(R.string.delete_workout, null);
                dialog.message(R.string.delete_workout_confirm, null, null);
                dialog.positiveButton(R.string.delete, null, it -> {
                    activity.presenter.deleteWorkout();
                    return Unit.INSTANCE;
                });
                dialog.negativeButton(android.R.string.cancel, null, null);
                dialog.show();
                break;
            }
            case R.id.action_edit:
                // Ignores repeated taps until the screen is resumed again
                if (!activity.editPending) {
                    activity.editPending = true;
                    activity.presenter.editWorkout();
                }
                break;
            case R.id.action_favorite:
                activity.presenter.toggleFavorite();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private static void onFabClick(WorkoutDetailActivity activity, boolean isEditing, View view) {
        // This flag is the editing value captured in setEditMode: true saves the workout and false
        // starts it.
        if (isEditing) {
            activity.presenter.saveWorkout();
        } else {
            activity.presenter.startWorkout();
        }

    }

    /**
     * Static factories for intents that start this screen.
     */
    public static final class Companion {
        private Companion() {
        }

        // Applies the defaults of the arguments flagged in mask before building the intent
        public static Intent createIntentWithDefaults(Companion companion, Context context, String workoutId, boolean isEditing,
                boolean isDumb, boolean canEdit, int mask, Object marker) {
            // Each mask bit replaces one argument with its default: 2 empties workoutId, 4 and 8
            // force isEditing and isDumb to false, and 0x10 forces canEdit to true; marker is
            // ignored. For example, mask 6 yields an empty id with isEditing false.
            return companion.createIntent(context, (mask & 2) != 0 ? "" : workoutId, (mask & 4) != 0 ? false : isEditing,
                    (mask & 8) != 0 ? false : isDumb, (mask & 0x10) != 0 ? true : canEdit);
        }

        public static Intent createIntent(Context ctx, String workoutId, boolean isEditing, boolean isDumb, boolean canEdit) {
            Intent intent = new Intent(ctx, WorkoutDetailActivity.class);
            intent.putExtra(KEY_WORKOUT_ID, workoutId);
            // isEditing is stored as false whenever isDumb is true, so a screen launched with
            // isDumb never starts with isEditing set.
            intent.putExtra(KEY_IS_EDITING, isDumb ? false : isEditing);
            intent.putExtra(KEY_IS_DUMB, isDumb);
            intent.putExtra(KEY_CAN_EDIT, canEdit);
            return intent;
        }
    }
}
