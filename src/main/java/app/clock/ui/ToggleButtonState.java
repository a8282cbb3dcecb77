/*
 * Holds an icon and a text as two plain ints, with value equality over both fields. hashCode folds
 * them as icon * 31 + text, so icon 2 and text 5 give 67. Because equals checks both ints,
 * distinct pairs whose hashes collide still compare unequal.
 */
package app.clock.ui;

public final class ToggleButtonState {

    private final int icon;

    private final int text;

    public ToggleButtonState(int icon, int text) {
        this.icon = icon;
        this.text = text;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToggleButtonState)) {
            return false;
        }
        ToggleButtonState other = (ToggleButtonState) o;
        if (icon != other.icon) {
            return false;
        }
        return text == other.text;
    }

    @Override
    public int hashCode() {
        return icon * 31 + text;
    }

    @Override
    public String toString() {
        return "ToggleBtn(icon=" + icon + ", text=" + text + ")";
    }

}
