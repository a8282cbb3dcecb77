/*
 * Connects the workouts fragment to its inflated layout by filling the toolbar, list, sort
 * spinner, filter indicator, and loading and empty-state views. Debounced taps on the add button
 * and the filter container go to onAddClicked and onFilterClicked. Both click views are also
 * stored here so unbind can detach listeners that hold the fragment. unbind clears every bound
 * field and may run only once per binding.
 */
package com.syvevex.crossfittimer.workouts;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class WorkoutsFragment_ViewBinding implements Unbinder {
  private WorkoutsFragment target;

  /**
   * The add button is both a field and a click target. This copy survives the field being nulled.
   */
  private View addFabView;

  /**
   * The filter container has no fragment field, only a click handler, so this is the only
   * reference to it.
   */
  private View filterContainerView;

  public WorkoutsFragment_ViewBinding(final WorkoutsFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.add_fab, "field 'addFab' and method 'onAddClicked'");
    target.addFab = Utils.castView(view, R.id.add_fab, "field 'addFab'", FloatingActionButton.class);
    addFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClicked();
      }
    });
    target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.sort_by_spinner, "field 'sortBySpinner'", AppCompatSpinner.class);
    // No type is given, so filterIndicator stays a plain View.
    target.filterIndicator = Utils.findRequiredView(source, R.id.filter_indicator, "field 'filterIndicator'");
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ConstraintLayout.class);
    // The list uses the generic rv ID.
    target.workoutsRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'workoutsRv'", RecyclerView.class);
    target.emptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyContainer'", NestedScrollView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filter_container, "method 'onFilterClicked'");
    filterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutsFragment target = this.target;
    // Bindings are single-use, and calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addFab = null;
    target.sortBySpinner = null;
    target.filterIndicator = null;
    target.loadingContainer = null;
    target.workoutsRv = null;
    target.emptyContainer = null;
    target.emptyText = null;
    target.emptyImg = null;

    // Detaching both listeners releases the fragment they capture.
    addFabView.setOnClickListener(null);
    addFabView = null;
    filterContainerView.setOnClickListener(null);
    filterContainerView = null;
  }
}
