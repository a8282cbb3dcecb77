/*
 * Tells whether a dialog's action button layout shows anything: false for null, true when at least
 * one button is visible, and otherwise true only if the checkbox prompt is visible.
 */
package app.dialog;

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout;

import com.afollestad.materialdialogs.utils.ViewsKt;

public final class ButtonLayoutChecks
{
    public static final boolean hasButtonsOrCheckBox(final DialogActionButtonLayout dialogActionButtonLayout) {
        if (dialogActionButtonLayout == null) {
            return false;
        }
        final boolean b;
        if (dialogActionButtonLayout.getVisibleButtons().length != 0) {
            b = true;
        }
        else {
            b = false;
        }
        if (!b && !ViewsKt.isVisible(dialogActionButtonLayout.getCheckBoxPrompt())) {
            return false;
        }
        return true;
    }
}
