/*
 * Connects a settings fragment to the views of its inflated layout: the constructor finds each
 * view by id under source, stores typed references in the fragment's fields, and attaches
 * listeners that forward switch changes and row taps to the fragment's handler methods. Every view
 * that receives a listener is also held in a field of this object, and that copy is used only so
 * unbind can detach the listener later. The intended order is to construct once, then unbind once.
 * Unbind nulls the fragment's view fields, clears the listeners and drops its own references, and
 * calling it a second time throws.
 */
package com.syvevex.crossfittimer.timers.timersSettings;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

/**
 * Implements the Unbinder interface so the owner can release all bindings through a single unbind
 * call without knowing the individual views.
 */
public final class TimerSettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment the views are written into; it stays set until unbind, which then sets it to null
   * and uses that null to refuse a repeated call.
   */
  private TimerSettingsFragment target;

  /**
   * Each View field below holds a view that received a listener in the constructor; the fragment
   * keeps its own typed reference where it needs one, and these copies exist so unbind can remove
   * the listener again.
   */
  private View roundCounterView;

  private View showTotalIntervalsRoundsView;

  private View showRoundsDoneView;

  private View skipLastRestIntervalView;

  private View countDownView;

  private View soundView;

  private View songNameContainerView;

  private View vibrateView;

  private View flashlightView;

  private View saveScoreAutoView;

  /**
   * From here on the fields cover views bound to a click handler only; the fragment gets no field
   * for them, so this object holds the sole reference used for unbinding.
   */
  private View countdownContainerView;

  private View roundCounterContainerView;

  private View showTotalIntervalsRoundsContainerView;

  private View showRoundsDoneContainerView;

  private View skipLastRestIntervalContainerView;

  private View countDownContainerView;

  private View testIntervalBtnView;

  private View soundContainerView;

  private View vibrateContainerView;

  private View flashlightContainerView;

  private View workTimeColorContainerView;

  private View restTimeColorContainerView;

  private View countdownTimeColorContainerView;

  private View customIntervalColorContainerView;

  private View saveScoreContainerView;

  /**
   * Runs every lookup eagerly, so a layout missing any of these ids fails here rather than later
   * in a handler; the quoted strings only describe which field or method wanted the view. source
   * is the root searched and target receives the references.
   */
  public TimerSettingsFragment_ViewBinding(final TimerSettingsFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each view that needs both a field and a listener passes through it
    // before being copied into its own field.
    View view;
    // Needs no listener, so the lookup and cast happen in one call and nothing is kept here for
    // unbind.
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countDown'", TextView.class);
    // Lookup and cast are split so the same view object can be stored in the fragment, kept in
    // roundCounterView, and given the checked-change listener.
    view = Utils.findRequiredView(source, R.id.round_counter, "field 'roundCounter' and method 'onRoundCounterChanged'");
    target.roundCounter = Utils.castView(view, R.id.round_counter, "field 'roundCounter'", SwitchCompat.class);
    roundCounterView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton calls this on any change of checked state, including setChecked from
        // code, so setting the switch programmatically also reaches onRoundCounterChanged; only
        // isChecked is passed on.
        target.onRoundCounterChanged(isChecked);
      }
    });
    // The add and subtract buttons get fields only; no listener is attached to them here.
    target.roundCounterAddRound = Utils.findRequiredViewAsType(source, R.id.round_counter_add_round, "field 'roundCounterAddRound'", Button.class);
    target.roundCounterSubRound = Utils.findRequiredViewAsType(source, R.id.round_counter_sub_round, "field 'roundCounterSubRound'", Button.class);
    view = Utils.findRequiredView(source, R.id.show_total_intervals_rounds, "field 'showtotalIntervalsRounds' and method 'onShowTotalIntervalsRoundsChanged'");
    target.showtotalIntervalsRounds = Utils.castView(view, R.id.show_total_intervals_rounds, "field 'showtotalIntervalsRounds'", SwitchCompat.class);
    showTotalIntervalsRoundsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowTotalIntervalsRoundsChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_rounds_done, "field 'showRoundsDone' and method 'onShowRoundsDoneChanged'");
    target.showRoundsDone = Utils.castView(view, R.id.show_rounds_done, "field 'showRoundsDone'", SwitchCompat.class);
    showRoundsDoneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowRoundsDoneChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_last_rest_interval, "field 'skipLastRestInterval' and method 'onSkipLastRestIntervalChanged'");
    target.skipLastRestInterval = Utils.castView(view, R.id.skip_last_rest_interval, "field 'skipLastRestInterval'", SwitchCompat.class);
    skipLastRestIntervalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSkipLastRestIntervalChanged(isChecked);
      }
    });
    // Id count_down is a different view from R.id.countdown used for the countDown text above;
    // this switch is stored as countDownInsteadOfUp.
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDownInsteadOfUp' and method 'onCountDownInsteadOfUpChanged'");
    target.countDownInsteadOfUp = Utils.castView(view, R.id.count_down, "field 'countDownInsteadOfUp'", SwitchCompat.class);
    countDownView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCountDownInsteadOfUpChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound, "field 'soundNotification' and method 'onSoundChanged'");
    target.soundNotification = Utils.castView(view, R.id.sound, "field 'soundNotification'", SwitchCompat.class);
    soundView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSoundChanged(isChecked);
      }
    });
    // The volume views are fields only; no listener for the seek bar is attached here.
    target.volumeContainer = Utils.findRequiredViewAsType(source, R.id.volume_container, "field 'volumeContainer'", ConstraintLayout.class);
    // volumeDivider is kept as a plain View with no cast, so any view type at that id is accepted.
    target.volumeDivider = Utils.findRequiredView(source, R.id.volume_divider, "field 'volumeDivider'");
    target.volumeSeekbar = Utils.findRequiredViewAsType(source, R.id.volume_seekbar, "field 'volumeSeekbar'", AppCompatSeekBar.class);
    target.volumeTv = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volumeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.song_name_container, "field 'songNameContainer' and method 'onSongNameContainerClicked'");
    target.songNameContainer = Utils.castView(view, R.id.song_name_container, "field 'songNameContainer'", ConstraintLayout.class);
    songNameContainerView = view;
    // A debouncing listener drops further clicks that arrive before the current one's frame has
    // passed, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // doClick is the debounced entry point; the listener's own onClick decides whether to call
        // it.
        target.onSongNameContainerClicked();
      }
    });
    target.songNameDivider = Utils.findRequiredView(source, R.id.song_name_divider, "field 'songNameDivider'");
    target.songNameContent = Utils.findRequiredViewAsType(source, R.id.song_name_content, "field 'songNameContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vibrate, "field 'vibrateNotification' and method 'onVibrateChanged'");
    target.vibrateNotification = Utils.castView(view, R.id.vibrate, "field 'vibrateNotification'", SwitchCompat.class);
    vibrateView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onVibrateChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashlight, "field 'flashlightNotification' and method 'onFlashlightChanged'");
    target.flashlightNotification = Utils.castView(view, R.id.flashlight, "field 'flashlightNotification'", SwitchCompat.class);
    flashlightView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFlashlightChanged(isChecked);
      }
    });
    // The four colour previews are fields only; taps on their surrounding containers are bound
    // further down to one shared handler.
    target.workTimeColor = Utils.findRequiredViewAsType(source, R.id.work_time_color, "field 'workTimeColor'", ImageView.class);
    target.restTimeColor = Utils.findRequiredViewAsType(source, R.id.rest_time_color, "field 'restTimeColor'", ImageView.class);
    target.countdownTimeColor = Utils.findRequiredViewAsType(source, R.id.countdown_time_color, "field 'countdownTimeColor'", ImageView.class);
    target.customIntervalColor = Utils.findRequiredViewAsType(source, R.id.custom_interval_color, "field 'customIntervalColor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_score_auto, "field 'saveScoreAuto' and method 'onSaveScoreAutoChanged'");
    target.saveScoreAuto = Utils.castView(view, R.id.save_score_auto, "field 'saveScoreAuto'", SwitchCompat.class);
    saveScoreAutoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSaveScoreAutoChanged(isChecked);
      }
    });
    // countdown_container and count_down_container further down are separate ids with separate
    // handlers; only the click method is bound here, with no fragment field.
    view = Utils.findRequiredView(source, R.id.countdown_container, "method 'onCountdownClicked'");
    countdownContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountdownClicked();
      }
    });
    // The row container and the switch inside it are bound separately: a tap on the row calls
    // onRoundCounterClick, while a checked change on the switch calls onRoundCounterChanged, so
    // one tap can reach both if the click handler toggles the switch.
    view = Utils.findRequiredView(source, R.id.round_counter_container, "method 'onRoundCounterClick'");
    roundCounterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRoundCounterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_total_intervals_rounds_container, "method 'onShowTotalIntervalsRoundsClicked'");
    showTotalIntervalsRoundsContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowTotalIntervalsRoundsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_rounds_done_container, "method 'onShowroundsDoneClicked'");
    showRoundsDoneContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowroundsDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_last_rest_interval_container, "method 'onSkipLastRestIntervalClicked'");
    skipLastRestIntervalContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipLastRestIntervalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.count_down_container, "method 'onCountDownInsteadOfUpClicked'");
    countDownContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountDownInsteadOfUpClicked();
      }
    });
    // The test button is bound like the rows, with a debounced click that calls
    // onTestIntervalClicked without arguments.
    view = Utils.findRequiredView(source, R.id.test_interval_btn, "method 'onTestIntervalClicked'");
    testIntervalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTestIntervalClicked();
      }
    });
    // The sound, vibrate and flashlight containers all call onNotificationContainerClicked and
    // pass the clicked view, so that handler must tell the three rows apart from the view it
    // receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.sound_container, "method 'onNotificationContainerClicked'");
    soundContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationContainerClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate_container, "method 'onNotificationContainerClicked'");
    vibrateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationContainerClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.flashlight_container, "method 'onNotificationContainerClicked'");
    flashlightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationContainerClicked(clicked);
      }
    });
    // The four colour containers likewise share onIntervalColorClicked, each passing itself as
    // clicked; a new colour row added to the layout needs its own binding block like these.
    view = Utils.findRequiredView(source, R.id.work_time_color_container, "method 'onIntervalColorClicked'");
    workTimeColorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalColorClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_time_color_container, "method 'onIntervalColorClicked'");
    restTimeColorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalColorClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.countdown_time_color_container, "method 'onIntervalColorClicked'");
    countdownTimeColorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalColorClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_interval_color_container, "method 'onIntervalColorClicked'");
    customIntervalColorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIntervalColorClicked(clicked);
      }
    });
    // save_score_container drives onSaveScoreAutoClicked, separate from the saveScoreAuto switch's
    // onSaveScoreAutoChanged bound earlier.
    view = Utils.findRequiredView(source, R.id.save_score_container, "method 'onSaveScoreAutoClicked'");
    saveScoreContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveScoreAutoClicked();
      }
    });
    // flashlight_container is looked up a second time here and is the same view that already
    // carries the click listener above; flashLightSettings is built by Utils.a from it and
    // flashlight_divider.
    target.flashLightSettings = Utils.a(Utils.findRequiredView(source, R.id.flashlight_container, "field 'flashLightSettings'"), Utils.findRequiredView(source, R.id.flashlight_divider, "field 'flashLightSettings'"));
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    TimerSettingsFragment target = this.target;
    // Second and later calls land here, since the line below leaves target null after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the fragment, so it no longer holds views from
    // the layout after unbinding.
    target.countDown = null;
    target.roundCounter = null;
    target.roundCounterAddRound = null;
    target.roundCounterSubRound = null;
    target.showtotalIntervalsRounds = null;
    target.showRoundsDone = null;
    target.skipLastRestInterval = null;
    target.countDownInsteadOfUp = null;
    target.soundNotification = null;
    target.volumeContainer = null;
    target.volumeDivider = null;
    target.volumeSeekbar = null;
    target.volumeTv = null;
    target.songNameContainer = null;
    target.songNameDivider = null;
    target.songNameContent = null;
    target.vibrateNotification = null;
    target.flashlightNotification = null;
    target.workTimeColor = null;
    target.restTimeColor = null;
    target.countdownTimeColor = null;
    target.customIntervalColor = null;
    target.saveScoreAuto = null;
    target.flashLightSettings = null;

    ((CompoundButton) roundCounterView).setOnCheckedChangeListener(null);
    // Listener removal comes before each reference is dropped, since once the field is null the
    // view could no longer be reached to detach it; this and the following pairs keep that order,
    // and the cast is needed because the field is typed as View.
    roundCounterView = null;
    ((CompoundButton) showTotalIntervalsRoundsView).setOnCheckedChangeListener(null);
    showTotalIntervalsRoundsView = null;
    ((CompoundButton) showRoundsDoneView).setOnCheckedChangeListener(null);
    showRoundsDoneView = null;
    ((CompoundButton) skipLastRestIntervalView).setOnCheckedChangeListener(null);
    skipLastRestIntervalView = null;
    ((CompoundButton) countDownView).setOnCheckedChangeListener(null);
    countDownView = null;
    ((CompoundButton) soundView).setOnCheckedChangeListener(null);
    soundView = null;
    // songNameContainer received a click listener, not a checked one, so it is cleared with
    // setOnClickListener.
    songNameContainerView.setOnClickListener(null);
    songNameContainerView = null;
    ((CompoundButton) vibrateView).setOnCheckedChangeListener(null);
    vibrateView = null;
    ((CompoundButton) flashlightView).setOnCheckedChangeListener(null);
    flashlightView = null;
    ((CompoundButton) saveScoreAutoView).setOnCheckedChangeListener(null);
    saveScoreAutoView = null;
    // The click-only containers are released the same way, each listener cleared before its field.
    countdownContainerView.setOnClickListener(null);
    countdownContainerView = null;
    roundCounterContainerView.setOnClickListener(null);
    roundCounterContainerView = null;
    showTotalIntervalsRoundsContainerView.setOnClickListener(null);
    showTotalIntervalsRoundsContainerView = null;
    showRoundsDoneContainerView.setOnClickListener(null);
    showRoundsDoneContainerView = null;
    skipLastRestIntervalContainerView.setOnClickListener(null);
    skipLastRestIntervalContainerView = null;
    countDownContainerView.setOnClickListener(null);
    countDownContainerView = null;
    testIntervalBtnView.setOnClickListener(null);
    testIntervalBtnView = null;
    soundContainerView.setOnClickListener(null);
    soundContainerView = null;
    vibrateContainerView.setOnClickListener(null);
    vibrateContainerView = null;
    // flashlightContainerView is the same view passed to Utils.a for flashLightSettings; that
    // fragment field was already nulled above.
    flashlightContainerView.setOnClickListener(null);
    flashlightContainerView = null;
    workTimeColorContainerView.setOnClickListener(null);
    workTimeColorContainerView = null;
    restTimeColorContainerView.setOnClickListener(null);
    restTimeColorContainerView = null;
    countdownTimeColorContainerView.setOnClickListener(null);
    countdownTimeColorContainerView = null;
    customIntervalColorContainerView.setOnClickListener(null);
    customIntervalColorContainerView = null;
    saveScoreContainerView.setOnClickListener(null);
    saveScoreContainerView = null;
  }
}
