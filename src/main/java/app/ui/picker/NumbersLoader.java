/*
 * Lazy initializer for IntervalPickerDialog's numbersArray delegate; on first use it loads the
 * numbers_array string resource that labels both the minute and second pickers.
 */
package app.ui.picker;

import android.content.Context;

final class IntervalPickerDialog$numbersArray$2 extends kotlin.jvm.internal.Lambda<String[]> implements kotlin.jvm.functions.Function0<String[]> {
    final Context $ctx;

    IntervalPickerDialog$numbersArray$2(Context ctx) {
        super(0);
        $ctx = ctx;
    }

    @Override
    public final String[] invoke() {
        return $ctx.getResources().getStringArray(com.syvevex.intervaltimer.R.array.numbers_array);
    }
}
