/*
 * Drives the custom-workout card. It keeps one default TimerSequence from Realm as the sequence
 * being edited and lists its intervals in a RecyclerView. It opens bottom-sheet pickers whose
 * results come back through onActivityResult, keyed by request code. Each result is written to the
 * sequence inside a Realm.Transaction, and change listeners on the sequence and on the
 * saved-sequence results call updateViews, so the screen refreshes from the data rather than from
 * each handler. onCreate must run before onCreateView, because the view code reads timerSequence
 * and savedSequences. editPos carries the row being edited from onItemEdited to its picker result
 * and survives recreation through the saved-state bundle.
 */
package com.syvevex.crossfittimer.timers.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WorkoutType;
import com.syvevex.crossfittimer.timers.CustomSavedSequenceBottomSheetDialog;
import com.syvevex.crossfittimer.utils.IntervalUtils;
import com.syvevex.crossfittimer.utils.extensions.AnalyticsEvents;
import com.syvevex.crossfittimer.utils.extensions.Logger;
import com.syvevex.crossfittimer.utils.extensions.TimeFormatter;
import com.syvevex.crossfittimer.utils.extensions.TimerRepository;
import com.syvevex.crossfittimer.utils.pickers.IntervalPickerBottomSheetDialog;
import com.syvevex.crossfittimer.utils.pickers.RoundPickerBottomSheetDialog;
import com.syvevex.crossfittimer.utils.pickers.TimePickerBottomSheetDialog;
import com.syvevex.intervaltimer.R;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Timer fragment: CUSTOM
 */
