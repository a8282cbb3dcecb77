/*
 * Binds one CompTrain WOD row's views into the view holder's fields and attaches debounced click
 * listeners: the header container forwards to onHeaderClick and the clipboard icon to
 * onCopyClicked. Both of these views are fields as well as click targets. Each is therefore found
 * once as a plain View, cast to its field type, and also kept here for unbind. unbind nulls the
 * holder's six view fields, detaches both listeners, and throws if it runs twice.
 */
package com.syvevex.crossfittimer.comptrain.comptrainWods;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CompTrainRecyclerViewAdapter$CompTrainWodViewHolder_ViewBinding implements Unbinder {
  private CompTrainRecyclerViewAdapter.CompTrainWodViewHolder target;

  /**
   * These keep the untyped header and clipboard views so their listeners can be removed without
   * going through the holder's fields, which unbind nulls first.
   */
  private View headerView;
  private View clipboardView;

  public CompTrainRecyclerViewAdapter$CompTrainWodViewHolder_ViewBinding(
      final CompTrainRecyclerViewAdapter.CompTrainWodViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer' and method 'onHeaderClick'");
    // The view found above is cast to ConstraintLayout; if the layout uses another type for
    // header_container, binding fails here with the field named in the message.
    target.headerContainer =
        Utils.castView(view, R.id.header_container, "field 'headerContainer'", ConstraintLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.creator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'creator'", TextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'expandIcon'", ImageView.class);
    // The description names both the field and the method, so an error message points to both of
    // the places that depend on this id.
    view = Utils.findRequiredView(source, R.id.clipboard_icon, "field 'clipboardIcon' and method 'onCopyClicked'");
    target.clipboardIcon = Utils.castView(view, R.id.clipboard_icon, "field 'clipboardIcon'", ImageView.class);
    clipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopyClicked();
      }
    });
    // This is the last lookup, so the holder's other views are already assigned if this one is
    // missing.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompTrainRecyclerViewAdapter.CompTrainWodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerContainer = null;
    target.title = null;
    target.creator = null;
    target.expandIcon = null;
    target.clipboardIcon = null;
    target.contentTv = null;

    headerView.setOnClickListener(null);
    headerView = null;
    clipboardView.setOnClickListener(null);
    clipboardView = null;
  }
}
