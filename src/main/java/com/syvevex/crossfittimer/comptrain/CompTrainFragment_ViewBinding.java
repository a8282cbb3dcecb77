/*
 * Binds CompTrainFragment's four layout views into its public fields and routes debounced clicks
 * on the refresh and help buttons to onRefreshClicked and onHelpClicked. Every lookup is required,
 * so a layout missing any of these ids makes the constructor throw. unbind nulls the fragment's
 * fields and removes both listeners. Calling it a second time throws IllegalStateException.
 */
package com.syvevex.crossfittimer.comptrain;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CompTrainFragment_ViewBinding implements Unbinder {
  private CompTrainFragment target;

  /**
   * The fragment has no fields for these buttons, so they are kept here only so that unbind can
   * detach their click listeners.
   */
  private View refreshButton;
  private View helpButton;

  public CompTrainFragment_ViewBinding(final CompTrainFragment target, View source) {
    this.target = target;

    View view;
    // The id and the quoted field name go into the exception thrown when the view is missing or
    // has the wrong type.
    target.refresh =
        Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.container =
        Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "method 'onRefreshClicked'");
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_btn, "method 'onHelpClicked'");
    helpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the null check instead
    // of reaching views that were already released.
    this.target = null;

    target.refresh = null;
    target.container = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // buttons no longer hold it.
    refreshButton.setOnClickListener(null);
    refreshButton = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
  }
}
