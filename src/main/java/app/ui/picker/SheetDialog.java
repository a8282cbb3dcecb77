/*
 * Bottom sheet dialog using the app's bottom sheet theme, keeping the context it was created with
 * for subclasses. Its helpers drive the sheet behavior. expand moves the sheet to the expanded
 * state, and setSkipCollapsed toggles skipping the collapsed state. show ignores calls while the
 * dialog is already showing.
 */
package app.ui.picker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.syvevex.intervaltimer.R;

public class SheetDialog extends BottomSheetDialog {
    private final Context context;

    public SheetDialog(Context ctx) {
        super(ctx, R.style.BottomSheetDialogTheme);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.context = ctx;
    }

    private final void setBehaviorState(int newState) {
        getBehavior().setState(newState);
    }

    // Default-argument bridge: bit 0 of mask means "use the default value true".
    public static void skipCollapsedState$default(SheetDialog sheetDialog, boolean z, int mask, Object marker) {
        // A non-null marker signals a super call with default arguments, which this bridge
        // rejects.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: skipCollapsedState");
        }
        if ((mask & 1) != 0) {
            z = true;
        }
        sheetDialog.setSkipCollapsed(z);
    }

    public final void expand() {
        setBehaviorState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public final Context getDialogContext() {
        return this.context;
    }

    @Override
    public void show() {
        // Repeated calls while the dialog is visible do nothing.
        if (!isShowing()) {
            super.show();
        }
    }

    public final void setSkipCollapsed(boolean value) {
        getBehavior().setSkipCollapsed(value);
    }
}
