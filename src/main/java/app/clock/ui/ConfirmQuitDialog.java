/*
 * Dialog built on SheetDialog that inflates confirm_quit_dialog, expands itself and wires an ok
 * and a cancel button. Ok dismisses the dialog and then runs the onConfirm callback, while cancel
 * only dismisses it.
 */
package app.clock.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvevex.intervaltimer.R;

import app.ui.picker.SheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmQuitDialog extends SheetDialog {
    private final Function0<Unit> onConfirm;

    /**
     * Each button lookup is null-checked, so a layout without ok_btn or cancel_btn leaves that
     * button unwired instead of throwing.
     */
    private final void setupButtons() {
        expand();
        View findViewById = (ConstraintLayout) findViewById(R.id.ok_btn);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ConfirmQuitOkClickListener(this));
        }
        View findViewById2 = (ConstraintLayout) findViewById(R.id.cancel_btn);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new ConfirmQuitCancelClickListener(this));
        }
    }

    public ConfirmQuitDialog(Context context, Function0<Unit> onConfirm) {
        super(context);
        this.onConfirm = onConfirm;
        // setContentView must run before setupButtons, because the findViewById calls there search
        // the content set here.
        setContentView(R.layout.confirm_quit_dialog);
        setupButtons();
    }

    public static final void onOkClick(ConfirmQuitDialog confirmQuitDialog, View view) {
        confirmQuitDialog.dismiss();
        confirmQuitDialog.onConfirm.invoke();
    }

    public static final void onCancelClick(ConfirmQuitDialog confirmQuitDialog, View view) {
        confirmQuitDialog.dismiss();
    }
}
