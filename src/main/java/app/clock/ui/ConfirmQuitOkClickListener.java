/*
 * Click listener for the ok button of ConfirmQuitDialog; onOkClick dismisses the dialog first and
 * only then invokes the confirm callback.
 */
package app.clock.ui;

import android.view.View;

public final class ConfirmQuitOkClickListener implements View.OnClickListener {
    public final ConfirmQuitDialog dialog;

    public ConfirmQuitOkClickListener(ConfirmQuitDialog confirmQuitDialog) {
        this.dialog = confirmQuitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmQuitDialog.onOkClick(this.dialog, view);
    }
}
