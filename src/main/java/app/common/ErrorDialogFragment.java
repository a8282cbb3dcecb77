/*
 * Wraps a caller's Dialog in a DialogFragment so a fragment manager can show it. newInstance
 * stores the dialog and an optional cancel listener. onCreateDialog hands the stored dialog to the
 * framework, and onCancel forwards cancellation to the listener when one was given.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    private Dialog fallbackDialog = null;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener listener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Dialog d = (Dialog) com.google.android.gms.common.internal.o_2.j(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are removed, so cancellation reaches the caller only
        // through the listener stored here and onCancel.
        d.setOnCancelListener(null);
        d.setOnDismissListener(null);
        fragment.dialog = d;
        if (listener != null) {
            fragment.cancelListener = listener;
        }
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        // With no stored dialog, as when the fragment is built through its default constructor,
        // showsDialog is turned off. A blank AlertDialog is then returned instead; it is built
        // once and reused from fallbackDialog.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder(com.google.android.gms.common.internal.o_2.i(getActivity())).create();
            }
            dialog = this.fallbackDialog;
        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
