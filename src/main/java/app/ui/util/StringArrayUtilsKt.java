/*
 * Finds integer values stored as decimal strings in a String array, either by value or by index.
 */
package app.ui.util;

import kotlin.collections.ArraysKt;
public  final class StringArrayUtilsKt {

    /**
     * Compares String.valueOf(value) with each entry. With {"5","10"}, the value 10 gives 1, and 7
     * gives ifNoMatch, or -1 when ifNoMatch is null.
     */
    public static  int indexOfValue(String[] values, int value, Integer ifNoMatch) {
        // falls back to ifNoMatch, when given, if the value is not in the array
        int index = ArraysKt.indexOf(values, String.valueOf(value));
        return index == -1 && ifNoMatch != null ? ifNoMatch : index;
    }

    public static int indexOfValue(String[] values, int value, Integer ifNoMatch, int defaultMask, Object marker) {
        return indexOfValue(values, value, (defaultMask & 2) != 0 ? null : ifNoMatch);
    }

    /**
     * An index outside 0 to the last index returns 0. An entry in range that is not a decimal
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    public static   int getIntAt(String[] values, int index) {
        int valueInt;
        if (index >= 0 && index <= ArraysKt.getLastIndex(values)) {
            String valueString = values[index];
            valueInt = Integer.parseInt(valueString);
        } else {
            valueInt = 0;
        }
        return valueInt;
    }

}
