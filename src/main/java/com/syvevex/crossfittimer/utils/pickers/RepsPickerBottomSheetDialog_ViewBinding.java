/*
 * Fills the reps picker dialog's title and picker fields from an inflated layout and sends
 * debounced taps on the positive and negative buttons to onPositiveClicked and onNegativeClicked.
 * The buttons are not dialog fields. They are kept here only so unbind can detach their listeners
 * after clearing the dialog's fields.
 */
package com.syvevex.crossfittimer.utils.pickers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;

public final class RepsPickerBottomSheetDialog_ViewBinding implements Unbinder {
  private RepsPickerBottomSheetDialog target;

  private View positiveButton;

  private View negativeButton;

  public RepsPickerBottomSheetDialog_ViewBinding(final RepsPickerBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.pickerTitle = Utils.findRequiredViewAsType(source, R.id.picker_title, "field 'pickerTitle'", TextView.class);
    target.repsPicker = Utils.findRequiredViewAsType(source, R.id.reps_picker, "field 'repsPicker'", NumberPickerView.class);
    // Looked up as a plain View because only a click target is needed. A missing ID throws.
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
    RepsPickerBottomSheetDialog target = this.target;
    // Guards against a second unbind, since this.target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerTitle = null;
    target.repsPicker = null;

    // Both listeners capture the dialog, so they are removed to release it.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
  }
}
