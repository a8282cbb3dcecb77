package app.clock.ui;

public final class ColorLuminance {
    public static final boolean isDarkColor(int i) {
        return isDark(i);
    }

    // Dark when one minus the weighted RGB luminance is at least 0.35
    private static final boolean isDark(int i) {
        double d = ((float) 255);
        // Alpha is ignored. Grey 0xFF808080: 1 − 128/255 ≈ 0.50 ≥ 0.35, so dark; white gives 0, so
        // light.
        return 1.0d - (((((double) ((i >> 16) & 255)) * 0.299d) + (((double) ((i >> 8) & 255)) * 0.587d)) + (((double) (i & 255)) * 0.114d)) / d >= 0.35d;
    }
}
