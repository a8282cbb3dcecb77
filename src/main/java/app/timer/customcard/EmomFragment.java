/*
 * Provides the EMOM workout card, with two settings kept in the shared preferences: the work time
 * per round in seconds and the number of rounds. onViewCreated fills both labels and attaches
 * WorkTimeClickListener and RoundsClickListener to the two cards. Each click passes through a
 * static on...Click method and a private handle...Click method to a dialog. The dialog's callback
 * stores the choice, refreshes its label from the stored value and logs an analytics event.
 * createIntervals builds the workout from both stored values, and views are looked up through
 * viewCache, which onDestroyView empties.
 */
package app.timer.customcard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.WorkoutShare;
import app.main.ViewIds;
import app.ui.picker.RoundPickerDialog;
import app.ui.picker.TimeInputDialog;
import app.ui.picker.TimerMode;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.WorkoutType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmomFragment extends WorkoutFragment {

  /**
   * Static entry point for the work-time card's click listener; it hands the click to the private
   * handler.
   */
  public static void onTimespanClick(EmomFragment $this, View it) {
    handleTimespanClick($this, it);
  }

  /**
   * Static entry point for RoundsClickListener; it hands the click to the private handler.
   */
  public static void onRoundsClick(EmomFragment $this, View it) {
    handleRoundsClick($this, it);
  }

  /**
   * Called from the rounds callback with the value read back from prefs.
   */
  public static final void updateRounds(EmomFragment $this, int rounds) {
    $this.setRoundsText(rounds);
  }

  public static final void updateWorkTime(EmomFragment $this, int seconds) {
    $this.setWorkTimeText(seconds);
  }

  /**
   * Opens a round picker preset to the stored round count, with the EMOM rounds title.
   */
  private final void showRoundsDialog() {
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Receives the chosen round count; invoke unboxes the Number argument and returns Unit, as
    // Kotlin's Function1 requires.
    final class EmomRoundsCallback extends Lambda implements Function1 {

      EmomRoundsCallback() {
        super(1);
      }

      public final void onSelected(int it) {
        EmomFragment.this.getPrefs().setEmomRounds(it);
        // Reads the count back from prefs rather than reusing it, so the label shows the stored
        // setting.
        EmomFragment.updateRounds(EmomFragment.this, EmomFragment.this.getPrefs().getEmomRounds());
        AnalyticsUtilsKt.logIntEvent(EmomFragment.this.getAnalytics(), "emom_rounds", it);
      }

      @Override
      public Object invoke(Object p1) {
        this.onSelected(((Number)p1).intValue());
        return Unit.INSTANCE;
      }
    }

    EmomRoundsCallback callback = new EmomRoundsCallback();
    int rounds = this.getPrefs().getEmomRounds();
    RoundPickerDialog dialog = new RoundPickerDialog(context, callback, com.syvevex.intervaltimer.R.string.emom_rounds_title, rounds, false, 16, null);
    dialog.show();
  }

  /**
   * Opens a minutes-and-seconds dialog preset to the stored work time per round.
   */
  private final void showWorkTimeDialog() {
    int timespan = this.getPrefs().getEmomWorkTime();
    Context context = requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    final class EmomWorkTimeCallback extends Lambda implements Function1 {

      EmomWorkTimeCallback() {
        super(1);
      }

      /**
       * Stores the chosen seconds, then redraws the label from prefs and logs the new value.
       */
      public final void onSelected(int it) {
        EmomFragment.this.getPrefs().setEmomWorkTime(it);
        EmomFragment.updateWorkTime(EmomFragment.this, EmomFragment.this.getPrefs().getEmomWorkTime());
        AnalyticsUtilsKt.logIntEvent(EmomFragment.this.getAnalytics(), "emom_work_time", it);
      }

      @Override
      public Object invoke(Object p1) {
        this.onSelected(((Number)p1).intValue());
        return Unit.INSTANCE;
      }
    }

    EmomWorkTimeCallback callback = new EmomWorkTimeCallback();
    String title = getString(com.syvevex.intervaltimer.R.string.emom_timespan_title);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.emom_timespan_title)");
    // Splits the stored seconds for the two fields, e.g. 90 s gives 1 minute and 30 seconds.
    int valueMinutes = timespan / 60;
    int valueSeconds = timespan % 60;
    TimeInputDialog dialog = new TimeInputDialog(context, callback, title, valueMinutes, valueSeconds, 0, TimerMode.STEPPED, null, 160, null);
    dialog.show();
  }

  private static final void handleTimespanClick(EmomFragment $this, View it) {
    // Fails at once on a null fragment, before any dialog is built.
    Intrinsics.checkNotNullParameter($this, "this$0");
    $this.showWorkTimeDialog();
  }

  private static final void handleRoundsClick(EmomFragment $this, View it) {
    Intrinsics.checkNotNullParameter($this, "this$0");
    $this.showRoundsDialog();
  }

  /**
   * Writes the formatted round count into the rounds label, and does nothing when the view cannot
   * be found.
   */
  private final void setRoundsText(int rounds) {
    AppCompatTextView appCompatTextView = (AppCompatTextView)this.findCachedView(ViewIds.emomRoundsText);
    if (appCompatTextView != null) {
      Context context = getContext();
      // getContext is null once the fragment is detached, so this check throws instead of
      // formatting without a context.
      Intrinsics.checkNotNull(context);
      AppCompatTextView textView = appCompatTextView;
      AppCompatTextView $this$apply = textView;
      $this$apply.setText(FormatKt.formatRounds(rounds, context));
    }

  }

  /**
   * Writes the seconds as minutes and seconds into the work-time label, and does nothing when the
   * view cannot be found.
   */
  private final void setWorkTimeText(int seconds) {
    TextView textView = (TextView)this.findCachedView(ViewIds.emomWorkTimeText);
    if (textView != null) {
      Context context = getContext();
      Intrinsics.checkNotNull(context);
      TextView label = textView;
      TextView $this$apply = label;
      $this$apply.setText(FormatKt.formatMinutesSeconds(seconds, context));
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the cached views after the base teardown, so lookups in the next root view start
    // fresh.
    this.clearCachedViews();
  }

  @Override
  public void clearCachedViews() {
    this.viewCache.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Both labels show their stored values before any click listener is attached.
    this.setWorkTimeText(this.getPrefs().getEmomWorkTime());
    this.setRoundsText(this.getPrefs().getEmomRounds());
    View workTime = (ConstraintLayout)this.findCachedView(ViewIds.emomWorkTimeCard);
    workTime.setOnClickListener(new WorkTimeClickListener(this));
    View rounds = (ConstraintLayout)this.findCachedView(ViewIds.emomRoundsCard);
    rounds.setOnClickListener(new RoundsClickListener(this));
  }

  @Override
  public int getDescriptionRes() {
    return WorkoutType.EMOM.getDescrRes();
  }

  @Override
  public io.realm.RealmList<Interval> createIntervals() {
    // Work time and rounds are read from prefs at the moment intervals are requested, so the
    // latest dialog choices are used.
    return WorkoutShare.Companion.buildWorkIntervals(this.getPrefs().getEmomWorkTime(), this.getPrefs().getEmomRounds());
  }

  @Override
  public int getLayoutRes() {
    return com.syvevex.intervaltimer.R.layout.fragment_card_emom;
  }

  @Override
  public int getRoundOffset() {
    return 1;
  }

  @Override
  public String getAnalyticsScreen() {
    return "emom_fragment";
  }

  @Override
  public int getTitleRes() {
    return WorkoutType.EMOM.getTitleRes();
  }

  @Override
  public int getSavedRounds() {
    // Unlike the AMRAP card, the saved rounds come from the stored EMOM setting.
    return this.getPrefs().getEmomRounds();
  }

  @Override
  public WorkoutType getWorkoutType() {
    return WorkoutType.EMOM;
  }

  /**
   * Maps view ids to views found in the current root; findCachedView fills it and clearCachedViews
   * empties it.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  // Looks a view up in the fragment's root once and caches it by id.
  public View findCachedView(int id) {
    Map<Integer, View> cache = this.viewCache;
    View view = cache.get(id);
    // A miss is never cached: with no root view or no match, null is returned and a later call
    // searches again.
    if (view == null) {
      View root = this.getView();
      if (root != null) {
        View found = root.findViewById(id);
        if (found != null) {
          cache.put(id, found);
          view = found;
          return view;
        }
      }

      view = null;
    }

    return view;
  }
}
