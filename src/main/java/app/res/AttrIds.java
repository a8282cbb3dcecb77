/*
 * Named integer resource identifiers for attributes, kept as compile-time constants.
 */
package app.res;

public final class AttrIds {
    public static final int attrOne = 2130968646;
    public static final int attrThree = 2130969284;
    public static final int attrTwo = 2130969081;
}
