/*
 * Lazy initializer for RepsPickerDialog's numbersArray delegate; when first invoked it reads the
 * reps_array string resource that labels the reps picker.
 */
package app.ui.picker;

import android.content.Context;

final class RepsPickerDialog$numbersArray$2 extends kotlin.jvm.internal.Lambda<String[]> implements kotlin.jvm.functions.Function0<String[]> {
    final Context $ctx;

    RepsPickerDialog$numbersArray$2(Context ctx) {
        super(0);
        $ctx = ctx;
    }

    @Override
    public final String[] invoke() {
        return $ctx.getResources().getStringArray(com.syvevex.intervaltimer.R.array.reps_array);
    }
}
