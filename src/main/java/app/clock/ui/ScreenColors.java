/*
 * Immutable set of screen colors, five int color values plus one status bar flag, compared field
 * by field in equals and folded together in hashCode.
 */
package app.clock.ui;

public final class ScreenColors {
    private final int bgColor;
    private final boolean isLightStatusBar;
    private final int progressBgColor;
    private final int progressColor;
    private final int textColor;
    private final int timeColor;

    /**
     * Argument order is background, text, light status bar flag, time, progress, progress
     * background, which differs from the field declaration order, so callers must follow this
     * order.
     */
    public ScreenColors(int i, int i2, boolean z, int i3, int i4, int i5) {
        this.bgColor = i;
        this.textColor = i2;
        this.isLightStatusBar = z;
        this.timeColor = i3;
        this.progressColor = i4;
        this.progressBgColor = i5;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final int getProgressBgColor() {
        return this.progressBgColor;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getTimeColor() {
        return this.timeColor;
    }

    public final boolean isLightStatusBar() {
        return this.isLightStatusBar;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenColors)) {
            return false;
        }
        ScreenColors screenColors = (ScreenColors) obj;
        // Fields are compared in constructor order, and the method returns false at the first
        // mismatch.
        if (this.bgColor != screenColors.bgColor) {
            return false;
        }
        if (this.textColor != screenColors.textColor) {
            return false;
        }
        if (this.isLightStatusBar != screenColors.isLightStatusBar) {
            return false;
        }
        if (this.timeColor != screenColors.timeColor) {
            return false;
        }
        if (this.progressColor != screenColors.progressColor) {
            return false;
        }
        if (this.progressBgColor != screenColors.progressBgColor) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, the flag counting as 1 or 0;
        // all ints 0 and the flag true gives 1 * 31^3 = 29791, and larger color values simply wrap
        // on int overflow.
        int i = ((this.bgColor * 31) + this.textColor) * 31;
        return ((((((i + (this.isLightStatusBar ? 1 : 0)) * 31) + this.timeColor) * 31) + this.progressColor) * 31) + this.progressBgColor;
    }

    public String toString() {
        return "ScreenColors(bgColor=" + this.bgColor + ", textColor=" + this.textColor + ", isLightStatusBar=" + this.isLightStatusBar + ", timeColor=" + this.timeColor + ", progressColor=" + this.progressColor + ", progressBgColor=" + this.progressBgColor + ")";
    }
}
