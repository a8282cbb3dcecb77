/*
 * Attaches the activity's toolbar view to its toolbar field by id, throwing if the layout lacks
 * that view. unbind sets the field back to null.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public class UpdatesNotesActivity_ViewBinding implements Unbinder {
  private UpdatesNotesActivity target;

  @UiThread
  public UpdatesNotesActivity_ViewBinding(UpdatesNotesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatesNotesActivity target = this.target;
    // target works as the bound flag: null means unbind has already run, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
