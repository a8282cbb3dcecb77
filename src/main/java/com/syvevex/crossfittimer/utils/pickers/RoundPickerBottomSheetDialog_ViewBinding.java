/*
 * Binds the round picker dialog's title, number picker and no-round-limit checkbox from an
 * inflated layout. Debounced taps on the positive and negative buttons go to onPositiveClicked and
 * onNegativeClicked. unbind may be called at most once; it clears the three fields and detaches
 * both listeners, which hold the dialog.
 */
package com.syvevex.crossfittimer.utils.pickers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;

public final class RoundPickerBottomSheetDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null here marks the bindings as already cleared.
   */
  private RoundPickerBottomSheetDialog target;

  /**
   * Kept only for unbind, because the dialog has no field for either button.
   */
  private View positiveButton;

  private View negativeButton;

  public RoundPickerBottomSheetDialog_ViewBinding(final RoundPickerBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.pickerTitle = Utils.findRequiredViewAsType(source, R.id.picker_title, "field 'pickerTitle'", TextView.class);
    target.roundPicker = Utils.findRequiredViewAsType(source, R.id.rounds_picker, "field 'roundPicker'", NumberPickerView.class);
    // Throws if no_round_limit_checkbox is absent or is not a CheckBox.
    target.noRoundCheckBox = Utils.findRequiredViewAsType(source, R.id.no_round_limit_checkbox, "field 'noRoundCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.positive_btn, "method 'onPositiveClicked'");
    positiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn, "method 'onNegativeClicked'");
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RoundPickerBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerTitle = null;
    target.roundPicker = null;
    target.noRoundCheckBox = null;

    // Listeners are detached after the fields, using the references stored at bind time.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
  }
}
