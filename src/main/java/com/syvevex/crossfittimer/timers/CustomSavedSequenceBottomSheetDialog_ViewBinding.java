/*
 * Binds a CustomSavedSequenceBottomSheetDialog to its layout. The constructor fills the dialog's
 * scroll view, sequence name field, list, containers, restore title and save button fields. It
 * then sends clicks on the save button and the save title to onSaveFabClicked and
 * onSaveIconClicked. The two clicked views are also stored here, so unbind can detach their
 * listeners after clearing the dialog's fields.
 */
package com.syvevex.crossfittimer.timers;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CustomSavedSequenceBottomSheetDialog_ViewBinding implements Unbinder {
  private CustomSavedSequenceBottomSheetDialog target;

  private View saveFabView;

  private View saveTitleView;

  public CustomSavedSequenceBottomSheetDialog_ViewBinding(final CustomSavedSequenceBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.b(source, R.id.bottomsheet_container, "field 'scrollView'", NestedScrollView.class);
    target.saveCurrentSequenceTv = Utils.b(source, R.id.save_current_sequence_tv, "field 'saveCurrentSequenceTv'", EditText.class);
    target.rv = Utils.b(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.saveCurrentSeqContainer = Utils.b(source, R.id.save_current_sequence_container, "field 'saveCurrentSeqContainer'", ConstraintLayout.class);
    // The save button is looked up once and used both as the saveFab field and as the click
    // source, so a missing id fails both uses together.
    view = Utils.findRequiredView(source, R.id.save_fab, "field 'saveFab' and method 'onSaveFabClicked'");
    target.saveFab = Utils.c(view, R.id.save_fab, "field 'saveFab'", FloatingActionButton.class);
    saveFabView = view;
    // Debounced: a repeat tap that arrives before the main thread re-enables clicks does not call
    // onSaveFabClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveFabClicked();
      }
    });
    target.restoreSequenceContainer = Utils.b(source, R.id.restore_sequence_container, "field 'restoreSequenceContainer'", ConstraintLayout.class);
    target.restoreTitle = Utils.b(source, R.id.restore_title, "field 'restoreTitle'", TextView.class);
    // The save title has no field in the dialog; saveTitleView is its only reference, and unbind
    // uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.save_title, "method 'onSaveIconClicked'");
    saveTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomSavedSequenceBottomSheetDialog target = this.target;
    // target is nulled up front; the local copy still lets the dialog's fields below be cleared.
    this.target = null;

    target.scrollView = null;
    target.saveCurrentSequenceTv = null;
    target.rv = null;
    target.saveCurrentSeqContainer = null;
    target.saveFab = null;
    target.restoreSequenceContainer = null;
    target.restoreTitle = null;

    saveFabView.setOnClickListener(null);
    saveFabView = null;
    saveTitleView.setOnClickListener(null);
    saveTitleView = null;
  }
}