public final class CustomCardFragment
        extends CardFragment
        implements CustomCardRecyclerViewAdapter.ItemListener {

    /**
     * Holds only constructors here; the fragment reaches it as a static field, like the dialog
     * classes it uses.
     */
    public static final Companion Companion = new Companion(null);

    //region Constants
    private static final int REQ_UPDATE_INTERVAL = 10;
    /**
     * Request codes given to setTargetFragment. onActivityResult switches on them to tell which
     * picker answered, so each value must differ from the others.
     */
    private static final int REQ_INTERVAL_PICKER = 8;
    /**
     * Used by the dialog opened from the save icon, whose result either saves the current sequence
     * or restores a saved one.
     */
    private static final int REQ_INTERVAL_ADDER = 13;
    private static final int REQ_ROUND_PICKER = 12;
    private static final int REQ_TIME_PICKER = 30;
    //endregion

    //region Views
    @BindView(R.id.root)
    public CoordinatorLayout rootView;
    /**
     * Scrolled to the bottom after an interval is added so the new row is visible.
     */
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Shown only when the sequence has no intervals, in place of the start button, dividers and
     * round settings.
     */
    @BindView(R.id.empty_view)
    public LinearLayout emptyView;
    @BindView(R.id.empty_img)
    public ImageView emptyImg;

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.divider_1)
    public View divider1;
    @BindView(R.id.divider_2)
    public View divider2;

    @BindView(R.id.rounds_container)
    public ConstraintLayout roundsContainer;
    @BindView(R.id.rounds_tv)
    public TextView roundsTv;

    @BindView(R.id.rest_between_rounds_container)
    public ConstraintLayout restBtwRoundsContainer;
    @BindView(R.id.rest_between_rounds_tv)
    public TextView restBtwRoundsTv;

    @BindView(R.id.start_btn)
    public Button startBtn;

    /**
     * Visible whenever hasContent is true; it is also the view the save tutorial points at.
     */
    @BindView(R.id.save_sequence_icon)
    public ImageView saveSequenceIcon;
    //endregion

    //region Fields
    private final String TAG = getClass().getSimpleName();

    /**
     * The default sequence found or created in onCreate and never null afterwards. Every edit
     * writes into it, and its change listener redraws the views.
     */
    private TimerSequence timerSequence;
    /**
     * Live query of saved sequences. It is observed because hasContent, and so the save icon's
     * visibility, depends on it.
     */
    private RealmResults<TimerSequence> savedSequences;

    private CustomCardRecyclerViewAdapter rvAdapter;
    private MaterialDialog progressDialog;
    /**
     * Subscription to save-icon clicks, created in onCreateView and disposed when the view is
     * destroyed.
     */
    private Disposable saveClickDisposable;
    //endregion

    /**
     * Position of the interval currently being edited, -1 when none.
     */
    private int editPos = -1;

    /**
     * Gives the anonymous tutorial listener access to the log tag.
     */
    public final String getTAG() {
        return TAG;
    }

    //region CardFragment Methods

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_card_custom;
    }

    @Override
    public WorkoutType getWorkoutType() {
        return WorkoutType.CUSTOM;
    }

    @Override
    public int getTitleRes() {
        return WorkoutType.CUSTOM.getTitleRes();
    }

    @Override
    public int getDescriptionRes() {
        return WorkoutType.CUSTOM.getDescriptionRes();
    }

    @Override
    public RealmList<Interval> getIntervals() {
        // Builds the interval list for the timer from the whole sequence through IntervalUtils,
        // not from the adapter's list.
        return IntervalUtils.Companion.buildIntervals(timerSequence);
    }

    @Override
    public int getRoundsCount() {
        return timerSequence.getRounds();
    }

    @Override
    public int getRestBetweenRounds() {
        // Returns the interval count plus one when a rest between rounds is set. For example,
        // three intervals with a 30-second rest give 4, and three intervals with no rest give 3.
        return timerSequence.getIntervals().size() + (timerSequence.getRestBetweenRounds() != 0 ? 1 : 0);
    }
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore state
        if (savedInstanceState != null) {
            // Restores the row under edit, so a result from the edit dialog that arrives after
            // recreation still targets the same row; -1 when absent.
            editPos = savedInstanceState.getInt("key_edit_pos", -1);
        }

        // If no default sequence exists yet, a new TimerSequence is handed over inside a
        // transaction and the lookup runs again. A second null throws, so later code can rely on
        // timerSequence being set.
        TimerSequence builderList = TimerRepository.findDefaultSequence(getRealm());
        if (builderList == null) {
            Logger.log(TAG, "The default list doesn't exist, creating it");
            getRealm().a(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    getRealm().d(new TimerSequence());
                }
            });
            builderList = TimerRepository.findDefaultSequence(getRealm());
            if (builderList == null) {
                throw new NullPointerException();
            }
        } else {
            Logger.log(TAG, "We already have a default list in realm");
        }
        timerSequence = builderList;
        // Read here rather than in onCreateView so both Realm objects exist before any view code
        // adds listeners.
        savedSequences = TimerRepository.findSavedSequences(getRealm());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this, view);


        // Save click
        saveClickDisposable = RxView
                .clicks(saveSequenceIcon)
                .throttleFirst(450, TimeUnit.MILLISECONDS) // Protect against double-clicking
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // throttleFirst keeps only the first click in each 450 ms window, so a
                        // double tap opens one dialog. The first flag passes whether the current
                        // sequence has intervals; the remaining arguments go to the dialog factory
                        // unchanged.
                        CustomSavedSequenceBottomSheetDialog dialog = CustomSavedSequenceBottomSheetDialog.Companion.newInstance(
                                CustomSavedSequenceBottomSheetDialog.Companion,
                                !timerSequence.getIntervals().isEmpty(),
                                false,
                                0,
                                6,
                                null
                        );
                        // Targets REQ_INTERVAL_ADDER so the dialog's result reaches the
                        // save/restore branch of onActivityResult.
                        dialog.setTargetFragment(CustomCardFragment.this, REQ_INTERVAL_ADDER);
                        // When the fragment has no FragmentManager, for example while detached,
                        // the click is ignored and no dialog is shown.
                        FragmentManager fm = getFragmentManager();
                        if (fm != null) {
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft != null) {
                                FragmentTransaction toShow = ft.add(dialog, dialog.getTag());
                                if (toShow != null) {
                                    toShow.d();
                                }
                            }
                        }
                    }
                });


        // The adapter receives the sequence's interval list itself, and this fragment as its
        // listener for delete and edit taps.
        rvAdapter = new CustomCardRecyclerViewAdapter(timerSequence.getIntervals(), this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(rvAdapter);
        // Turned off so the list scrolls with the surrounding NestedScrollView instead of on its
        // own.
        rv.setNestedScrollingEnabled(false);

        // Any write to the sequence, from a picker result, a delete or a restore, ends in this
        // updateViews call.
        timerSequence.addChangeListener(new RealmChangeListener<TimerSequence>() {
            @Override
            public void onChange(TimerSequence customTimerSequence) {
                updateViews();
            }
        });
        // Saving a sequence changes these results, which can make the save icon appear even when
        // the current list is empty.
        savedSequences.addChangeListener(new RealmChangeListener<RealmResults<TimerSequence>>() {
            @Override
            public void onChange(RealmResults<TimerSequence> sequences) {
                updateViews();
            }
        });
        // Draws the current state once now, since the listeners react only to later changes.
        updateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The view is rebuilt in onCreateView, which subscribes and adds the listeners again.
        if (saveClickDisposable != null) saveClickDisposable.dispose();
        timerSequence.ae();
        savedSequences.f();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The progress dialog is only dismissed if one was created.
        if (progressDialog != null) progressDialog.dismiss();
        if (saveClickDisposable != null) saveClickDisposable.dispose();
        timerSequence.ae();
        savedSequences.f();
        super.onDestroy();
    }

    //region ItemListener Methods

    @Override
    public void onItemDeleted(final int position) {
        // Deletion runs inside a transaction, and the sequence's listener then redraws the list
        // state and the visibility of the controls.
        getRealm().a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // getOrNull returns null for a position outside the list, so a stale position from
                // the adapter changes nothing.
                Interval removedItem = CollectionsKt.getOrNull(timerSequence.getIntervals(), position);
                if (removedItem != null) {
                    timerSequence.getIntervals().remove(removedItem);

                    // Reset the rounds once the list is empty
                    if (timerSequence.getIntervals().isEmpty()) {
                        timerSequence.setRounds(1);
                    }
                }
            }
        });
    }

    @Override
    public void onItemEdited(int position) {
        // An out-of-range position yields null, and then no dialog opens and editPos keeps its old
        // value.
        Interval item = CollectionsKt.getOrNull(timerSequence.getIntervals(), position);
        if (item != null) {
            // The duration is converted to seconds and split into minutes and seconds; 95 seconds
            // gives 1 and 35.
            IntervalPickerBottomSheetDialog dialog = IntervalPickerBottomSheetDialog
                    .Companion
                    .newInstance(
                            TimeFormatter.toSeconds(item.getDuration()) / 60,
                            TimeFormatter.toSeconds(item.getDuration()) % 60,
                            item.getType(),
                            item.getName(),
                            item.getColor(),
                            REQ_UPDATE_INTERVAL
                    );
            // Recorded before the dialog opens, because the REQ_UPDATE_INTERVAL result carries
            // only the new interval and relies on editPos to know which row to replace.
            editPos = position;
            dialog.setTargetFragment(CustomCardFragment.this, REQ_UPDATE_INTERVAL);
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                if (ft != null) {
                    FragmentTransaction toShow = ft.add(dialog, dialog.getTag());
                    if (toShow != null) {
                        toShow.d();
                    }
                }
            }
        }
    }
    //endregion

    //region UI Methods

    private void updateViews() {
        // getContext returns null when the fragment is detached; this method throws rather than
        // drawing in that case.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        roundsTv.setText(TimeFormatter.formatRounds(timerSequence.getRounds(), context));
        // A rest of 0 shows the no_rest string; any other value is formatted as a duration.
        restBtwRoundsTv.setText(timerSequence.getRestBetweenRounds() != 0 ? TimeFormatter.formatDuration(timerSequence.getRestBetweenRounds(), context) : getString(R.string.no_rest));
        boolean hasIntervals = !timerSequence.getIntervals().isEmpty();
        // v and ev are always opposite: with intervals the start button, dividers and round
        // settings show and the empty view hides, and with none the reverse.
        final int v = hasIntervals ? View.VISIBLE : View.GONE;
        int ev = v == View.GONE ? View.VISIBLE : View.GONE;
        startBtn.setVisibility(v);
        divider1.setVisibility(v);
        roundsContainer.setVisibility(v);
        divider2.setVisibility(v);
        restBtwRoundsContainer.setVisibility(v);
        emptyView.setVisibility(ev);
        // The placeholder image is loaded through Picasso only while the empty view is showing.
        if (emptyView.getVisibility() == View.VISIBLE) {
            Picasso.get()
                    .load(R.mipmap.ic_empty_sequence)
                    .into(emptyImg);
        }
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it hides.
        saveSequenceIcon.setVisibility(hasContent() ? View.VISIBLE : View.INVISIBLE);
    }
    //endregion

    //region Empty Views

    /**
     * Returns true if the sequence has content (intervals or saved sequences)
     *
     * @return true if the sequence has content.
     */
    public final boolean hasContent() {
        // Also true with an empty list when at least one saved sequence exists, so the user can
        // still open the dialog to restore one.
        return !timerSequence.getIntervals().isEmpty() || !savedSequences.isEmpty();
    }

    public final void showTutorial() {
        // The flag is set only when the tap target is dismissed, so the tutorial can appear again
        // on a later add until that happens.
        if (!getPrefs().isSaveSequenceTutorialShown()) {
            Logger.log(TAG, "Showing Tutorial");
            TapTarget target = TapTarget.forView(
                    saveSequenceIcon,
                    getString(R.string.tutorial_save_custom_sequence_title),
                    getString(R.string.tutorial_save_custom_sequence_content))
                    .a(R.color.tutorialCircleColor)
                    .a(1f)
                    .b(0.75f)
                    .b(R.color.tutorialDimColor)
                    .b(true)
                    .a(false);
            Activity activity = getActivity();
            // getActivity returns null when detached; here that throws instead of showing the
            // tutorial.
            if (activity == null) {
                throw new NullPointerException();
            }
            TapTargetView.showFor(activity, target, new TapTargetView.Listener() {
                @Override
                public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                    super.onTargetDismissed(view, userInitiated);
                    Logger.log(getTAG(), "onTargetDismissed()");
                    // Recording the flag on dismissal makes later calls to showTutorial return
                    // without showing anything.
                    getPrefs().setSaveSequenceTutorialShown(true);
                }
            });
        }
    }
    //endregion


    //region Activity Callback

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with an Intent are handled; a cancelled picker leaves the
        // sequence untouched.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Logger.log(TAG, "requestCode: " + requestCode + " - resultCode: " + resultCode);
            switch (requestCode) {
                case REQ_INTERVAL_PICKER: {
                    // The new interval is appended to the end of the list, which is why the scroll
                    // below goes to the bottom.
                    final Interval interval = IntervalPickerBottomSheetDialog.Companion.getIntervalFromIntent(data);
                    getRealm().a(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            timerSequence.getIntervals().add(interval);
                        }
                    });
                    // Scroll down to the newly added interval
                    scrollView.d(View.FOCUS_DOWN);
                    // Called on every added interval; once the tutorial flag is set it does
                    // nothing.
                    showTutorial();
                    // Only named intervals are logged, with the name as the event value.
                    if (interval.getName().length() > 0) {
                        AnalyticsEvents.logEvent(getTracker(), "custom_interval_name_added", interval.getName());
                    }
                    break;
                }
                case REQ_UPDATE_INTERVAL: {
                    // editPos may be -1 or point past a row deleted meanwhile; getOrNull then
                    // gives null and the result is dropped.
                    Interval item = CollectionsKt.getOrNull(timerSequence.getIntervals(), editPos);
                    if (item != null) {
                        final Interval interval = IntervalPickerBottomSheetDialog.Companion.getIntervalFromIntent(data);
                        getRealm().a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Replaces the row in place, keeping the positions of the other
                                // intervals.
                                timerSequence.getIntervals().set(editPos, interval);
                            }
                        });
                    }
                    break;
                }
                case REQ_ROUND_PICKER: {
                    // Falls back to 1 round when the extra is missing.
                    final int rounds = data.getIntExtra("key_rounds", 1);
                    getRealm().a(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            timerSequence.setRounds(rounds);
                        }
                    });
                    AnalyticsEvents.logEvent(getTracker(), "custom_rounds", rounds);
                    break;
                }
                case REQ_TIME_PICKER: {
                    // Falls back to 0, which updateViews shows as no rest.
                    final int time = data.getIntExtra("key_time", 0);
                    getRealm().a(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            timerSequence.setRestBetweenRounds(time);
                        }
                    });
                    break;
                }
                case REQ_INTERVAL_ADDER: {
                    // Only action values 0 and 1 are handled; any other value leaves the sequence
                    // unchanged.
                    int action = data.getIntExtra("key_action_type", 0);
                    String sequenceId = data.getStringExtra("key_sequence_id");
                    String sequenceName = data.getStringExtra("key_sequence_name");

                    switch (action) {
                        // Save the current sequence
                        case 0: {
                            // Without a name nothing is saved and no snackbar is shown.
                            if (sequenceName != null) {
                                // The saved sequence is built from the current name, rounds,
                                // intervals and rest, so saving doesn't clear the list being
                                // edited.
                                final TimerSequence sequence = new TimerSequence(
                                        sequenceName,
                                        timerSequence.getRounds(),
                                        timerSequence.getIntervals(),
                                        timerSequence.getRestBetweenRounds()
                                );
                                getRealm().a(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        getRealm().d(sequence);
                                    }
                                });
                                Snackbar.make(rootView, getString(R.string.sequence_saved), Snackbar.LENGTH_LONG).show();
                            }
                            break;
                        }
                        // Restore a saved sequence
                        case 1: {
                            if (sequenceId != null) {
                                // findSequence can return null for an id that no longer matches;
                                // then nothing is restored and no snackbar appears.
                                final TimerSequence sequence = TimerRepository.findSequence(getRealm(), sequenceId);
                                if (sequence != null) {
                                    getRealm().a(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            // All three fields are set in the same transaction,
                                            // replacing the edited sequence's intervals, rounds
                                            // and rest with the saved ones.
                                            timerSequence.setIntervals(sequence.getIntervals());
                                            timerSequence.setRounds(sequence.getRounds());
                                            timerSequence.setRestBetweenRounds(sequence.getRestBetweenRounds());
                                        }
                                    });
                                    Snackbar.make(rootView, getString(R.string.sequence_restored), Snackbar.LENGTH_LONG).show();
                                }
                            }

                            break;
                        }
                    }
                    break;
                }
            }


        }
    }
    //endregion

    //region Save/Restore State

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the row being edited if the fragment is recreated while
        // the edit dialog is open.
        outState.putInt("key_edit_pos", editPos);
    }
    //endregion


    @OnClick(R.id.add_work_time_btn)
    public final void onAddWorkTimeClicked() {
        // Opens the interval picker preset to one minute of WORK with no name; the remaining
        // numeric arguments go to the factory unchanged.
        IntervalPickerBottomSheetDialog dialog = IntervalPickerBottomSheetDialog
                .Companion
                .newInstanceWithDefaults(IntervalPickerBottomSheetDialog.Companion, 1, 0, IntervalType.WORK, null, 0, REQ_INTERVAL_PICKER, 24, null);
        // The result returns under REQ_INTERVAL_PICKER, which appends a new interval rather than
        // replacing one.
        dialog.setTargetFragment(CustomCardFragment.this, REQ_INTERVAL_PICKER);
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {
                FragmentTransaction toShow = ft.add(dialog, dialog.getTag());
                if (toShow != null) {
                    toShow.d();
                }
            }
        }
    }

    @OnClick(R.id.edit_custom_rounds_btn)
    public final void onEditCustomRoundsClick() {
        // The picker starts at the current round count; its result arrives under REQ_ROUND_PICKER.
        RoundPickerBottomSheetDialog dialog = RoundPickerBottomSheetDialog.factory.newInstance(
                RoundPickerBottomSheetDialog.Companion,
                R.string.custom_rounds_title,
                timerSequence.getRounds(),
                false,
                0,
                12,
                null
                );
        dialog.setTargetFragment(this, REQ_ROUND_PICKER);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                FragmentTransaction toShow = ft.add(dialog, dialog.getTag());
                if (toShow != null) {
                    toShow.d();
                }
            }
        }
    }

    @OnClick(R.id.edit_custom_rest_btw_rounds_btn)
    public final void onEditCustomRestBtwRoundsClick() {
        // The current rest is split into minutes and seconds, so 125 seconds opens at 2 and 5. The
        // stepped picker shows the no_rest label for zero.
        TimePickerBottomSheetDialog dialog = TimePickerBottomSheetDialog.Companion.newInstance(
                TimePickerBottomSheetDialog.Companion,
                R.string.custom_rest_btw_rounds_title,
                TimePickerBottomSheetDialog.PickerMode.STEPPED,
                timerSequence.getRestBetweenRounds() / 60,
                timerSequence.getRestBetweenRounds() % 60,
                R.string.no_rest,
                5,
                0,
                null,
                192,
                null
        );
        // The chosen time returns under REQ_TIME_PICKER and is stored as the rest between rounds.
        dialog.setTargetFragment(this, REQ_TIME_PICKER);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                FragmentTransaction toShow = ft.add(dialog, dialog.getTag());
                if (toShow != null) {
                    toShow.d();
                }
            }
        }
    }

    /**
     * Carries no members other than its constructors; the public constructor only delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
