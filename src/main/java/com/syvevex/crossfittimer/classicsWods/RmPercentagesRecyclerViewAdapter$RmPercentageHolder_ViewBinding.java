package com.syvevex.crossfittimer.classicsWods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

/**
 * Binds the row's percentage and weight views. Both ids must exist as TextViews in the row layout,
 * or construction throws.
 */
public final class RmPercentagesRecyclerViewAdapter$RmPercentageHolder_ViewBinding implements Unbinder {
  private RmPercentagesRecyclerViewAdapter.RmPercentageHolder target;

  @UiThread
  public RmPercentagesRecyclerViewAdapter$RmPercentageHolder_ViewBinding(
      RmPercentagesRecyclerViewAdapter.RmPercentageHolder target, View source) {
    this.target = target;

    target.percentageTv = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentageTv'", 
        TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weightTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RmPercentagesRecyclerViewAdapter.RmPercentageHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind() on this instance throw.
    this.target = null;

    target.percentageTv = null;
    target.weightTv = null;
  }
}
