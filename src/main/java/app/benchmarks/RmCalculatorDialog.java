/*
 * Dialog that estimates a one-rep max from a typed weight and a reps count stored in WorkoutPrefs.
 * The weight field feeds a debounced Rx chain (WeightParser, then WeightConsumer) that parses the
 * text and recalculates. The reps button opens a RepsPickerDialog; each pick is saved to prefs,
 * shown on the button and used to recalculate with the last weight. The subscription created in
 * setupListeners is disposed in dismiss.
 */
package app.benchmarks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.billing.WorkoutPrefs;
import app.main.ViewIds;
import app.ui.picker.RepsPickerDialog;
import app.ui.picker.SheetDialog;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.FormatKt;
import app.ui.util.KeyboardKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class RmCalculatorDialog extends SheetDialog
{
    private final WorkoutPrefs prefs;
    private Disposable debounceDisposable;
    /**
     * Last parsed weight, or 0 when the field is empty or not a number; reused when only the reps
     * count changes.
     */
    private float weight;

    public static String normalizeWeightText(final CharSequence charSequence) {
        return normalizeWeight(charSequence);
    }

    public static void logErrorStatic(final Throwable throwable) {
        logError(throwable);
    }

    public static void onRepsClick(final RmCalculatorDialog dialog, final View view) {
        showRepsPicker(dialog, view);
    }

    public static void onWeightInput(final RmCalculatorDialog rmCalculatorDialog, final String s) {
        onWeightChanged(rmCalculatorDialog, s);
    }


    /**
     * Bridge that lets the reps picker callback recalculate with the given weight.
     */
    public static final void setWeightAndCalc(final RmCalculatorDialog rmCalculatorDialog, final float n) {
        rmCalculatorDialog.calculateRm2(n);
    }

    /**
     * Bridge that lets the reps picker callback refresh the button label.
     */
    public static final void setRepsLabel(final RmCalculatorDialog rmCalculatorDialog, final int n) {
        rmCalculatorDialog.updateRepsLabel(n);
    }
    private final FirebaseAnalytics analytics;

    /**
     * The layout must be set before setupListeners, which looks up the weight field and reps
     * button by id.
     */
    public RmCalculatorDialog(final Context context, final WorkoutPrefs prefs, final FirebaseAnalytics analytics) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(analytics, "tracker");
        this.prefs = prefs;
        this.analytics = analytics;
        this.setContentView(com.syvevex.intervaltimer.R.layout.rm_calculator_dialog);
        this.setupListeners();
    }

    /**
     * A reps count of 1 or less leaves the weight unchanged, while a higher count scales it by 1 +
     * reps/30. For example, 100 at 5 reps gives 100 × (1 + 5/30) ≈ 116.67, shown as "116.7" plus
     * the unit label from prefs. The default locale sets the decimal separator, and an
     * "rm_calculated" event is logged on every call.
     */
    private final void calculateRm2(final float n) {
        final int rmCalculatorMode = this.prefs.getRmCalculatorMode();
        float n2 = n;
        if (rmCalculatorMode > 1) {
            n2 = n * (1.0f + rmCalculatorMode / 30.0f);
        }

        final List list = new ArrayList();
        final int last = ProgressionUtilKt.getProgressionLastElement(110, 40, -5);
        if (last <= 110) {
            int n3 = 110;
            while (true) {
                list.add(new Pair(n3, n3 / 100.0f * n2));
                if (n3 == last) {
                    break;
                }
                n3 -= 5;
            }
        }

        Timber.d("calculateRm(" + n + ", " + rmCalculatorMode + ") = " + n2);
        final TextView viewById = (TextView)this.findViewById(ViewIds.result_tv);
        final StringCompanionObject companion = StringCompanionObject.INSTANCE;
        final Locale locale = Locale.getDefault();
        final String format = String.format(locale, "%.1f %s", Arrays.copyOf(new Object[] { n2, this.getDialogContext().getString(this.prefs.getWeightUnit().getUnitRes()) }, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        viewById.setText(format);
        AnalyticsUtilsKt.logEvent(this.analytics, "rm_calculated", null);
    }

    /**
     * formatReps returns a pattern, which is filled with the count under Locale.US and then set as
     * the button text.
     */
    private final void updateRepsLabel(final int i) {
        final TextView materialButton = (MaterialButton)this.findViewById(ViewIds.reps_btn);
        final StringCompanionObject companion = StringCompanionObject.INSTANCE;
        final Locale us = Locale.US;
        final String formatReps = FormatKt.formatReps(i, this.getDialogContext());
        final Object[] args = { i };
        final String format = String.format(us, formatReps, Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        materialButton.setText(format);
    }

    /**
     * Disposes any previous weight subscription before subscribing again. The reps label is filled
     * from prefs right away, so the button shows the stored count before any pick.
     */
    private final void setupListeners() {
        final Disposable debounceDisposable = this.debounceDisposable;
        if (debounceDisposable != null) {
            debounceDisposable.dispose();
        }
        // Debounce waits 100 ms, commas become dots and repeats are dropped. With no skip, the
        // initial empty text also passes through, so the result shows 0.0 soon after the dialog
        // opens.
        this.debounceDisposable = RxTextView.textChanges((TextInputEditText)this.findViewById(ViewIds.weight_et)).debounce(100L, TimeUnit.MILLISECONDS).map(new WeightParser()).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(new WeightConsumer(this), new ErrorConsumer());
        this.updateRepsLabel(this.prefs.getRmCalculatorMode());
        ((MaterialButton)this.findViewById(ViewIds.reps_btn)).setOnClickListener(new RmClickListener(this));
    }

    private static final String normalizeWeight(final CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "it");
        // Lets comma-decimal input parse: "72,5" becomes "72.5".
        return StringsKt.replace(charSequence.toString(), ',', '.', false);
    }

    private static final void onWeightChanged(final RmCalculatorDialog rmCalculatorDialog, final String s) {
        Intrinsics.checkNotNullParameter(rmCalculatorDialog, "this$0");
        Intrinsics.checkNotNullExpressionValue(s, "weight");
        // toFloatOrNull returns null for text such as "" or "abc", and that falls back to 0.
        final Float parsed = StringsKt.toFloatOrNull(s);
        float n;
        if (parsed != null) {
            n = parsed;
        }
        else {
            n = 0.0f;
        }
        rmCalculatorDialog.weight = n;
        rmCalculatorDialog.calculateRm2(rmCalculatorDialog.weight);
    }

    private static final void logError(final Throwable t) {
        t.printStackTrace();
    }

    /**
     * Opens the picker with the stored count preselected; a pick is saved to prefs before the
     * label and result are refreshed.
     */
    private static final void showRepsPicker(final RmCalculatorDialog rmCalculatorDialog, final View view) {
        Intrinsics.checkNotNullParameter(rmCalculatorDialog, "this$0");
        new RepsPickerDialog(rmCalculatorDialog.getDialogContext(), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(final Integer o) {
                this.onRepsChanged(o.intValue());
                return Unit.INSTANCE;
            }

            public final void onRepsChanged(final int reps) {
                rmCalculatorDialog.prefs.setRmCalculatorMode(reps);
                RmCalculatorDialog.setRepsLabel(rmCalculatorDialog, reps);
                RmCalculatorDialog.setWeightAndCalc(rmCalculatorDialog, rmCalculatorDialog.weight);
            }
        }, com.syvevex.intervaltimer.R.string.reps_long, rmCalculatorDialog.prefs.getRmCalculatorMode()).show();
    }


    /**
     * Hides the keyboard and disposes the weight subscription before the base dismiss, so no late
     * recalculation reaches a closed dialog.
     */
    @Override
    public void dismiss() {
        final TextInputEditText textInputEditText = (TextInputEditText)this.findViewById(ViewIds.weight_et);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "weight_et");
        KeyboardKt.hideKeyboard(textInputEditText);

        final Disposable debounceDisposable = this.debounceDisposable;
        if (debounceDisposable != null) {
            debounceDisposable.dispose();
        }
        super.dismiss();
    }
}
