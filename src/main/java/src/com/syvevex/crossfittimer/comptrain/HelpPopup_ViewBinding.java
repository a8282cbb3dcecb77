/*
 * Connects HelpPopup's two view fields and two click handlers to its layout, and undoes this on
 * unbind. The constructor stores the kilograms text view and the pounds edit text. It then
 * attaches click listeners to the link and OK views that call onComptrainLinkClicked and
 * onOkclicked on the target. Those clicked views are kept so that unbind can remove their
 * listeners.
 */
package com.syvevex.crossfittimer.comptrain;

import android.support.annotation.CallSuper;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class HelpPopup_ViewBinding implements Unbinder {
  private HelpPopup target;

  private View comptrainLinkView;

  private View okButtonView;

  public HelpPopup_ViewBinding(final HelpPopup target, View source) {
    this.target = target;

    target.kgsTv = Utils.findRequiredViewAsType(source, R.id.kgs_tv, "field 'kgsTv'", TextView.class);
    target.lbsEt = Utils.findRequiredViewAsType(source, R.id.lbs_et, "field 'lbsEt'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alert_comptrain_link, "method 'onComptrainLinkClicked'");
    comptrainLinkView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onComptrainLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkclicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkclicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kgsTv = null;
    target.lbsEt = null;

    // Removing the listeners means the views no longer reference the listener objects, which hold
    // the dialog.
    comptrainLinkView.setOnClickListener(null);
    comptrainLinkView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
