/*
 * Connects the fragment's root, loader, content, beta-tester container and list views to its
 * fields by id. It also sends clicks on the beta-tester title and the close icon to
 * onBetaTestingClicked and onBetaTestingClosed. Each lookup throws if its view is missing, and the
 * typed lookups also throw on a wrong widget type. unbind sets the five view fields to null,
 * removes both click listeners, and can run only once.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public class UpdatesNotesFragment_ViewBinding implements Unbinder {
  private UpdatesNotesFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View betaTesterTitleView;

  private View closeIconView;

  @UiThread
  public UpdatesNotesFragment_ViewBinding(final UpdatesNotesFragment target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.betaTesterContainer = Utils.findRequiredViewAsType(source, R.id.becomme_beta_tester_container, "field 'betaTesterContainer'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_update_notes, "field 'rv'", RecyclerView.class);
    // This view gets a listener but no field, because the fragment only needs its click.
    view = Utils.findRequiredView(source, R.id.become_beta_tester_title, "method 'onBetaTestingClicked'");
    betaTesterTitleView = view;
    // Clicks that arrive before the main thread re-enables the listener are dropped, so a quick
    // double tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBetaTestingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onBetaTestingClosed'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBetaTestingClosed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatesNotesFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.loader = null;
    target.contentView = null;
    target.betaTesterContainer = null;
    target.rv = null;

    betaTesterTitleView.setOnClickListener(null);
    betaTesterTitleView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
