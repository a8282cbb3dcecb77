/*
 * Looks up the interval picker dialog's views inside an inflated layout, stores them in the
 * dialog's fields and routes debounced taps on the color image to the dialog's
 * onIntervalColorClicked. The constructor needs a source that already contains every listed ID.
 * unbind reverses the binding exactly once: it nulls the same fields and detaches the click
 * listener.
 */
package com.syvevex.crossfittimer.utils.pickers;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;

public final class IntervalPickerBottomSheetDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the dialog. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private IntervalPickerBottomSheetDialog target;

  /**
   * The color view is kept separately so unbind can still detach its click listener after the
   * dialog's field has been nulled.
   */
  private View intervalColorView;

  public IntervalPickerBottomSheetDialog_ViewBinding(final IntervalPickerBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the ID is missing from source or the view has another type, and the
    // quoted text names the field in that error.
    target.mnPicker = Utils.findRequiredViewAsType(source, R.id.minutes_picker, "field 'mnPicker'", NumberPickerView.class);
    target.secPicker = Utils.findRequiredViewAsType(source, R.id.seconds_picker, "field 'secPicker'", NumberPickerView.class);
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.positive_btn, "field 'okBtn'", Button.class);
    target.pickerTitle = Utils.findRequiredViewAsType(source, R.id.picker_title, "field 'pickerTitle'", TextView.class);
    target.intervalType = Utils.findRequiredViewAsType(source, R.id.interval_type, "field 'intervalType'", RadioGroup.class);
    target.workOpt = Utils.findRequiredViewAsType(source, R.id.work_opt, "field 'workOpt'", AppCompatRadioButton.class);
    target.restOpt = Utils.findRequiredViewAsType(source, R.id.rest_opt, "field 'restOpt'", AppCompatRadioButton.class);
    target.customOpt = Utils.findRequiredViewAsType(source, R.id.custom_opt, "field 'customOpt'", AppCompatRadioButton.class);
    target.intervalNameTitle = Utils.findRequiredViewAsType(source, R.id.interval_name_title, "field 'intervalNameTitle'", TextView.class);
    target.intervalName = Utils.findRequiredViewAsType(source, R.id.interval_name, "field 'intervalName'", EditText.class);
    // The color view serves both as a field and as a click target, so it is looked up once as a
    // plain View. It is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.interval_color, "field 'intervalColor' and method 'onIntervalColorClicked'");
    target.intervalColor = Utils.castView(view, R.id.interval_color, "field 'intervalColor'", ImageView.class);
    intervalColorView = view;
    // The listener captures the dialog, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntervalColorClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalPickerBottomSheetDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnPicker = null;
    target.secPicker = null;
    target.okBtn = null;
    target.pickerTitle = null;
    target.intervalType = null;
    target.workOpt = null;
    target.restOpt = null;
    target.customOpt = null;
    target.intervalNameTitle = null;
    target.intervalName = null;
    target.intervalColor = null;

    // Removing the listener drops the view's hold on the dialog through the anonymous listener.
    intervalColorView.setOnClickListener(null);
    intervalColorView = null;
  }
}
