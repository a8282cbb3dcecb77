/*
 * Provides the AMRAP workout card, which has one setting: a work time in seconds kept in the
 * shared preferences. onViewCreated fills the work-time label from prefs and attaches an
 * AmrapTimespanClickListener to the card. A click passes through onTimespanClick and
 * handleTimespanClick to showTimespanDialog, whose callback stores the chosen seconds, refreshes
 * the label from the stored value and logs an analytics event. createIntervals turns the same
 * stored time into one work interval. Views are looked up through viewCache, which onDestroyView
 * empties.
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

public final class AmrapFragment extends WorkoutFragment {

  /**
   * Static entry point for AmrapTimespanClickListener; it hands the click to the private handler.
   */
  public static void onTimespanClick(AmrapFragment $this, View it) {
    handleTimespanClick($this, it);
  }

  /**
   * Called from the dialog callback to redraw the label with the value read back from prefs.
   */
  public static final void updateWorkTime(AmrapFragment $this, int seconds) {
    $this.setWorkTimeText(seconds);
  }

  private final void showTimespanDialog() {
    int timespan = this.getPrefs().getAmrapWorkTime();
    Context context = requireContext();
    String title = getString(com.syvevex.intervaltimer.R.string.amrap_title);
    TimeInputDialog dialog;
    // Splits the stored seconds into the dialog's two fields, e.g. 754 s gives 12 minutes and 34
    // seconds.
    int valueMinutes = timespan / 60;
    int valueSeconds = timespan % 60;
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Receives the chosen total in seconds from the dialog; invoke unboxes the Number argument and
    // returns Unit, as Kotlin's Function1 requires.
    final class AmrapWorkTimeCallback extends Lambda implements Function1 {

      AmrapWorkTimeCallback() {
        super(1);
      }

      public final void onSelected(int it) {
        AmrapFragment.this.getPrefs().setAmrapWorkTime(it);
        // Reads the value back from prefs rather than reusing it, so the label shows the stored
        // setting.
        AmrapFragment.updateWorkTime(AmrapFragment.this, AmrapFragment.this.getPrefs().getAmrapWorkTime());
        AnalyticsUtilsKt.logIntEvent(AmrapFragment.this.getAnalytics(), "amrap_work_time", it);
      }

      @Override
      public Object invoke(Object p1) {
        this.onSelected(((Number)p1).intValue());
        return Unit.INSTANCE;
      }
    }

    AmrapWorkTimeCallback callback = new AmrapWorkTimeCallback();
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.amrap_title)");
    dialog = new TimeInputDialog(context, callback, title, valueMinutes, valueSeconds, 5, TimerMode.STEPPED, null, 128, null);
    dialog.show();
  }

  private static final void handleTimespanClick(AmrapFragment $this, View it) {
    Intrinsics.checkNotNullParameter($this, "this$0");
    $this.showTimespanDialog();
  }

  /**
   * Writes the seconds as minutes and seconds into the work-time label, and does nothing when the
   * view cannot be found, e.g. when the fragment has no root view.
   */
  private final void setWorkTimeText(int seconds) {
    TextView textView = (AppCompatTextView)this.findCachedView(ViewIds.amrapWorkTimeText);
    if (textView != null) {
      Context context = getContext();
      // getContext is null once the fragment is detached, so this check throws instead of
      // formatting without a context.
      Intrinsics.checkNotNull(context);
      TextView label = textView;
      TextView $this$apply = label;
      $this$apply.setText(FormatKt.formatMinutesSeconds(seconds, context));
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the cached views after the base teardown, so findCachedView searches the next root
    // view again.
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
    // Shows the stored work time as soon as the view exists, before any dialog has been opened.
    this.setWorkTimeText(this.getPrefs().getAmrapWorkTime());
    View workTime = (ConstraintLayout)this.findCachedView(ViewIds.amrapWorkTimeCard);
    workTime.setOnClickListener(new AmrapTimespanClickListener(this));
  }

  @Override
  public int getDescriptionRes() {
    return WorkoutType.AMRAP.getDescrRes();
  }

  @Override
  public io.realm.RealmList<Interval> createIntervals() {
    // One interval that spans the whole stored work time.
    return WorkoutShare.Companion.buildSingleWorkInterval(this.getPrefs().getAmrapWorkTime());
  }

  @Override
  public int getLayoutRes() {
    return com.syvevex.intervaltimer.R.layout.fragment_card_amrap;
  }

  @Override
  public int getRoundOffset() {
    return 0;
  }

  @Override
  public String getAnalyticsScreen() {
    return "amrap_fragment";
  }

  @Override
  public int getTitleRes() {
    return WorkoutType.AMRAP.getTitleRes();
  }

  @Override
  public int getSavedRounds() {
    // No rounds setting exists for AMRAP, so zero is reported here, unlike the EMOM card which
    // reads its rounds from prefs.
    return 0;
  }

  @Override
  public WorkoutType getWorkoutType() {
    return WorkoutType.AMRAP;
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
