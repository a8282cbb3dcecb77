/*
 * Connects one news row's views to its holder. It finds the text and thumbs-up views by id, stores
 * them in the holder's public fields, and sends thumbs-up clicks to onThumbsupClicked. The holder
 * can use those fields only after this constructor has run, and unbind undoes each of these steps.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public class UpdateNotesNewsRecyclerViewAdapter$UpdateNewsViewHolder_ViewBinding implements Unbinder {
  private UpdateNotesNewsRecyclerViewAdapter.UpdateNewsViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View thumbsUpView;

  @UiThread
  public UpdateNotesNewsRecyclerViewAdapter$UpdateNewsViewHolder_ViewBinding(final UpdateNotesNewsRecyclerViewAdapter.UpdateNewsViewHolder target, View source) {
    this.target = target;

    View view;
    target.newItem = Utils.findRequiredViewAsType(source, R.id.new_item, "field 'newItem'", TextView.class);
    // Throws if the layout has no thumbs_up view, so a bad layout fails here and not on the first
    // click.
    view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'likeBtn' and method 'onThumbsupClicked'");
    target.likeBtn = Utils.castView(view, R.id.thumbs_up, "field 'likeBtn'", ImageView.class);
    thumbsUpView = view;
    // Repeat clicks that arrive before the main thread re-enables the listener are dropped, so a
    // quick double tap toggles the like only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThumbsupClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNotesNewsRecyclerViewAdapter.UpdateNewsViewHolder target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newItem = null;
    target.likeBtn = null;

    thumbsUpView.setOnClickListener(null);
    thumbsUpView = null;
  }
}
