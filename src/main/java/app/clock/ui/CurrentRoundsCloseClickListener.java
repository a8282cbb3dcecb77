/*
 * Click listener for the close button of CurrentRoundsDialog; CurrentRoundsDialog.dismissDialog
 * dismisses the dialog and ignores the clicked view.
 */
package app.clock.ui;

import android.view.View;

public final class CurrentRoundsCloseClickListener implements View.OnClickListener {
    public final CurrentRoundsDialog dialog;

    public CurrentRoundsCloseClickListener(CurrentRoundsDialog currentRoundsDialog) {
        this.dialog = currentRoundsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CurrentRoundsDialog.dismissDialog(this.dialog, view);
    }
}
