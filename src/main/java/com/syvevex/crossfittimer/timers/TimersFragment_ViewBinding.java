/*
 * Binds TimersFragment's tabLayout and viewPager from the inflated layout and sends debounced
 * clicks on the timer settings view to onTimerSettingsClicked. ButterKnife.bind in onCreateView
 * creates this binding. unbind clears both fields and detaches the click listener kept in
 * timerSettingsView.
 */
package com.syvevex.crossfittimer.timers;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class TimersFragment_ViewBinding implements Unbinder {
  private TimersFragment target;

  /**
   * The fragment has no field for this view, so the binding keeps it for unbind.
   */
  private View timerSettingsView;

  public TimersFragment_ViewBinding(final TimersFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.timer_settings, "method 'onTimerSettingsClicked'");
    timerSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimerSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TimersFragment target = this.target;
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    timerSettingsView.setOnClickListener(null);
    timerSettingsView = null;
  }
}
