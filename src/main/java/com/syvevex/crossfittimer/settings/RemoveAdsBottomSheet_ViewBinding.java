/*
 * Connects a RemoveAdsBottomSheet to its inflated layout. The constructor fills the sheet's view
 * fields from source and sends clicks on three option containers to onOpt1Clicked, onOpt2Clicked
 * and onOpt3Clicked. The binding stores the sheet and the three containers itself, because the
 * sheet has no field for the containers and unbind needs them to detach the listeners. unbind
 * undoes the constructor and may run only once; a second call throws IllegalStateException.
 */
package com.syvevex.crossfittimer.settings;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class RemoveAdsBottomSheet_ViewBinding implements Unbinder {
  private RemoveAdsBottomSheet target;

  /**
   * Kept only so unbind can remove the click listener later; the sheet has no field for this
   * container, so after unbind nothing here refers to it.
   */
  private View opt1BtnContainer;

  private View opt2BtnContainer;

  private View opt3BtnContainer;

  public RemoveAdsBottomSheet_ViewBinding(final RemoveAdsBottomSheet target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.b(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.opt1Illustration = Utils.b(source, R.id.opt_1_illustration, "field 'opt1Illustration'", ImageView.class);
    target.opt1Title = Utils.b(source, R.id.opt_1_title, "field 'opt1Title'", TextView.class);
    target.opt1BtnText = Utils.b(source, R.id.opt_1_btn_text, "field 'opt1BtnText'", TextView.class);
    target.opt2Illustration = Utils.b(source, R.id.opt_2_illustration, "field 'opt2Illustration'", ImageView.class);
    target.opt2Title = Utils.b(source, R.id.opt_2_title, "field 'opt2Title'", TextView.class);
    target.opt2BtnText = Utils.b(source, R.id.opt_2_btn_text, "field 'opt2BtnText'", TextView.class);
    target.opt3Illustration = Utils.b(source, R.id.opt_3_illustration, "field 'opt3Illustration'", ImageView.class);
    target.opt3Title = Utils.b(source, R.id.opt_3_title, "field 'opt3Title'", TextView.class);
    target.opt3BtnText = Utils.b(source, R.id.opt_3_btn_text, "field 'opt3BtnText'", TextView.class);
    // findRequiredView fails when the id is absent from source, so the layout must contain every
    // container. The description string names the handler so that failure says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.opt_1_btn_container, "method 'onOpt1Clicked'");
    opt1BtnContainer = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a rapid repeat tap does not call onOpt1Clicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpt1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.opt_2_btn_container, "method 'onOpt2Clicked'");
    opt2BtnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpt2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.opt_3_btn_container, "method 'onOpt3Clicked'");
    opt3BtnContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpt3Clicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveAdsBottomSheet target = this.target;
    // The check on target is the guard against a repeat call: the first unbind nulls it at once,
    // so a second call throws here before touching any views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.opt1Illustration = null;
    target.opt1Title = null;
    target.opt1BtnText = null;
    target.opt2Illustration = null;
    target.opt2Title = null;
    target.opt2BtnText = null;
    target.opt3Illustration = null;
    target.opt3Title = null;
    target.opt3BtnText = null;

    // Listeners are detached before the references are dropped, because these stored fields are
    // the only way this binding can still reach the containers.
    opt1BtnContainer.setOnClickListener(null);
    opt1BtnContainer = null;
    opt2BtnContainer.setOnClickListener(null);
    opt2BtnContainer = null;
    opt3BtnContainer.setOnClickListener(null);
    opt3BtnContainer = null;
  }
}
