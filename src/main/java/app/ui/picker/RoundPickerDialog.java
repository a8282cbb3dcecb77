/*
 * Bottom sheet for choosing a round count from a scrolling number picker. Picker positions index
 * into the numbers_array strings, which are loaded lazily. Each change turns the position into a
 * number and may update selectedRound. The confirm button sends selectedRound to onRoundPicked and
 * dismisses the sheet. With allowNoLimit, a checkbox tied to position 0 is shown and position 0
 * stays selectable. Without it, the checkbox is hidden and the picker range starts at 1. Listener
 * and runnable classes reach the private handlers through the public static bridges.
 */
package app.ui.picker;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.main.ViewIds;
import app.ui.util.StringArrayUtilsKt;
import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;

public final class RoundPickerDialog extends SheetDialog {
    public static final Companion Companion = new Companion(null);
    private final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onRoundPicked;
    private final int roundLimit;
    /**
     * The round reported on confirm. It starts as the caller's value and changes only in
     * handlePickerChanged.
     */
    private int selectedRound;
    private final boolean allowNoLimit;
    private final kotlin.Lazy numbersArray$delegate;

    private final String[] getNumbersArray() {
        return (String[]) numbersArray$delegate.getValue();
    }

    public RoundPickerDialog(Context ctx, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onRoundPicked, int roundLimit, int selectedRound, boolean allowNoLimit) {
        super(ctx);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRoundPicked, "onRoundPicked");
        this.onRoundPicked = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onRoundPicked;
        this.roundLimit = roundLimit;
        this.selectedRound = selectedRound;
        this.allowNoLimit = allowNoLimit;
        this.numbersArray$delegate = kotlin.LazyKt.lazy(new NumbersArrayLoader(ctx));
        // The layout must be set before bindViews, because every findViewById there reads from it.
        // expand then opens the sheet fully.
        setContentView(R.layout.round_picker_dialog);
        bindViews();
        expand();
    }

    public RoundPickerDialog(Context context, kotlin.jvm.functions.Function1 onRoundPicked, int roundLimit, int selectedRound, boolean allowNoLimit, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 16 flags the fifth argument as omitted, in which case allowNoLimit defaults to
        // false.
        this(context, onRoundPicked, roundLimit, selectedRound, (mask & 16) != 0 ? false : allowNoLimit);
    }

    private static final void handleConfirm(RoundPickerDialog roundPickerDialog, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roundPickerDialog, "this$0");
        // Reports the last accepted selectedRound, even if the picker shows a position that
        // handlePickerChanged did not accept.
        roundPickerDialog.onRoundPicked.invoke(Integer.valueOf(roundPickerDialog.selectedRound));
        roundPickerDialog.dismiss();
    }

    private final void bindViews() {
        ((NumberPickerView) findViewById(ViewIds.l2)).setHintText(getDialogContext().getResources().getQuantityString(R.plurals.rounds, 2));
        ((TextView) findViewById(ViewIds.w3)).setText(roundLimit);
        CheckBox checkbox = (CheckBox) findViewById(ViewIds.p1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkbox, "no_round_limit_checkbox");
        // 0 is View.VISIBLE and 8 is View.GONE.
        checkbox.setVisibility(allowNoLimit ? 0 : 8);
        // The listener is attached before setChecked, so an initial tick for a selectedRound of 0
        // is also delivered to ButtonCheckListener.
        if (allowNoLimit) {
            ((CheckBox) findViewById(ViewIds.p1)).setOnCheckedChangeListener(new ButtonCheckListener(this));
            ((CheckBox) findViewById(ViewIds.p1)).setChecked(selectedRound == 0);
        }
        ((NumberPickerView) findViewById(ViewIds.l2)).setDisplayedValues(getNumbersArray(), true);
        ((NumberPickerView) findViewById(ViewIds.l2)).setMaxValue(getNumbersArray().length - 1);
        // Without the no-limit option, position 0 is excluded, leaving positions 1 to length minus
        // one.
        if (!allowNoLimit) {
            ((NumberPickerView) findViewById(ViewIds.l2)).setRange(1, getNumbersArray().length - 1);
        }
        // Posting defers the initial scroll to selectedRound until after this setup has run on the
        // picker.
        int round = selectedRound;
        ((NumberPickerView) findViewById(ViewIds.l2)).post(new PositionScrollTask(this, round));
        ((NumberPickerView) findViewById(ViewIds.l2)).setOnValueChangedListener((picker, oldValue, newValue) -> handlePickerChanged(this, picker, oldValue, newValue));
        ((MaterialButton) findViewById(ViewIds.E1)).setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * Moves the picker to the position that indexOfValue returns for the value 0.
     */
    private static final void applyDefaultValue(RoundPickerDialog dialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        ((NumberPickerView) dialog.findViewById(ViewIds.l2)).setValue(StringArrayUtilsKt.indexOfValue(dialog.getNumbersArray(), 0, null, 2, null));
    }

    /**
     * Moves the picker to the position that indexOfValue returns for restoreRepsPosition, passing
     * 1 as its third argument.
     */
    private static final void applyValue(RoundPickerDialog dialog, int restoreRepsPosition) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        ((NumberPickerView) dialog.findViewById(ViewIds.l2)).setValue(StringArrayUtilsKt.indexOfValue(dialog.getNumbersArray(), restoreRepsPosition, 1));
    }

    private static final void handlePickerChanged(RoundPickerDialog dialog, NumberPickerView picker, int old, int value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        // at is the number read from the string at the new picker position.
        int at = StringArrayUtilsKt.getIntAt(dialog.getNumbersArray(), value);
        CheckBox checkbox = (CheckBox) dialog.findViewById(ViewIds.p1);
        if (checkbox != null) {
            // The checkbox is ticked exactly when position 0 is shown.
            checkbox.setChecked(value == 0);
        }
        // A number below 1 is accepted only when allowNoLimit is set. For example, at 0 with
        // allowNoLimit false leaves selectedRound at its previous value.
        if (at >= 1 || dialog.allowNoLimit) {
            dialog.selectedRound = at;
        }
    }

    private static final void handleNoLimitChecked(RoundPickerDialog dialog, CompoundButton button, boolean isChecked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Only ticking reacts, by posting SettingsRefreshTask. Unticking leaves the picker where
        // it is.
        if (isChecked) {
            ((NumberPickerView) dialog.findViewById(ViewIds.l2)).post(new SettingsRefreshTask(dialog));
        }
    }

    // Entry points used by the listener and runnable classes of this dialog.
    public static void confirmSelection(RoundPickerDialog dialog, View view) {
        handleConfirm(dialog, view);
    }

    public static void resetSelection(RoundPickerDialog dialog) {
        applyDefaultValue(dialog);
    }

    public static void noLimitChanged(RoundPickerDialog dialog, CompoundButton button, boolean isChecked) {
        handleNoLimitChecked(dialog, button, isChecked);
    }

    public static void selectRound(RoundPickerDialog dialog, int round) {
        applyValue(dialog, round);
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
