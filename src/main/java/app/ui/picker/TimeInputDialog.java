/*
 * Builds the minutes and seconds wheels from label arrays and keeps the current minutes and
 * seconds in fields that the wheel listeners update. After each change it recomputes the zero
 * checkbox and the save button. The start values reach the wheels through posted runnables that
 * call runFirstAction and runSecondAction, and these run after the constructor has installed the
 * listeners. The second constructor only fills in defaults from a bit mask before delegating.
 */
package app.ui.picker;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;

import app.ui.util.StringArrayUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Bottom sheet for picking a duration as minutes and seconds. Save hands the total in seconds to
 * onPicked. STEPPED offers the seconds in steps of five; a zeroLabel adds a checkbox that sets
 * 0:00 (no cap, no rest); totals below minSeconds (other than that 0) cannot be saved.
 */
public final class TimeInputDialog extends SheetDialog {
    private final Function1<Integer, Unit> onPicked;
    private final int minSeconds;
    private final TimerMode mode;
    private final String[] minutesArray;
    private final String[] secondsArray;
    private int minutes;
    private int seconds;

    @SuppressWarnings("unchecked")
    public TimeInputDialog(Context ctx, Function1<? super Integer, Unit> onPicked, String title, int minutes,
            int seconds, int minSeconds, TimerMode mode, String zeroLabel) {
        super(ctx);
        this.onPicked = (Function1<Integer, Unit>) onPicked;
        this.minSeconds = minSeconds;
        this.mode = mode;
        this.minutes = minutes;
        this.seconds = seconds;
        minutesArray = ctx.getResources().getStringArray(R.array.numbers_array);
        // The seconds labels are built here. STEPPED gives step 5 and 60 / 5 = 12 labels, "0" to
        // "55"; FULL gives 60 labels, "0" to "59". In both cases a label equals its index times
        // the step.
        int step = mode == TimerMode.STEPPED ? 5 : 1;
        secondsArray = new String[60 / step];
        for (int i = 0; i < secondsArray.length; i++) {
            secondsArray[i] = String.valueOf(i * step);
        }
        setContentView(R.layout.time_input_dialog);
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        NumberPickerView minutesPicker = (NumberPickerView) findViewById(R.id.minutes_picker);
        NumberPickerView secondsPicker = (NumberPickerView) findViewById(R.id.seconds_picker);
        minutesPicker.setDisplayedValues(minutesArray, true);
        minutesPicker.setMaxValue(minutesArray.length - 1);
        minutesPicker.setHintText(ctx.getString(R.string.minutes_short));
        secondsPicker.setDisplayedValues(secondsArray, true);
        secondsPicker.setMaxValue(secondsArray.length - 1);
        secondsPicker.setHintText(ctx.getString(R.string.second_short));
        CheckBox zeroBox = (CheckBox) findViewById(R.id.zero_checkbox);
        zeroBox.setVisibility(zeroLabel != null ? View.VISIBLE : View.GONE);
        if (zeroLabel != null) {
            zeroBox.setText(zeroLabel);
            // Starts checked only when the given start is exactly 0:00.
            zeroBox.setChecked(minutes == 0 && seconds == 0);
            zeroBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        }
        Pair<Integer, Integer> start = new Pair<>(minutes, seconds);
        // View.post runs these later on the UI thread, after the value listeners below are set. A
        // start index that differs from the wheel's current one therefore goes through those
        // listeners and updates the fields.
        minutesPicker.post(new FirstActionRunnable(this, start));
        secondsPicker.post(new SecondActionRunnable(this, start));
        minutesPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            this.minutes = StringArrayUtilsKt.getIntAt(minutesArray, newValue);
            onValueChanged();
        });
        secondsPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            // The field takes the number shown at the new index, not the index itself: on a
            // STEPPED wheel, index 3 gives 15 seconds.
            this.seconds = StringArrayUtilsKt.getIntAt(secondsArray, newValue);
            onValueChanged();
        });
        ((MaterialButton) findViewById(R.id.save_btn)).setOnClickListener(v -> {
            // Hands over the total in seconds, so 2 minutes and 30 seconds give 150, then closes
            // the sheet.
            this.onPicked.invoke(this.minutes * 60 + this.seconds);
            dismiss();
        });
        updateSaveButton();
        expand();
    }

    // Default-argument bridge: bit 32 = minSeconds 0, bit 64 = FULL mode, bit 128 = no zero label.
    public TimeInputDialog(Context ctx, Function1<? super Integer, Unit> onPicked, String title, int minutes,
            int seconds, int minSeconds, TimerMode mode, String zeroLabel, int mask, DefaultConstructorMarker marker) {
        // ScoreDetailActivity passes mask 160 = 32 + 128. That gives minSeconds 0 and no zero
        // label, while the mode it passed is kept.
        this(ctx, onPicked, title, minutes, seconds, (mask & 32) != 0 ? 0 : minSeconds,
                (mask & 64) != 0 ? TimerMode.FULL : mode, (mask & 128) != 0 ? null : zeroLabel);
    }

    private void onValueChanged() {
        CheckBox zeroBox = (CheckBox) findViewById(R.id.zero_checkbox);
        if (zeroBox != null && zeroBox.getVisibility() == View.VISIBLE) {
            zeroBox.setChecked(minutes == 0 && seconds == 0);
        }
        updateSaveButton();
    }

    private void updateSaveButton() {
        int total = minutes * 60 + seconds;
        boolean zeroAllowed = ((CheckBox) findViewById(R.id.zero_checkbox)).getVisibility() == View.VISIBLE;
        // Example: with minSeconds 10, save is hidden at 0:05 and shown at 0:10. A total of 0:00
        // passes only when the zero box is visible. With minSeconds 0, every total passes.
        boolean valid = total >= minSeconds || (total == 0 && zeroAllowed);
        ((MaterialButton) findViewById(R.id.save_btn)).setVisibility(valid ? View.VISIBLE : View.GONE);
    }

    /** Checking the zero box moves both pickers to 0; unchecking leaves them alone. */
    public static void handleCheckedChange(TimeInputDialog dialog, CompoundButton button, boolean isChecked) {
        // Each scroll fires its wheel's listener if the index changes, which updates the fields,
        // the box and the save button.
        if (isChecked) {
            ((NumberPickerView) dialog.findViewById(R.id.minutes_picker)).scrollToValue(0);
            ((NumberPickerView) dialog.findViewById(R.id.seconds_picker)).scrollToValue(0);
        }
    }

    /** Posted start position of the minutes picker (pair = minutes, seconds). */
    public static void runFirstAction(TimeInputDialog dialog, Pair pair) {
        // Falls back to the first label when the lookup gives a negative index.
        int minutes = ((Number) pair.getFirst()).intValue();
        ((NumberPickerView) dialog.findViewById(R.id.minutes_picker))
                .setValue(Math.max(0, StringArrayUtilsKt.indexOfValue(dialog.minutesArray, minutes, null)));
    }

    /** Posted start position of the seconds picker; a value off the step goes to the step below. */
    public static void runSecondAction(TimeInputDialog dialog, Pair pair) {
        int seconds = ((Number) pair.getSecond()).intValue();
        int step = dialog.mode == TimerMode.STEPPED ? 5 : 1;
        ((NumberPickerView) dialog.findViewById(R.id.seconds_picker)).setValue(seconds / step);
        // The field is set directly because setValue calls the listener only on a change. With
        // STEPPED and a start of 3 s, the index is 3 / 5 = 0, which matches the wheel's index, so
        // the field would otherwise stay at 3. A start of 37 s gives index 7 and 35 seconds.
        dialog.seconds = (seconds / step) * step;
        dialog.onValueChanged();
    }
}
