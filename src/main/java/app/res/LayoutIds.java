/*
 * Named integer resource identifier for a layout, kept as a constant.
 */
package app.res;

public final class LayoutIds {
    public static final int layoutOne = 2131427354;
}
