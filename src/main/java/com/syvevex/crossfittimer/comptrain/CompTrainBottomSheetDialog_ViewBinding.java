/*
 * Connects the bottom sheet dialog's views to its fields and click handler. The constructor finds
 * the kilogram text view and the pound edit text in the source view, and it routes debounced
 * clicks on the trainer link to onComptrainLinkClicked. unbind clears those fields and removes the
 * listener. It may run only once, because a second call finds target already null and throws.
 */
package com.syvevex.crossfittimer.comptrain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CompTrainBottomSheetDialog_ViewBinding implements Unbinder {
  private CompTrainBottomSheetDialog target;

  /**
   * The link has no field on the dialog, so it is kept here only to let unbind remove the click
   * listener it was given.
   */
  private View alertLinkView;

  public CompTrainBottomSheetDialog_ViewBinding(final CompTrainBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.kgsTv = Utils.findRequiredViewAsType(source, R.id.kgs_tv, "field 'kgsTv'", TextView.class);
    target.lbsEt = Utils.findRequiredViewAsType(source, R.id.lbs_et, "field 'lbsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.trainer_website_link, "method 'onComptrainLinkClicked'");
    alertLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComptrainLinkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompTrainBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kgsTv = null;
    target.lbsEt = null;

    alertLinkView.setOnClickListener(null);
    alertLinkView = null;
  }
}
