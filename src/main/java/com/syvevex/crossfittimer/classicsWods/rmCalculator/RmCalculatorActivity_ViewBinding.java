/*
 * Finds one screen's views inside a source view, stores them on the target activity's fields, and
 * routes clicks on the reps button to the activity's onRmCalculatorRepsClicked. The constructor
 * does every lookup at once. unbind then clears each field it set and detaches the listener. It
 * may run only once, because a second call finds target null and throws.
 */
package com.syvevex.crossfittimer.classicsWods.rmCalculator;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class RmCalculatorActivity_ViewBinding implements Unbinder {
   private RmCalculatorActivity target;

   /**
    * Held so unbind can still remove the click listener after the activity's own reference to the
    * button has been cleared.
    */
   private View rmCalculatorRepsView;

   public RmCalculatorActivity_ViewBinding(RmCalculatorActivity target, View source) {
      this.target = target;

      target.toolbar = Utils.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      View view;
      // The view is assigned inside the argument list, so one lookup both fills the field and
      // receives the listener below.
      target.rmCalculatorReps = Utils.c(
            view = Utils.findRequiredView(source, R.id.rm_calculator_reps, "field 'rmCalculatorReps' and "
                  + "method 'onRmCalculatorRepsClicked'"),
            R.id.rm_calculator_reps, "field 'rmCalculatorReps'", Button.class);
      rmCalculatorRepsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onRmCalculatorRepsClicked();
         }
      });
      target.weight = Utils.b(source, R.id.weight, "field 'weight'", EditText.class);
      target.rmCalculatorResult = Utils.b(source, R.id.rm_calculator_result, "field "
            + "'rmCalculatorResult'", TextView.class);
      target.percentageRv = Utils.b(source, R.id.percentages_rv, "field 'percentageRv'",
            RecyclerView.class);
   }

   @Override
   public void unbind() {
      RmCalculatorActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.toolbar = null;
      target.rmCalculatorReps = null;
      target.weight = null;
      target.rmCalculatorResult = null;
      target.percentageRv = null;

      // The listener captures target, so leaving it attached would keep the activity reachable
      // through the button.
      rmCalculatorRepsView.setOnClickListener(null);
      rmCalculatorRepsView = null;
   }

}
