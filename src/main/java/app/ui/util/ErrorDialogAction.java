package app.ui.util;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
/**
 * Stateless, so the single INSTANCE is shared by every error dialog.
 */
final class ErrorDialogAction extends Lambda implements Function1 {
    public static final ErrorDialogAction INSTANCE = new ErrorDialogAction();

    ErrorDialogAction() {
        super(1);
    }

    public final void invoke(MaterialDialog it) {
        // The positive button needs no extra action
    }

    @Override
    public Object invoke(Object dialog) {
        // The argument must be a MaterialDialog, or the cast throws ClassCastException.
        invoke((MaterialDialog) dialog);
        return Unit.INSTANCE;
    }
}
