/*
 * Lazy initializer for IntervalPickerDialog's colors delegate: when first invoked it reads the
 * intervals_colors integer array from the given context's resources.
 */
package app.ui.picker;

import android.content.Context;

final class IntervalPickerDialog$colors$2 extends kotlin.jvm.internal.Lambda<int[]> implements kotlin.jvm.functions.Function0<int[]> {
    final Context $ctx;

    IntervalPickerDialog$colors$2(Context ctx) {
        super(0);
        $ctx = ctx;
    }

    @Override
    public final int[] invoke() {
        return $ctx.getResources().getIntArray(com.syvevex.intervaltimer.R.array.intervals_colors);
    }
}
