/*
 * Click listener for the calculator's reps button; each tap goes through RmCalculatorDialog, which
 * opens the reps picker.
 */
package app.benchmarks;

import android.view.View;

public final class RmClickListener implements View.OnClickListener {
    public final RmCalculatorDialog dialog;

    public RmClickListener(RmCalculatorDialog rmCalculatorDialog) {
        this.dialog = rmCalculatorDialog;
    }

    @Override
    public final void onClick(View v) {
        RmCalculatorDialog.onRepsClick(this.dialog, v);
    }
}
