/*
 * Builds and shows a Material Snackbar in a CoordinatorLayout. It adds an action button only when
 * a SnackbarAction is given, and anchors the snackbar above a view only when one is passed. Clicks
 * on the action button go through SnackbarActionListener to invokeAction and then performAction,
 * which calls the action's function.
 */
package app.ui.util;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarKt {
    public static final void showSnackbar(CoordinatorLayout coordinatorLayout, String str, SnackbarAction snackbarAction, int length, View view) {
        Snackbar snackbar;
        Intrinsics.checkNotNullParameter(coordinatorLayout, "<this>");
        Intrinsics.checkNotNullParameter(str, "str");
        // With no action the snackbar gets no button at all, not an empty one.
        if (snackbarAction != null) {
            snackbar = Snackbar.make(coordinatorLayout, str, length).setAction(snackbarAction.getLabel(), new SnackbarActionListener(snackbarAction));
        } else {
            snackbar = Snackbar.make(coordinatorLayout, str, length);
        }
        Intrinsics.checkNotNullExpressionValue(snackbar, "if (snackbarAction != nu…ake(this, str, length)\n\t}");
        // The anchor is set only when a view is given.
        if (view != null) {
            snackbar.setAnchorView(view);
        }
        snackbar.show();
    }

    /**
     * Each set bit in defaultsMask replaces one argument with its default: 2 drops the action, 4
     * sets length 0, which is Snackbar.LENGTH_LONG, and 8 drops the anchor view. For example, mask
     * 12 keeps the action but uses length 0 and no anchor.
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

    // Overloads for Java callers that leave the defaulted arguments out (no action, length 0, no
    // anchor view).
    public static final void showSnackbar(CoordinatorLayout coordinatorLayout, String str) {
        showSnackbar(coordinatorLayout, str, null, 0, null);
    }

    public static final void showSnackbar(CoordinatorLayout coordinatorLayout, String str, SnackbarAction snackbarAction) {
        showSnackbar(coordinatorLayout, str, snackbarAction, 0, null);
    }
}
