/*
 * Click listener for the cancel button of ConfirmQuitDialog; ConfirmQuitDialog.onCancelClick only
 * dismisses the dialog and never runs the confirm callback.
 */
package app.clock.ui;

import android.view.View;

public final class ConfirmQuitCancelClickListener implements View.OnClickListener {
    public final ConfirmQuitDialog dialog;

    public ConfirmQuitCancelClickListener(ConfirmQuitDialog confirmQuitDialog) {
        this.dialog = confirmQuitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmQuitDialog.onCancelClick(this.dialog, view);
    }
}
