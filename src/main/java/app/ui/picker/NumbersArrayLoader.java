/*
 * Zero-argument function that reads the numbers_array string array from the context's resources
 * each time invoke is called. RoundPickerDialog wraps it in lazy so the read happens once.
 */
package app.ui.picker;

import android.content.Context;

import com.syvevex.intervaltimer.R;

final class NumbersArrayLoader extends kotlin.jvm.internal.Lambda<String[]> implements kotlin.jvm.functions.Function0<String[]> {
    final Context context;

    NumbersArrayLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final String[] invoke() {
        return context.getResources().getStringArray(R.array.numbers_array);
    }
}
