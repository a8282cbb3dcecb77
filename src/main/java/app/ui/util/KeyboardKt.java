package app.ui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for a view.
 */
public final class KeyboardKt {

    /** forced asks for the keyboard even where the system would not show it by itself. */
    public static final void showKeyboard(View view, boolean forced) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, forced ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Default-argument bridge: bit 1 of mask means "use the default value false" for forced.
    public static void showKeyboard(View view, boolean forced, int mask, Object marker) {
        showKeyboard(view, (mask & 1) != 0 ? false : forced);
    }

    public static final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
