package app.ui.util;

/**
 * Pairs a button label with the callback run when the button is pressed.
 */
public final class SnackbarAction {
    private final String label;
    private final sb.a_2<hb.p_2> action;

    public SnackbarAction(String label, sb.a_2<hb.p_2> action) {
        tb.j_2.f(label, "label");
        tb.j_2.f(action, "action");
        this.label = label;
        this.action = action;
    }

    public final sb.a_2<hb.p_2> getAction() {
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
        // Label and action must both match. Two separately created callbacks compare by the
        // action's own equals.
        if (!tb.j_2.a(this.label, snackbarAction.label)) {
            return false;
        }
        return tb.j_2.a(this.action, snackbarAction.action);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="hashCode">
    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal instances hash alike.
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
