/*
 * Wires five views from a ClassicsWodsFragment's layout into the fragment's fields when built with
 * the fragment and its root view, and clears all five on unbind. The constructor is meant for the
 * UI thread, and each instance can be unbound once.
 */
package com.syvevex.crossfittimer.classicsWods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class ClassicsWodsFragment_ViewBinding implements Unbinder {
  private ClassicsWodsFragment target;

  @UiThread
  public ClassicsWodsFragment_ViewBinding(ClassicsWodsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws here, with the
    // quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", 
        ConstraintLayout.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", 
        ConstraintLayout.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.sectionsRv = Utils.findRequiredViewAsType(source, R.id.sections_rv, "field 'sectionsRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ClassicsWodsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first lets a repeated unbind fail the null check instead of clearing the
    // fields twice.
    this.target = null;

    target.toolbar = null;
    target.rootContainer = null;
    target.loadingContainer = null;
    target.emptyText = null;
    target.sectionsRv = null;
  }
}
