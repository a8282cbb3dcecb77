/*
 * Binds the settings activity's toolbar from the given root view into its toolbar field and clears
 * it again in unbind, which throws if called a second time.
 */
package com.syvevex.crossfittimer.timers.timersSettings;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class TimersSettingsActivity_ViewBinding implements Unbinder {
  private TimersSettingsActivity target;

  public TimersSettingsActivity_ViewBinding(TimersSettingsActivity target, View source) {
    this.target = target;

    // Required lookup; a layout without R.id.toolbar fails at construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TimersSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
