/*
 * Looks up the coordinator layout and bottom navigation bar in a MainActivity's view tree and
 * stores them on the activity's fields, then clears those fields again on unbind.
 */
package com.syvevex.crossfittimer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another class, so a broken layout fails at bind time.
    target.snackbarView = Utils.findRequiredViewAsType(source, R.id.snackbar_view, "field 'snackbarView'", 
        CoordinatorLayout.class);
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNav'", 
        BottomNavigationView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before clearing the fields makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.snackbarView = null;
    target.bottomNav = null;
  }
}
