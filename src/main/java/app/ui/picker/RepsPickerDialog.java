/*
 * Shows one number picker for a repetition count and reports the chosen value. The constructor
 * stores the callback, title and starting value, creates a lazy lookup of the reps label array and
 * inflates the layout. setupViews then wires the picker and the save button. Each picker change
 * overwrites selectedReps, and the save click passes it to onRepsPicked before dismissing.
 */
package app.ui.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;

import app.main.ViewIds;
import app.ui.util.StringArrayUtilsKt;

public final class RepsPickerDialog extends SheetDialog {
    private final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRepsPicked;
    private final int title;
    /**
     * Holds a reps count, not a picker index; it starts as the constructor value and is replaced
     * on each picker change.
     */
    private int selectedReps;
    private final kotlin.Lazy numbersArray$delegate;

    public RepsPickerDialog(Context ctx, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onRepsPicked, int title,
            int selectedReps) {
        super(ctx);
        this.onRepsPicked = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onRepsPicked;
        this.title = title;
        this.selectedReps = selectedReps;
        numbersArray$delegate = kotlin.LazyKt.lazy(new RepsPickerDialog$numbersArray$2(ctx));
        setContentView(R.layout.reps_picker_diaolg);
        setupViews();
        expand();
    }

    private final void setupViews() {
        ((TextView) findViewById(ViewIds.title_tv)).setText(title);
        ((NumberPickerView) findViewById(ViewIds.reps_picker)).setHintText(getDialogContext().getString(R.string.reps_long));
        ((NumberPickerView) findViewById(ViewIds.reps_picker)).setDisplayedValues(getNumbersArray(), true);
        ((NumberPickerView) findViewById(ViewIds.reps_picker)).setMaxValue(getNumbersArray().length - 1);
        // The scroll is queued with post and gets the starting count copied here, so it runs later
        // on the UI thread with that value.
        int initialReps = selectedReps;
        ((NumberPickerView) findViewById(ViewIds.reps_picker)).post(new RepsScrollTask(this, initialReps));
        ((NumberPickerView) findViewById(ViewIds.reps_picker)).setOnValueChangedListener(new RepsValueListener(this));
        ((MaterialButton) findViewById(ViewIds.save_btn)).setOnClickListener(new RepsConfirmClick(this));
    }

    /**
     * Converts the count back to a picker index with indexOfValue and scrolls to the entry whose
     * label matches it.
     */
    private static final void scrollToReps(RepsPickerDialog dialog, int value) {
        ((NumberPickerView) dialog.findViewById(ViewIds.reps_picker))
                .scrollToValue(StringArrayUtilsKt.indexOfValue(dialog.getNumbersArray(), value, null, 2, null));
    }

    private static final void onRepsChanged(RepsPickerDialog dialog, NumberPickerView picker, int oldValue,
            int newValue) {
        // newValue is an index into the label array; getIntAt turns the label at that index into
        // the stored count.
        dialog.selectedReps = StringArrayUtilsKt.getIntAt(dialog.getNumbersArray(), newValue);
    }

    private static final void onConfirmClick(RepsPickerDialog dialog, View view) {
        // If the picker was never moved, the callback receives the starting value that was passed
        // to the constructor.
        dialog.onRepsPicked.invoke(dialog.selectedReps);
        dialog.dismiss();
    }

    public static void lambda$onRepsChanged(RepsPickerDialog dialog, NumberPickerView picker, int oldValue,
            int newValue) {
        onRepsChanged(dialog, picker, oldValue, newValue);
    }

    public static void lambda$scrollToReps(RepsPickerDialog dialog, int value) {
        scrollToReps(dialog, value);
    }

    public static void lambda$onConfirmClick(RepsPickerDialog dialog, View view) {
        onConfirmClick(dialog, view);
    }

    private final String[] getNumbersArray() {
        return (String[]) numbersArray$delegate.getValue();
    }
}
