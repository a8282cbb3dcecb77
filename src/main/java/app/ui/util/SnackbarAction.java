/*
 * Pairs a button label with a no-argument function for a snackbar action, as an immutable value
 * whose equals, hashCode and toString cover both fields. SnackbarKt reads the label and
 * SnackbarActionListener runs the function.
 */
package app.ui.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
public final class SnackbarAction {
    private final String label;
    private final Function0<Unit> action;

    public SnackbarAction(String label, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(action, "action");
        this.label = label;
        this.action = action;
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }

    public final String getLabel() {
        return this.label;
    }

    // <editor-fold defaultstate="collapsed" desc="equals">
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackbarAction)) {
            return false;
        }
        SnackbarAction snackbarAction = (SnackbarAction) obj;
        if (!Intrinsics.areEqual(this.label, snackbarAction.label)) {
            return false;
        }
        // The action is compared by its own equals, so two instances with the same label but
        // separate function objects may count as different.
        return Intrinsics.areEqual(this.action, snackbarAction.action);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="hashCode">
    @Override
    public int hashCode() {
        // Mixes the two fields as 31 times the label hash plus the action hash, matching the
        // fields that equals compares.
        return this.action.hashCode() + (this.label.hashCode() * 31);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="toString">
    @Override
    public String toString() {
        return "SnackbarAction(label=" + this.label + ", action=" + this.action + ")";
    }
    // </editor-fold>
}
