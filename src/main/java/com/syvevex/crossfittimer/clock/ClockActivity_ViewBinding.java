/*
 * Connects a timer screen's layout to the fields of a ClockActivity. The constructor looks up each
 * view by id in the source view and assigns it to the matching field. It also attaches debounced
 * click listeners that forward to four activity methods, for the toggle, stop, next-interval and
 * ending-animation views. Those four clickable views are kept in this object's own fields, which
 * unbind uses after it has cleared the activity's references. unbind then nulls every field set
 * here and detaches each listener.
 */
package com.syvevex.crossfittimer.clock;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syvevex.crossfittimer.views.ProgressBar;
import com.syvevex.crossfittimer.views.TimerProgress;
import com.syvevex.intervaltimer.R;
import com.google.android.gms.ads.AdView;

public final class ClockActivity_ViewBinding implements Unbinder {
   private ClockActivity target;

   /**
    * Private copies of the clickable views. unbind nulls the activity's fields first, so these
    * copies are what let the listeners still be removed afterwards.
    */
   private View toggleBtnView;

   private View stopBtnView;

   private View nextIntervalBtnView;

   private View endingAnimView;

   public ClockActivity_ViewBinding(ClockActivity target, View source) {
      this.target = target;

      target.rootLayout = Utils.b(source, R.id.container, "field 'rootLayout'", CoordinatorLayout.class);
      target.toolbar = Utils.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.adView = Utils.b(source, R.id.adView, "field 'adView'", AdView.class);
      // Reused for each clickable view in turn. Every value assigned inside a lookup call is read
      // right after, before the next lookup overwrites it.
      View view;
      target.toggleBtn = Utils.c(
            view = Utils.findRequiredView(source, R.id.toggle_btn, "field 'toggleBtn' and method "
                  + "'onToggleButtonClicked'"),
            R.id.toggle_btn, "field 'toggleBtn'", FloatingActionButton.class);
      toggleBtnView = view;
      // Butter Knife's debouncing listener drops a click that follows another too closely, so
      // rapid repeat taps do not each reach onToggleButtonClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onToggleButtonClicked();
         }
      });
      target.stopBtn = Utils.c(
            view = Utils.findRequiredView(source, R.id.stop_btn, "field 'stopBtn' and method 'onStopClicked'"),
            R.id.stop_btn, "field 'stopBtn'", FloatingActionButton.class);
      // Saved before the listener is attached so unbind can detach it. If this were skipped,
      // stopBtnView would stay null and unbind would throw a NullPointerException.
      stopBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onStopClicked();
         }
      });
      target.nextIntervalBtn = Utils.c(
            view = Utils.findRequiredView(source, R.id.next_interval_btn, "field 'nextIntervalBtn' and method "
                  + "'onNextIntervalClicked'"),
            R.id.next_interval_btn, "field 'nextIntervalBtn'", FloatingActionButton.class);
      nextIntervalBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onNextIntervalClicked();
         }
      });
      // The counter, remaining-count and time views below get no click handling here. Only the
      // activity fields are filled, and unbind only needs to null them.
      target.roundCounterContainer = Utils.b(source, R.id.round_counter_container, "field "
            + "'roundCounterContainer'", ConstraintLayout.class);
      target.subRoundBtn = Utils.b(source, R.id.sub_round_btn, "field 'subRoundBtn'",
            LinearLayout.class);
      target.addRoundBtn = Utils.b(source, R.id.add_round_btn, "field 'addRoundBtn'",
            LinearLayout.class);
      target.roundsRv = Utils.b(source, R.id.rounds_rv, "field 'roundsRv'", RecyclerView.class);
      target.currentRoundContainer = Utils.b(source, R.id.current_round_container, "field "
            + "'currentRoundContainer'", ConstraintLayout.class);
      target.currentRound = Utils.b(source, R.id.current_round, "field 'currentRound'", TextView.class);
      target.intervalsLeftContainer = Utils.b(source, R.id.intervals_left_container, "field "
            + "'intervalsLeftContainer'", ConstraintLayout.class);
      target.intervalsLeftTv = Utils.b(source, R.id.intervals_left, "field 'intervalsLeftTv'",
            AppCompatTextView.class);
      target.intervalsLeftTitleTv = Utils.b(source, R.id.intervals_left_title, "field "
            + "'intervalsLeftTitleTv'", AppCompatTextView.class);
      target.roundsLeftContainer = Utils.b(source, R.id.rounds_left_container, "field "
            + "'roundsLeftContainer'", ConstraintLayout.class);
      target.roundsLeftTv = Utils.b(source, R.id.rounds_left, "field 'roundsLeftTv'",
            AppCompatTextView.class);
      target.roundsLeftTitleTv = Utils.b(source, R.id.rounds_left_title, "field 'roundsLeftTitleTv'",
            AppCompatTextView.class);
      target.timeTv = Utils.b(source, R.id.time, "field 'timeTv'", AppCompatTextView.class);
      target.progress = Utils.a(source, R.id.progress, "field 'progress'", TimerProgress.class);
      target.progressBar = Utils.a(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
      // The ending animation is clickable too and forwards to onCelebrationClicked, which makes it
      // the fourth view saved for unbind.
      target.endingAnim = Utils.c(
            view = Utils.findRequiredView(source, R.id.ending_celebration, "field 'endingAnim' and method "
                  + "'onCelebrationClicked'"),
            R.id.ending_celebration, "field 'endingAnim'", LottieAnimationView.class);
      endingAnimView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onCelebrationClicked();
         }
      });
      target.endingTime = Utils.b(source, R.id.ending_time, "field 'endingTime'",
            AppCompatTextView.class);
      target.scoreSavedContainer = Utils.b(source, R.id.score_saved_container, "field "
            + "'scoreSavedContainer'", ConstraintLayout.class);
      target.scoreSavedIcon = Utils.b(source, R.id.score_saved_icon, "field 'scoreSavedIcon'",
            ImageView.class);
      target.scoreSavedText = Utils.b(source, R.id.score_saved_text, "field 'scoreSavedText'",
            TextView.class);
      target.shareContainer = Utils.b(source, R.id.share_container, "field 'shareContainer'",
            ConstraintLayout.class);
   }

   @Override
   public void unbind() {
      ClockActivity target = this.target;
      // The local copy lets the field be cleared first while the old activity is still reachable
      // for nulling its view fields.
      this.target = null;

      // Dropping these references stops the activity from holding on to views of a layout that is
      // no longer bound.
      target.rootLayout = null;
      target.toolbar = null;
      target.adView = null;
      target.toggleBtn = null;
      target.stopBtn = null;
      target.nextIntervalBtn = null;
      target.roundCounterContainer = null;
      target.subRoundBtn = null;
      target.addRoundBtn = null;
      target.roundsRv = null;
      target.currentRoundContainer = null;
      target.currentRound = null;
      target.intervalsLeftContainer = null;
      target.intervalsLeftTv = null;
      target.intervalsLeftTitleTv = null;
      target.roundsLeftContainer = null;
      target.roundsLeftTv = null;
      target.roundsLeftTitleTv = null;
      target.timeTv = null;
      target.progress = null;
      target.progressBar = null;
      target.endingAnim = null;
      target.endingTime = null;
      target.scoreSavedContainer = null;
      target.scoreSavedIcon = null;
      target.scoreSavedText = null;
      target.shareContainer = null;

      // Each anonymous listener captures target, so detaching it keeps the views from holding the
      // activity. This relies on the constructor having stored all four views.
      toggleBtnView.setOnClickListener(null);
      toggleBtnView = null;
      stopBtnView.setOnClickListener(null);
      stopBtnView = null;
      nextIntervalBtnView.setOnClickListener(null);
      nextIntervalBtnView = null;
      endingAnimView.setOnClickListener(null);
      endingAnimView = null;
   }

}
