package app.ui.util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarKt {
    /**
     * The button is added only when snackbarAction is non-null. length goes to Snackbar unchanged.
     */
    public static final void showSnackbar(CoordinatorLayout coordinatorLayout, String str, SnackbarAction snackbarAction, int length, View view) {
        Snackbar snackbar;
        tb.j_2.f(coordinatorLayout, "<this>");
        tb.j_2.f(str, "str");
        if (snackbarAction != null) {
            snackbar = Snackbar.a0(coordinatorLayout, str, length).c0(snackbarAction.getLabel(), new SnackbarActionListener(snackbarAction));
        } else {
            snackbar = Snackbar.a0(coordinatorLayout, str, length);
        }
        tb.j_2.e(snackbar, "if (snackbarAction != nu…ake(this, str, length)\n\t}");
        // L is called only when a view is given.
        if (view != null) {
            snackbar.L(view);
        }
        // Called last, after the action and view have been applied.
        snackbar.Q();
    }

    /**
     * Each mask bit replaces one argument: 2 sets action to null, 4 sets length to 0, 8 sets view
     * to null. Mask 6 shows a snackbar with no button and length 0.
     */
    public static /* synthetic */ void showSnackbar$default(CoordinatorLayout coordinatorLayout, String str, SnackbarAction snackbarAction, int length, View view, int defaultsMask, Object obj) {
        if ((defaultsMask & 2) != 0) {
            snackbarAction = null;
        }
        if ((defaultsMask & 4) != 0) {
            length = 0;
        }
        if ((defaultsMask & 8) != 0) {
            view = null;
        }
        showSnackbar(coordinatorLayout, str, snackbarAction, length, view);
    }

    public static void invokeAction(SnackbarAction snackbarAction, View view) {
        performAction(snackbarAction, view);
    }

    private static final void performAction(SnackbarAction snackbarAction, View view) {
        snackbarAction.getAction().invoke();
    }
}
