package app.res;

/**
 * Named integer resource identifier for a style, kept as a constant.
 */
public final class StyleIds {
    public static final int styleOne = 2131886426;
}
