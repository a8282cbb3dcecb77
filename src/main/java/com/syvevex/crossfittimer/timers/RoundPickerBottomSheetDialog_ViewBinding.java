package com.syvevex.crossfittimer.timers;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;

/**
 * View binding for {@link RoundPickerBottomSheetDialog}.
 */
public final class RoundPickerBottomSheetDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind; null afterwards marks the bindings as cleared.
   */
  private com.syvevex.crossfittimer.timers.RoundPickerBottomSheetDialog dialog;

  /**
   * Kept so unbind can detach the click listener after the dialog's button field has been nulled.
   */
  private View negativeBtnView;

  private View positiveBtnView;

  /**
   * Looks up each required view in the given root and assigns it to the dialog's fields. A missing
   * id or a wrong view type makes the Butter Knife lookup throw, with the quoted field name in the
   * message.
   */
  public RoundPickerBottomSheetDialog_ViewBinding(final com.syvevex.crossfittimer.timers.RoundPickerBottomSheetDialog dialog, View view) {
    this.dialog = dialog;

    dialog.pickerTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.picker_title, "field 'pickerTitle'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener.
    View view1 = butterknife.internal.Utils.findRequiredView(view, R.id.negative_btn, "field 'negativeBtn' and method 'onNegativeClicked'");
    dialog.negativeBtn = butterknife.internal.Utils.castView(view1, R.id.negative_btn, "field 'negativeBtn'", Button.class);
    negativeBtnView = view1;
    // The debouncing listener drops a repeat click that arrives before its re-enable step runs on
    // the main thread, so rapid taps do not call the handler twice.
    negativeBtnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View unused) {
        dialog.onNegativeClicked();
      }
    });
    View view2 = butterknife.internal.Utils.findRequiredView(view, R.id.positive_btn, "field 'positiveBtn' and method 'onPositiveClicked'");
    dialog.positiveBtn = butterknife.internal.Utils.castView(view2, R.id.positive_btn, "field 'positiveBtn'", Button.class);
    positiveBtnView = view2;
    positiveBtnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View unused) {
        dialog.onPositiveClicked();
      }
    });
    dialog.roundPicker = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rounds_picker, "field 'roundPicker'", NumberPickerView.class);
    dialog.noRoundCheckBox = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.no_round_limit_checkbox, "field 'noRoundCheckBox'", CheckBox.class);
  }

  /**
   * Releases every reference the constructor set so the dialog's views can be collected.
   */
  public void unbind() {
    com.syvevex.crossfittimer.timers.RoundPickerBottomSheetDialog dialog = this.dialog;
    // A second unbind fails here because the dialog reference was already cleared.
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.pickerTitle = null;
    dialog.negativeBtn = null;
    dialog.positiveBtn = null;
    dialog.roundPicker = null;
    dialog.noRoundCheckBox = null;

    // The anonymous listeners hold the dialog, so they are removed before the button views are
    // dropped.
    negativeBtnView.setOnClickListener(null);
    negativeBtnView = null;
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
  }
}
