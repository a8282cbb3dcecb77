/*
 * Named integer resource identifiers for views, kept as compile-time constants.
 */
package app.res;

public final class IdIds {
    public static final int idOne = 2131558549;
    public static final int idThree = 2131558558;
    public static final int idTwo = 2131558550;
}
