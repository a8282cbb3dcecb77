/*
 * Fragment for building a custom interval workout from one default TimerSequence stored in Realm,
 * plus a set of named saved sequences the user can restore or delete. onCreate finds or creates
 * the default sequence and loads the saved-sequence results. onViewCreated wires click listeners,
 * the Epoxy controller and Realm change listeners on both objects. updateViews then redraws the
 * card from those objects whenever either changes. Edits go through picker dialogs whose callback
 * classes write to Realm in transactions, and the change listeners turn each commit into a redraw.
 * onDestroyView removes those listeners and empties the view cache.
 */
package app.timer.customcard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.WorkoutPrefs;
import app.billing.WorkoutShare;
import app.main.ViewIds;
import app.ui.picker.IntervalPickerDialog;
import app.ui.picker.RoundPickerDialog;
import app.ui.picker.TimeInputDialog;
import app.ui.picker.TimerMode;
import app.ui.util.FormatKt;
import app.ui.util.RealmExtensionsKt;

import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.timers.cards.custom.CustomSequenceController;
import com.syvevex.crossfittimer.timers.cards.custom.IntervalActionListener;
import com.syvevex.crossfittimer.timers.cards.custom.RestoreSequenceDialog;
import com.syvevex.crossfittimer.timers.cards.custom.SaveSequenceDialog;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements IntervalActionListener so the Epoxy controller can report edit and delete taps by
 * list position. The WorkoutFragment overrides below supply the intervals, rounds, round offset
 * and resources the base class asks for.
 */
public final class CustomCardFragment extends WorkoutFragment implements IntervalActionListener {

    /**
     * LOGIC VARIABLES
     */

    private TimerSequence timerSequence;
    /**
     * Live results set in onCreate. Its emptiness decides whether the restore icon is shown, and
     * its change listener triggers updateViews.
     */
    private RealmResults<TimerSequence> savedSequences;
    /**
     * Built in onViewCreated. updateViews pushes detached copies of the intervals into it.
     */
    private CustomSequenceController controller;

    /**
     * VIEW VARIABLES
     */

    private com.afollestad.materialdialogs.MaterialDialog dialog;
    /**
     * Disposed in onDestroyView when it is not null.
     */
    private io.reactivex.disposables.Disposable tutorial;

    /**
     * Maps view ids to views found under getView(). getCachedView fills it lazily, and
     * onDestroyView clears it after the base class runs, so views from a destroyed layout are not
     * handed out again.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * VIEW LOGIC
     */

    private static final void showSequencePicker(View view, CustomCardFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = view.getContext();

        // Each result is copied out of Realm with copyFromRealm, so the dialog gets unmanaged
        // objects rather than live managed ones.
        Iterable<TimerSequence> savedSequences = RealmExtensionsKt.getDefaultSequences(this$0.getRealm());

        // Returns the size when the iterable is a Collection and 10 otherwise. It is used only to
        // presize the list.
        int initialCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(savedSequences, 10);

        ArrayList<TimerSequence> copiedPlans = new ArrayList<TimerSequence>(initialCapacity);

        for (TimerSequence element : savedSequences) {
            copiedPlans.add(this$0.getRealm().copyFromRealm(element));
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");

        RestoreSequenceCallback callback = new RestoreSequenceCallback(this$0);

        // Local class that captures this$0. The dialog calls it with the sequence chosen for
        // deletion, and deleteSequence is given that sequence's name and the fragment's Realm.
        final class DeleteSequenceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            DeleteSequenceAction() {
                super(1);
            }

            public final void deleteSelected(TimerSequence it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                RealmExtensionsKt.deleteSequence(this$0.getRealm(), it.getName());
            }

            @Override
            public Object invoke(Object value) {
                deleteSelected((TimerSequence) value);
                return kotlin.Unit.INSTANCE;
            }
        }

        // The dialog gets the detached copies, the restore callback and the delete action.
        // Restoring and deleting both act through the fragment's Realm.
        RestoreSequenceDialog dialog = new RestoreSequenceDialog(context, copiedPlans, callback, new DeleteSequenceAction());
        dialog.show();
    }

    private static final void showSaveSequenceDialog(View view, CustomCardFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");

        // Receives the name typed into the dialog and stores a named copy of the current default
        // sequence.
        SaveSequenceCallback callback = new SaveSequenceCallback(this$0);

        SaveSequenceDialog dialog = new SaveSequenceDialog(context, callback);
        dialog.show();
    }

