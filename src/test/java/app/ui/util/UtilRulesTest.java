/*
 * Checks two groups of Kotlin helpers under Robolectric: duration formatting, which shows an hours
 * field only when the hour count is non-zero, and string-array lookups that fall back when a value
 * or index is missing.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void durationsShowHoursOnlyWhenThereIsOne() {
        // 3725 s is 1 h 2 min 5 s, so it gets three fields; 125 s is 2 min 5 s with no hour, so it
        // gets two.
        assertEquals("01 : 02 : 05", FormatKt.formatDuration(3725));
        assertEquals("02 : 05", FormatKt.formatDuration(125));
        // The worded form takes the Robolectric application Context, and zero still prints "0
        // seconds".
        assertEquals("2 minutes 5 seconds", FormatKt.formatMinutesSeconds(125, ctx));
        assertEquals("1 minute", FormatKt.formatMinutesSeconds(60, ctx));
        assertEquals("0 seconds", FormatKt.formatMinutesSeconds(0, ctx));
    }

    @Test
    public void arrayLookupsFallBack() {
        String[] values = {"0", "10", "20"};
        assertEquals(2, StringArrayUtilsKt.indexOfValue(values, 20, null));
        assertEquals(-1, StringArrayUtilsKt.indexOfValue(values, 5, null));
        // 5 is not in the array, so the fallback argument 1 comes back instead of -1.
        assertEquals(1, StringArrayUtilsKt.indexOfValue(values, 5, 1));
        assertEquals(10, StringArrayUtilsKt.getIntAt(values, 1));
        // Index 3 is past the end of the three-element array, and the lookup yields 0.
        assertEquals(0, StringArrayUtilsKt.getIntAt(values, 3));
    }
}
