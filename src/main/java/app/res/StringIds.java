/*
 * Named integer resource identifier for a string, kept as a constant.
 */
package app.res;

public final class StringIds {
    public static final int stringOne = 2131100140;
}