    /**
     * This and onSavedSequencesChanged ignore the object they are handed and redraw from the
     * fields. The fields are live Realm objects that already hold the committed state.
     */
    private static final void onSequenceChanged(CustomCardFragment this$0, TimerSequence it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");

        this$0.updateViews();
    }

    private static final void onSavedSequencesChanged(CustomCardFragment this$0, RealmResults it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");

        this$0.updateViews();
    }

    /**
     * These three click handlers are reached through the run entry points, and each one only opens
     * its dialog.
     */
    private static final void onAddIntervalClick(CustomCardFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showAddIntervalDialog();
    }

    private static final void onRoundsClick(CustomCardFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showRoundsDialog();
    }

    private static final void onRestDelayClick(CustomCardFragment this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showRestDelayDialog();
    }

    /**
     * Redraws the whole card from timerSequence and savedSequences. It runs once from
     * onViewCreated and again on each Realm change notification. It throws if the controller or
     * timerSequence has not been set yet, so it must not run before onCreate and the controller
     * setup in onViewCreated.
     */
    private final void updateViews() {
        TypedEpoxyController controller1 = this.controller;

        if (controller1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
            controller1 = null;
        }

        TimerSequence sequence = this.timerSequence;

        if (sequence == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            sequence = null;
        }

        // The controller gets unmanaged copies of the intervals
        Iterable<Interval> sequenceIntervals = sequence.getIntervals();
        Collection<Interval> collectionList = new ArrayList<Interval>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sequenceIntervals, 10));

        for (Interval interval : sequenceIntervals) {
            collectionList.add((Interval) getRealm().copyFromRealm(interval));
        }

        // setData replaces the controller's data and makes Epoxy rebuild its models from it.
        controller1.setData(collectionList);

        TextView roundsText = (TextView) this.getCachedView(ViewIds.custom_rounds_text);

        int roundCount = sequence.getRoundCount();
        Context ctx = this.requireContext();

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");

        roundsText.setText(FormatKt.formatRounds(roundCount, ctx));
        AppCompatTextView restBtwRoundsText = (AppCompatTextView) this.getCachedView(ViewIds.custom_rest_btw_rounds_text);

        String restText;
        // sortIndex is read as the rest between rounds in seconds. A value of 0 shows the no-rest
        // text, while any other value, for example 75, goes to formatMinutesSeconds.
        if (sequence.getSortIndex() != 0) {
            restText = FormatKt.formatMinutesSeconds(sequence.getSortIndex(), ctx);
        } else {
            restText = this.getString(R.string.no_rest);
        }

        restBtwRoundsText.setText(restText);

        // Both flags come from the same list, so exactly one of them is true.
        boolean hasIntervals = !sequence.getIntervals().isEmpty();
        boolean noIntervals = sequence.getIntervals().isEmpty();


        MaterialButton startButton = (MaterialButton) this.getCachedView(ViewIds.start_btn);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(startButton, "start_btn");
        // With no intervals, the start button, both dividers and the rounds and rest rows are
        // removed from layout.
        int intervalRowsVisibility = hasIntervals ? View.VISIBLE : View.GONE;

        startButton.setVisibility(intervalRowsVisibility);
        this.getCachedView(ViewIds.divider1).setVisibility(intervalRowsVisibility);
        ConstraintLayout customRoundsContainer = (ConstraintLayout) this.getCachedView(ViewIds.custom_rounds_container);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customRoundsContainer, "custom_rounds_container");
        customRoundsContainer.setVisibility(intervalRowsVisibility);
        this.getCachedView(ViewIds.divider2).setVisibility(intervalRowsVisibility);
        ConstraintLayout customRestBtwRoundsContainer = (ConstraintLayout) this.getCachedView(ViewIds.custom_rest_btw_rounds_container);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customRestBtwRoundsContainer, "custom_rest_btw_rounds_container");
        customRestBtwRoundsContainer.setVisibility(intervalRowsVisibility);
        LinearLayout emptyLayout = (LinearLayout) this.getCachedView(ViewIds.empty_view);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyLayout, "empty_view");

        // The empty view is the inverse of the rows above and is shown only when the sequence has
        // no intervals.
        emptyLayout.setVisibility(noIntervals ? View.VISIBLE : View.GONE);

        if (noIntervals) {
            ImageView emptyImage = (ImageView) this.getCachedView(ViewIds.empty_image);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(emptyImage, "empty_image");

            // Each redraw with an empty list loads the empty-state image again through Coil's
            // global loader, targeting the ImageView directly.
            coil.ImageLoader imageLoader = coil.Coil.loader();

            Context context = emptyImage.getContext();

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");

            coil.request.LoadRequestBuilder requestBuilder = new coil.request.LoadRequestBuilder(context, imageLoader.getDefaults())
                    .data(R.mipmap.ic_empty_sequence);
            requestBuilder.target(emptyImage);

            imageLoader.load(requestBuilder.build());
        }

        ImageView saveSequenceIcon = (ImageView) this.getCachedView(ViewIds.save_sequence_icon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(saveSequenceIcon, "save_sequence_icon");

        // Saving is offered only when the sequence has at least one interval.
        saveSequenceIcon.setVisibility(hasIntervals ? View.VISIBLE : View.GONE);

        ImageView restoreSequenceIcon = (ImageView) this.getCachedView(ViewIds.restore_sequence_icon);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(restoreSequenceIcon, "restore_sequence_icon");

        RealmResults<TimerSequence> savedSequencesList = this.savedSequences;

        if (savedSequencesList == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("savedSequences");
        }

        // Restore is offered only when at least one saved sequence exists. This is why a change to
        // savedSequences also triggers updateViews.
        restoreSequenceIcon.setVisibility(!savedSequencesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Entry points used by the listener and transaction classes of this package
    public static void runAddIntervalClick(CustomCardFragment fragment, View view) {
        onAddIntervalClick(fragment, view);
    }

    public static void runSaveSequenceClick(View view, CustomCardFragment fragment, View clicked) {
        showSaveSequenceDialog(view, fragment, clicked);
    }

    public static void runCreateDefaultSequence(CustomCardFragment fragment, io.realm.Realm tRealm) {
        createDefaultSequence(fragment, tRealm);
    }

    public static void runSavedSequencesChanged(CustomCardFragment fragment, RealmResults results) {
        onSavedSequencesChanged(fragment, results);
    }

    public static void runRestDelayClick(CustomCardFragment fragment, View view) {
        onRestDelayClick(fragment, view);
    }

    public static void runRoundsClick(CustomCardFragment fragment, View view) {
        onRoundsClick(fragment, view);
    }

    public static void runRestoreSequenceClick(View view, CustomCardFragment fragment, View clicked) {
        showSequencePicker(view, fragment, clicked);
    }

    public static void runRemoveInterval(int position, io.realm.Realm tRealm) {
        removeInterval(position, tRealm);
    }

    public static void runSequenceChanged(CustomCardFragment fragment, TimerSequence sequence) {
        onSequenceChanged(fragment, sequence);
    }

    /**
     * Static accessor used by RestoreSequenceCallback to reach the field. It returns null before
     * onCreate has set it.
     */
    public static final TimerSequence getTimerSequence(CustomCardFragment fragment) {
        return fragment.timerSequence;
    }

    private final void showAddIntervalDialog() {
        Context context = this.requireContext();
        WorkoutPrefs prefs = this.getPrefs();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AddIntervalCallback callback = new AddIntervalCallback(this);
        // Opens the picker with false where onEdit passes true, with zero minutes and seconds and
        // no preset type, name or colour. AddIntervalCallback receives the picked interval.
        IntervalPickerDialog dialog = new IntervalPickerDialog(context, callback, prefs, false, 0, 0, null, null, null, 504, null);
        dialog.show();
    }

    /**
     * Inserts a TimerSequence built with its no-argument constructor. onCreate looks the default
     * sequence up again right after this runs and fails in checkNotNull if it is still missing.
     */
    private static final void createDefaultSequence(CustomCardFragment this$0, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getRealm().insertOrUpdate(new TimerSequence());
    }

    /**
     * Removes the interval at position from the default sequence in the given Realm. An
     * out-of-range position makes getOrNull return null, and nothing changes. Emptying the list
     * resets rounds to 1: deleting the only interval of a 5-round sequence leaves 0 intervals and
     * 1 round.
     */
    private static final void removeInterval(int $position, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tRealm, "tRealm");
        TimerSequence defaultSequence = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (defaultSequence == null) {
            return;
        }

        Interval interval = (Interval) kotlin.collections.CollectionsKt.getOrNull(defaultSequence.getIntervals(), $position);

        if (interval != null) {
            defaultSequence.getIntervals().remove(interval);
            if (defaultSequence.getIntervals().isEmpty()) {
                defaultSequence.setRoundCount(1);
            }
        }
    }

    private final void showRestDelayDialog() {
        Context context = getContext();

        // checkNotNull throws when the fragment has no context; the other dialogs use
        // requireContext for the same guard.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        String string = this.getString(R.string.custom_rest_btw_rounds_title);

        TimerSequence timerSequence2 = this.timerSequence;

        if (timerSequence2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            timerSequence2 = null;
        }

        // Splits the stored rest seconds into the dialog's two fields, so 75 gives minutes 1 and
        // seconds 15.
        int minutes = (timerSequence2.getSortIndex()) / 60;
        TimerSequence timerSequence3 = this.timerSequence;
        if (timerSequence3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            timerSequence3 = null;
        }

        int seconds = (timerSequence3.getSortIndex() % 60);
        TimerMode timerMode = TimerMode.STEPPED;
        String string2 = this.getString(R.string.no_rest);
        RestDelayCallback callback = new RestDelayCallback(this);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.custom_rest_btw_rounds_title)");
        // The dialog gets the title, the split time, STEPPED mode and the no-rest label.
        // RestDelayCallback receives the chosen value.
        TimeInputDialog dialog = new TimeInputDialog(context, callback,
                string, minutes, seconds, 5, timerMode, string2
        );

        dialog.show();
    }

    private final void showRoundsDialog() {
        Context context = this.requireContext();
        TimerSequence sequence = this.timerSequence;

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        RoundsCallback callback = new RoundsCallback(this);

        if (sequence == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            sequence = null;

        }

        // The current round count preselects the picker, and RoundsCallback stores whatever the
        // user chooses.
        int savedProgress = sequence.getRoundCount();

        RoundPickerDialog dialog = new RoundPickerDialog(context, callback, R.string.custom_rounds_title, savedProgress, false, 16, null);
        dialog.show();
    }

    /**
     * Undoes the setup from onViewCreated. It dismisses an open dialog, disposes the tutorial
     * subscription and removes all change listeners from both Realm objects, so no updateViews
     * call reaches views that are gone. The cache is cleared only after super.onDestroyView.
     */
    @Override
    public void onDestroyView() {

        if (dialog != null) {
            dialog.dismiss();
        }

        io.reactivex.disposables.Disposable tutorial = this.tutorial;
        if (tutorial != null) {
            tutorial.dispose();
        }

        TimerSequence removeObservers = this.timerSequence;
        if (removeObservers == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            removeObservers = null;
        }

        removeObservers.removeAllChangeListeners();

        RealmResults<TimerSequence> observers;

        RealmResults<TimerSequence> savedSequences = this.savedSequences;
        if (savedSequences == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("savedSequences");
            observers = null;
        } else {
            observers = savedSequences;
        }

        observers.removeAllChangeListeners();
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Shows a tap-target tutorial on the save icon until the preference records a dismissal. It
     * does nothing when the preference is already set or the icon cannot be found.
     */
    public final void showSaveTutorial() {
        if (!getPrefs().isTutorialSaveCustomSequence()) {
            ImageView saveIcon = (ImageView) this.getCachedView(ViewIds.save_sequence_icon);

            if (saveIcon != null) {
                ImageView repeatIcon = (ImageView) this.getCachedView(ViewIds.save_sequence_icon);
                com.getkeepsafe.taptargetview.TapTargetView.Listener listener = new com.getkeepsafe.taptargetview.TapTargetView.Listener() {

                    @Override
                    public void onTargetDismissed(com.getkeepsafe.taptargetview.TapTargetView view, boolean userInitiated) {
                        super.onTargetDismissed(view, userInitiated);
                        // Any dismissal, whether the user started it or not, marks the tutorial as
                        // seen, so it is not shown again.
                        CustomCardFragment.this.getPrefs().setTutorialSaveCustomSequence(true);
                    }
                };

                com.getkeepsafe.taptargetview.TapTarget target = com.getkeepsafe.taptargetview.TapTarget.forView(
                        repeatIcon,
                        getString(R.string.tutorial_save_custom_sequence_title),
                        getString(R.string.tutorial_save_custom_sequence_content))
                        .outerCircleColor(R.color.tutorialCircleColor)
                        .outerCircleAlpha(1.0f)
                        .descriptionTextAlpha(0.75f)
                        .dimColor(R.color.tutorialDimColor)
                        .drawShadow(true)
                        .tintTarget(false);

                androidx.fragment.app.FragmentActivity activity = getActivity();
                // Throws if the fragment is no longer attached to an activity.
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity);

                com.getkeepsafe.taptargetview.TapTargetView.showFor(activity, target, listener);
            }
        }
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        ImageView restoreSequenceIcon = (ImageView) this.getCachedView(ViewIds.restore_sequence_icon);
        ItemViewClickListener clickListener = new ItemViewClickListener(view, this);

        restoreSequenceIcon.setOnClickListener(clickListener);

        ImageView saveSequenceIcon = (ImageView) this.getCachedView(ViewIds.save_sequence_icon);
        ItemSecondaryClickListener secondaryClickListener = new ItemSecondaryClickListener(view, this);

        saveSequenceIcon.setOnClickListener(secondaryClickListener);

        // The controller must exist before updateViews runs below, because updateViews throws
        // while it is still null.
        this.controller = new CustomSequenceController(this);

        RecyclerView adapter = (RecyclerView) this.getCachedView(ViewIds.intervals_recycler);

        CustomSequenceController customSequenceController = this.controller;

        if (customSequenceController == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
            customSequenceController = null;
        }

        adapter.setAdapter(customSequenceController.getAdapter());
        // Nested scrolling is turned off so the list scrolls together with the enclosing scroll
        // view instead of on its own.
        adapter.setNestedScrollingEnabled(false);

        TimerSequence sequenceListener = this.timerSequence;

        if (sequenceListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            sequenceListener = null;
        }

        TimerSequenceChangeListener sequenceChangeListener = new TimerSequenceChangeListener(this);

        // From here on, each commit that changes the default sequence calls updateViews through
        // this listener.
        sequenceListener.addChangeListener(sequenceChangeListener);

        RealmResults<TimerSequence> savedSequencesListener = this.savedSequences;

        if (savedSequencesListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("savedSequences");
            savedSequencesListener = null;
        }

        RealmListChangeListener changeListener = new RealmListChangeListener(this);

        savedSequencesListener.addChangeListener(changeListener);
        // The first draw happens here; later draws come from the two Realm listeners.
        this.updateViews();

        FloatingActionButton addIntervalEpoxy = (FloatingActionButton) this.getCachedView(ViewIds.add_interval_btn);
        AddClickListener addClickListener = new AddClickListener(this);

        addIntervalEpoxy.setOnClickListener(addClickListener);

        ConstraintLayout customRoundsContainer = (ConstraintLayout) this.getCachedView(ViewIds.custom_rounds_container);
        EditClickListener editClickListener = new EditClickListener(this);

        customRoundsContainer.setOnClickListener(editClickListener);

        ConstraintLayout customRestBtwRoundsContainer = (ConstraintLayout) this.getCachedView(ViewIds.custom_rest_btw_rounds_container);
        RestDelayClickListener restDelayClickListener = new RestDelayClickListener(this);

        customRestBtwRoundsContainer.setOnClickListener(restDelayClickListener);
    }

    @Override
    public int getDescriptionRes() {
        return WorkoutType.CUSTOM.getDescrRes();
    }

    /**
     * Delegates to WorkoutShare to build the workout's interval list from the current default
     * sequence.
     */
    @Override
    public io.realm.RealmList<Interval> createIntervals() {
        WorkoutShare.Companion companion = WorkoutShare.Companion;
        TimerSequence timerSequence = this.timerSequence;

        if (timerSequence == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            timerSequence = null;
        }

        return companion.buildSequenceIntervals(timerSequence);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_card_custom;
    }

    /**
     * Returns the interval count plus one when a rest between rounds is set. For example, 4
     * intervals with 30 s of rest give 5, and the same intervals with no rest give 4.
     */
    @Override
    public int getRoundOffset() {
        int i;
        TimerSequence timerSequence = this.timerSequence;
        TimerSequence timerSequence2 = null;

        if (timerSequence == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            timerSequence = null;
        }

        int defTimeInSec = timerSequence.getIntervals().size();
        TimerSequence savedProgress = this.timerSequence;

        if (savedProgress == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
        } else {
            timerSequence2 = savedProgress;
        }

        if (timerSequence2.getSortIndex() != 0) {
            i = 1;
        } else {
            i = 0;
        }

        return defTimeInSec + i;
    }

    @Override
    public String getAnalyticsScreen() {
        return "custom_fragment";
    }

    @Override
    public int getTitleRes() {
        return WorkoutType.CUSTOM.getTitleRes();
    }

    /**
     * The round count comes straight from the default sequence, and nothing is computed here.
     */
    @Override
    public int getSavedRounds() {
        TimerSequence timerSequence = this.timerSequence;

        if (timerSequence == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            timerSequence = null;
        }

        return timerSequence.getRoundCount();
    }

    @Override
    public WorkoutType getWorkoutType() {
        return WorkoutType.CUSTOM;
    }

    /**
     * Opens the picker preloaded with the interval at position, passing true where the add dialog
     * passes false. An out-of-range position does nothing. EditIntervalCallback keeps the position
     * so the result is written back to the same slot.
     */
    @Override
    public void onEdit(int position) {
        TimerSequence timerSequence = this.timerSequence;

        if (timerSequence == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timerSequence");
            timerSequence = null;
        }

        Interval interval = (Interval)
                kotlin.collections.CollectionsKt.getOrNull(timerSequence.getIntervals(), position);

        if (interval != null) {
            Context neededContext = this.requireContext();

            WorkoutPrefs prefs = this.getPrefs();
            // The duration is in milliseconds. For 90000 it becomes 90 s, so minutes gets 1 and
            // seconds gets 30.
            int minutes = FormatKt.millisToSeconds(interval.getDurationMillis()) / 60;
            int seconds = FormatKt.millisToSeconds(interval.getDurationMillis()) % 60;
            IntervalType intervalType = interval.getIntervalType();
            String intervalName = interval.getIntervalName();
            int intervalColor = interval.getColor();

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(neededContext, "requireContext()");

            EditIntervalCallback callback = new EditIntervalCallback(this, position);
            Integer boxedColor = intervalColor;
            IntervalPickerDialog dialog = new IntervalPickerDialog(
                    neededContext, callback, prefs, true, minutes, seconds, intervalType, intervalName, boxedColor
            );

            dialog.show();
        }
    }

    /**
     * The removal runs asynchronously and takes the list position as its only argument. The
     * sequence change listener then redraws the list.
     */
    @Override
    public void onDelete(int position) {
        io.realm.Realm realm = this.getRealm();
        IntValueTransaction transaction = new IntValueTransaction(position);
        realm.executeTransactionAsync(transaction);
    }

    /**
     * Returns the cached view for viewId, otherwise looks it up under getView(). Only views that
     * are found get cached, so a miss is looked up again on the next call. It returns null when
     * the fragment has no view or the id is not in the layout.
     */
    public View getCachedView(int viewId) {
        Map<Integer, View> viewCache = this.viewCache;
        View cached = viewCache.get(viewId);

        View found;

        if (cached == null) {
            View view = this.getView();
            found = view != null ? view.findViewById(viewId) : null;
            if (found != null) {
                viewCache.put(viewId, found);
            } else {
                found = null;
            }
        } else {
            found = cached;
        }

        return found;
    }

    /**
     * Makes sure the default sequence exists before any view work. Both Realm fields are set here,
     * and onViewCreated, updateViews and the callbacks depend on that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TimerSequence defaultSequence = RealmExtensionsKt.getDefaultSequence(getRealm());

        if (defaultSequence == null) {
            timber.log.Timber.d("The default list doesn't exist, creating it");
            // executeTransaction is synchronous, so the lookup just below already sees the newly
            // inserted sequence.
            getRealm().executeTransaction(new ClearSequenceTransaction(this));

            defaultSequence = RealmExtensionsKt.getDefaultSequence(getRealm());

            kotlin.jvm.internal.Intrinsics.checkNotNull(defaultSequence);
        } else {
            timber.log.Timber.d("We already have a default list in realm");
        }

        this.timerSequence = defaultSequence;
        this.savedSequences = RealmExtensionsKt.getDefaultSequences(getRealm());
    }
}
