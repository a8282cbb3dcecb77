/*
 * Adapts a SnackbarAction to a click listener for Snackbar.setAction; each click runs the action's
 * function through SnackbarKt.invokeAction.
 */
package app.ui.util;

import android.view.View;

public final class SnackbarActionListener implements View.OnClickListener {
    public final SnackbarAction snackbarAction;

    public SnackbarActionListener(SnackbarAction snackbarAction) {
        this.snackbarAction = snackbarAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SnackbarKt.invokeAction(this.snackbarAction, view);
    }
}
