/*
 * Named integer resource identifier for a drawable, kept as a constant.
 */
package app.res;

public final class DrawableIds {
    public static final int drawableOne = 2131230976;
}
