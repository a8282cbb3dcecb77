/*
 * Action that, when run, hands the dialog value captured at construction to the static
 * ClockActivity.onAddRoundDialogFinished and keeps no other state.
 */
package app.clock.ui;

import com.syvevex.crossfittimer.clock.ClockActivity;

import da.Action;

public final class ClockCompletionRunnable implements Action {
    public final tb.w_2 dialog;

    public ClockCompletionRunnable(tb.w_2 dialog) {
        this.dialog = dialog;
    }

    @Override // da.Action
    public final void run() {
        ClockActivity.onAddRoundDialogFinished(this.dialog);
    }
}
