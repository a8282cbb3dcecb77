package app.ui.util;

/**
 * Stateless, so the single INSTANCE is shared by every error dialog.
 */
final class ErrorDialogAction extends tb.k_2 implements sb.l_2 {
    public static final ErrorDialogAction INSTANCE = new ErrorDialogAction();

    ErrorDialogAction() {
        super(1);
    }

    public final void invoke(i2.c_2 it) {
        // The positive button needs no extra action
    }

    @Override
    public Object g(Object dialog) {
        // The argument must be an i2.c_2, or the cast throws ClassCastException.
        invoke((i2.c_2) dialog);
        return hb.p_2.a;
    }
}
