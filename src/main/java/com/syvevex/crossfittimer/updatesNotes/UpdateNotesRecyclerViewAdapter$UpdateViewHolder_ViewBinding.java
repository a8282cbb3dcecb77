/*
 * Puts the update row's name text and its nested news RecyclerView into the holder's fields by id,
 * failing at once if either view is missing. unbind sets both fields back to null.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public class UpdateNotesRecyclerViewAdapter$UpdateViewHolder_ViewBinding implements Unbinder {
  private UpdateNotesRecyclerViewAdapter.UpdateViewHolder target;

  @UiThread
  public UpdateNotesRecyclerViewAdapter$UpdateViewHolder_ViewBinding(UpdateNotesRecyclerViewAdapter.UpdateViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so the wrong widget type for an id fails at bind
    // time.
    target.updateName = Utils.findRequiredViewAsType(source, R.id.name, "field 'updateName'", TextView.class);
    target.newsRv = Utils.findRequiredViewAsType(source, R.id.news_rv, "field 'newsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNotesRecyclerViewAdapter.UpdateViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateName = null;
    target.newsRv = null;
  }
}
