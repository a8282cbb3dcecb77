/*
 * Lets the user create or edit one timed interval: a duration from two number pickers, a type from
 * a three-button toggle group (work, rest, custom), a name for custom intervals, and a color. The
 * constructor stores the starting values and sets up lazy lookups of preference colors and
 * resource arrays. It then calls setupViews, which fills the layout and wires the listeners. The
 * picker, type and name listeners write into the shared fields minutes, seconds, intervalType,
 * intervalName and color and then call updateSaveButton, which shows the save button only for a
 * valid interval. onSaveClick builds an Interval from those fields, hands it to onPick and
 * dismisses, and dismiss also disposes the name subscription.
 */
package app.ui.picker;

import android.content.Context;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.SdkVersion;
import app.billing.WorkoutPrefs;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.IntervalType;
import com.syvevex.crossfittimer.views.NumberPickerView;
import com.syvevex.intervaltimer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.TimeUnit;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;
import app.main.ViewIds;
import app.ui.util.StringArrayUtilsKt;
import app.ui.util.FormatKt;
import app.ui.util.KeyboardKt;

public final class IntervalPickerDialog extends SheetDialog {
    /**
     * Subscription to name-field text changes; replaced in setupViews and disposed in dismiss so
     * the stream stops with the dialog.
     */
    private io.reactivex.disposables.Disposable nameSubscription;
    /**
     * Receives the finished Interval on save; the constructor narrows the wildcard parameter type
     * with an unchecked cast.
     */
    private final kotlin.jvm.functions.Function1<Interval, kotlin.Unit> onPick;
    private final WorkoutPrefs prefs;
    /**
     * When true, only the title text changes to the edit wording; saving works the same as for a
     * new interval.
     */
    private final boolean editMode;
    /**
     * minutes and seconds hold the numbers read from the label array, not picker indexes, and
     * together decide whether saving is allowed.
     */
    private int minutes;
    private int seconds;
    private IntervalType intervalType;
    /**
     * Null until set by the caller or by the name stream; saved as an empty string when still
     * null.
     */
    private String intervalName;
    /**
     * Null means no color yet; setupViews replaces null with the preference color for the current
     * type, and setColor only ever stores an int, so after setup it is never null.
     */
    private Integer color;
    /**
     * Each preference color is read at most once, on first use, and then cached for the life of
     * the dialog, so preference changes made while it is open are not seen.
     */
    private final kotlin.Lazy workColor$delegate;
    private final kotlin.Lazy restColor$delegate;
    private final kotlin.Lazy customColor$delegate;
    private final kotlin.Lazy colors$delegate;
    private final kotlin.Lazy numbersArray$delegate;

    public IntervalPickerDialog(Context ctx, kotlin.jvm.functions.Function1<? super Interval, kotlin.Unit> onPick, WorkoutPrefs prefs,
            boolean editMode, int minutes, int seconds, IntervalType intervalType, String intervalName,
            Integer color) {
        super(ctx);
        this.onPick = (kotlin.jvm.functions.Function1<Interval, kotlin.Unit>) onPick;
        this.prefs = prefs;
        this.editMode = editMode;
        this.minutes = minutes;
        this.seconds = seconds;
        this.intervalType = intervalType;
        this.intervalName = intervalName;
        this.color = color;
        // These local lambda classes read prefs through the static access$getPrefs$p bridge
        // instead of the private field.
        final class WorkColorProvider extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
            WorkColorProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return IntervalPickerDialog.access$getPrefs$p(IntervalPickerDialog.this).getWorkColor();
            }
        }
        workColor$delegate = kotlin.LazyKt.lazy(new WorkColorProvider());
        final class RestColorProvider extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
            RestColorProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return IntervalPickerDialog.access$getPrefs$p(IntervalPickerDialog.this).getRestColor();
            }
        }
        restColor$delegate = kotlin.LazyKt.lazy(new RestColorProvider());
        final class CustomColorProvider extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
            CustomColorProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return IntervalPickerDialog.access$getPrefs$p(IntervalPickerDialog.this).getCustomColor();
            }
        }
        customColor$delegate = kotlin.LazyKt.lazy(new CustomColorProvider());
        colors$delegate = kotlin.LazyKt.lazy(new IntervalPickerDialog$colors$2(ctx));
        numbersArray$delegate = kotlin.LazyKt.lazy(new IntervalPickerDialog$numbersArray$2(ctx));
        // Order matters: the fields and lazy delegates above must be set before setupViews, which
        // reads both them and the inflated views.
        setContentView(R.layout.interval_picker_dialog);
        setupViews();
        expand();
    }

    // Default-argument constructor: each set bit in mask picks the default for one parameter.
    public IntervalPickerDialog(Context context, kotlin.jvm.functions.Function1 onPick, WorkoutPrefs prefs, boolean editMode, int minutes,
            int seconds, IntervalType intervalType, String intervalName, Integer color, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask bits 8 through 0x100 cover editMode, minutes, seconds, intervalType, intervalName
        // and color in that order; for example mask 0x30 gives minutes 1 and seconds 0 while
        // keeping every other passed value.
        this(context, onPick, prefs, (mask & 8) != 0 ? false : editMode, (mask & 0x10) != 0 ? 1 : minutes,
                (mask & 0x20) != 0 ? 0 : seconds, (mask & 0x40) != 0 ? IntervalType.WORK : intervalType,
                (mask & 0x80) != 0 ? null : intervalName, (mask & 0x100) != 0 ? null : color);
    }

    /**
     * The static lambda$ and access$ methods are one-line bridges that let the listener lambdas
     * and local classes reach the private members of this class.
     */
    public static String lambda$textToString(CharSequence text) {
        return textToString(text);
    }

    public static void lambda$onSaveClick(IntervalPickerDialog dialog, View view) {
        onSaveClick(dialog, view);
    }

    public static void lambda$onNameChanged(IntervalPickerDialog dialog, String name) {
        onNameChanged(dialog, name);
    }

    public static final int access$getCustomColor(IntervalPickerDialog dialog) {
        return dialog.getCustomColor();
    }

    public static final WorkoutPrefs access$getPrefs$p(IntervalPickerDialog dialog) {
        return dialog.prefs;
    }

    public static final int access$getRestColor(IntervalPickerDialog dialog) {
        return dialog.getRestColor();
    }

    public static final int access$getWorkColor(IntervalPickerDialog dialog) {
        return dialog.getWorkColor();
    }

    public static final void access$setIntervalType$p(IntervalPickerDialog dialog, IntervalType type) {
        dialog.intervalType = type;
    }

    public static final void access$updateSaveButton(IntervalPickerDialog dialog) {
        dialog.updateSaveButton();
    }

    public static final void access$setColor(IntervalPickerDialog dialog, int color) {
        dialog.setColor(color);
    }

    /**
     * Each getter unwraps its lazy delegate, so the first call triggers the resource or preference
     * read and later calls reuse the cached value.
     */
    private final int[] getColors() {
        return (int[]) colors$delegate.getValue();
    }

    private final int getCustomColor() {
        return ((Number) customColor$delegate.getValue()).intValue();
    }

    private final String[] getNumbersArray() {
        return (String[]) numbersArray$delegate.getValue();
    }

    private final int getRestColor() {
        return ((Number) restColor$delegate.getValue()).intValue();
    }

    private final int getWorkColor() {
        return ((Number) workColor$delegate.getValue()).intValue();
    }

    /**
     * Runs once from the constructor: fills the views from the fields, then registers the
     * listeners that keep the fields and the save button in step.
     */
    private final void setupViews() {
        if (editMode) {
            ((TextView) findViewById(ViewIds.title_tv)).setText(R.string.edit_interval);
        }
        // Moves the cursor to the end of a restored name so typing continues after it.
        String savedName = intervalName;
        if (savedName != null) {
            ((TextInputEditText) findViewById(ViewIds.interval_name_et)).setText(savedName);
            ((TextInputEditText) findViewById(ViewIds.interval_name_et)).setSelection(savedName.length());
        }
        // Example: a REST interval opened with a null color gets getRestColor(); CUSTOM_NAME and
        // any type other than WORK or REST fall to the custom color.
        if (color == null) {
            Integer defaultColor;
            switch (intervalType) {
                case WORK:
                    defaultColor = getWorkColor();
                    break;
                case REST:
                    defaultColor = getRestColor();
                    break;
                default:
                    defaultColor = getCustomColor();
                    break;
            }
            color = defaultColor;
        }
        Integer currentColor = color;
        if (currentColor != null) {
            ((ImageView) findViewById(ViewIds.interval_color_iv)).setColorFilter(currentColor.intValue());
        }
        // Disposing any earlier subscription keeps a repeat call from leaving two streams writing
        // intervalName. The stream below waits 100 ms after the last change, drops repeats, and
        // moves back to the main thread, because debounce emits on RxJava's computation scheduler
        // by default.
        io.reactivex.disposables.Disposable previousSubscription = nameSubscription;
        if (previousSubscription != null) {
            previousSubscription.dispose();
        }
        // Name edits only count while the custom type is selected.
        nameSubscription = com.jakewharton.rxbinding2.widget.RxTextView.textChanges((TextInputEditText) findViewById(ViewIds.interval_name_et))
                .filter(text -> lambda$isCustomSelected(this, text))
                .map(text -> lambda$textToString(text))
                .debounce(100L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(name -> lambda$onNameChanged(this, name));
        // The name field is shown only for CUSTOM_NAME, matching what the toggle listener below
        // does on each selection.
        View nameLayout = (TextInputLayout) findViewById(ViewIds.interval_name_til);
        nameLayout.setVisibility(intervalType == IntervalType.CUSTOM_NAME ? View.VISIBLE : View.GONE);
        ((ThemedButton) findViewById(ViewIds.work_btn)).setFontFamily("rubik_medium.ttf");
        ThemedButton workButton = (ThemedButton) findViewById(ViewIds.work_btn);
        String workText = getDialogContext().getString(R.string.work);
        workButton.setText(workText);
        ThemedButton restButton = (ThemedButton) findViewById(ViewIds.rest_btn);
        String restText = getDialogContext().getString(R.string.rest);
        restButton.setText(restText);
        ((ThemedButton) findViewById(ViewIds.rest_btn)).setFontFamily("rubik_medium.ttf");
        ThemedButton customButton = (ThemedButton) findViewById(ViewIds.custom_btn);
        String customText = getDialogContext().getString(R.string.custom);
        customButton.setText(customText);
        ((ThemedButton) findViewById(ViewIds.custom_btn)).setFontFamily("rubik_medium.ttf");
        ThemedToggleButtonGroup typeGroup = (ThemedToggleButtonGroup) findViewById(ViewIds.interval_type_group);
        int selectedButtonId;
        // The initial selection mirrors intervalType; any type other than WORK or REST selects the
        // custom button.
        switch (intervalType) {
            case WORK:
                selectedButtonId = R.id.work_btn;
                break;
            case REST:
                selectedButtonId = R.id.rest_btn;
                break;
            default:
                selectedButtonId = R.id.custom_btn;
                break;
        }
        typeGroup.selectButton(selectedButtonId);
        // Runs on each toggle-group selection: sets intervalType and resets color to that type's
        // preference color, discarding any color picked earlier from the chooser.
        final class TypeSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            TypeSelectListener() {
                super(1);
            }

            public final void onSelect(ThemedButton it) {
                // Hides the keyboard when leaving the custom choice, since the name field is about
                // to be hidden.
                if (it.getId() != R.id.custom_btn) {
                    TextInputEditText nameText = (TextInputEditText) IntervalPickerDialog.this
                            .findViewById(ViewIds.interval_name_et);
                    KeyboardKt.hideKeyboard(nameText);
                }
                // Any running transition on the container is ended first so the new 150 ms
                // transition starts from a settled layout.
                if (SdkVersion.isMarshmallowOrLater()) {
                    TransitionHelper.endTransitions((FrameLayout) IntervalPickerDialog.this.findViewById(ViewIds.container));
                }
                TransitionManager.beginDelayedTransition(
                        (FrameLayout) IntervalPickerDialog.this.findViewById(ViewIds.container),
                        new AutoTransition().setDuration(150L));
                View nameLayout = (TextInputLayout) IntervalPickerDialog.this.findViewById(ViewIds.interval_name_til);
                nameLayout.setVisibility(it.getId() == R.id.custom_btn ? View.VISIBLE : View.GONE);
                int id = it.getId();
                if (id == R.id.custom_btn) {
                    IntervalPickerDialog.access$setIntervalType$p(IntervalPickerDialog.this, IntervalType.CUSTOM_NAME);
                    IntervalPickerDialog dialog = IntervalPickerDialog.this;
                    IntervalPickerDialog.access$setColor(dialog, IntervalPickerDialog.access$getCustomColor(dialog));
                } else if (id == R.id.rest_btn) {
                    IntervalPickerDialog.access$setIntervalType$p(IntervalPickerDialog.this, IntervalType.REST);
                    IntervalPickerDialog dialog = IntervalPickerDialog.this;
                    IntervalPickerDialog.access$setColor(dialog, IntervalPickerDialog.access$getRestColor(dialog));
                } else if (id == R.id.work_btn) {
                    IntervalPickerDialog.access$setIntervalType$p(IntervalPickerDialog.this, IntervalType.WORK);
                    IntervalPickerDialog dialog = IntervalPickerDialog.this;
                    IntervalPickerDialog.access$setColor(dialog, IntervalPickerDialog.access$getWorkColor(dialog));
                }
                // Needed because switching to or from the custom type changes whether an empty
                // name blocks saving.
                IntervalPickerDialog.access$updateSaveButton(IntervalPickerDialog.this);
            }

            @Override
            public Object invoke(Object button) {
                onSelect((ThemedButton) button);
                return kotlin.Unit.INSTANCE;
            }
        }
        ((ThemedToggleButtonGroup) findViewById(ViewIds.interval_type_group)).setOnSelectListener(new TypeSelectListener());
        ((ConstraintLayout) findViewById(ViewIds.interval_color_container))
                .setOnClickListener(view -> onColorClick(this, view));
        ((NumberPickerView) findViewById(ViewIds.seconds_picker)).setDisplayedValues(getNumbersArray(), true);
        ((NumberPickerView) findViewById(ViewIds.seconds_picker)).setMaxValue(59);
        ((NumberPickerView) findViewById(ViewIds.minutes_picker)).setDisplayedValues(getNumbersArray(), true);
        ((NumberPickerView) findViewById(ViewIds.minutes_picker)).setMaxValue(getNumbersArray().length - 1);
        // Debug log of the picker indexes that match the starting minutes and seconds.
        timber.log.Timber.d(StringArrayUtilsKt.indexOfValue(getNumbersArray(), minutes, null, 2, null) + " - "
                + StringArrayUtilsKt.indexOfValue(getNumbersArray(), seconds, null, 2, null));
        // The starting values are copied into locals before posting, so each scroll, which runs
        // later on the UI thread, uses the value from setup and not whatever the listeners store
        // in the meantime.
        int initialMinutes = minutes;
        ((NumberPickerView) findViewById(ViewIds.minutes_picker)).post(() -> scrollMinutesTo(this, initialMinutes));
        int initialSeconds = seconds;
        ((NumberPickerView) findViewById(ViewIds.seconds_picker))
                .post(() -> lambda$scrollSecondsTo(this, initialSeconds));
        ((NumberPickerView) findViewById(ViewIds.minutes_picker)).setOnValueChangedListener(
                (picker, oldValue, newValue) -> lambda$onMinutesChanged(this, picker, oldValue, newValue));
        ((NumberPickerView) findViewById(ViewIds.seconds_picker)).setOnValueChangedListener(
                (picker, oldValue, newValue) -> lambda$onSecondsChanged(this, picker, oldValue, newValue));
        // Sets the button's initial visibility from the starting values before any user input.
        updateSaveButton();
        ((MaterialButton) findViewById(ViewIds.save_btn)).setOnClickListener(view -> lambda$onSaveClick(this, view));
    }

    /**
     * Looks up the index whose label matches value and scrolls the seconds picker there; the
     * scroll is skipped if the picker view is not found.
     */
    private static final void scrollSecondsTo(IntervalPickerDialog dialog, int value) {
        NumberPickerView picker = (NumberPickerView) dialog.findViewById(ViewIds.seconds_picker);
        if (picker != null) {
            picker.scrollToValue(StringArrayUtilsKt.indexOfValue(dialog.getNumbersArray(), value, null, 2, null));
        }
    }

    private static final void onMinutesChanged(IntervalPickerDialog dialog, NumberPickerView picker, int oldValue,
            int newValue) {
        // newValue is a picker index; getIntAt converts the label at that index to the number that
        // is stored.
        int value = StringArrayUtilsKt.getIntAt(dialog.getNumbersArray(), newValue);
        timber.log.Timber.d("minutes -> " + value);
        dialog.minutes = value;
        dialog.updateSaveButton();
    }

    private static final void onSecondsChanged(IntervalPickerDialog dialog, NumberPickerView picker, int oldValue,
            int newValue) {
        int value = StringArrayUtilsKt.getIntAt(dialog.getNumbersArray(), newValue);
        timber.log.Timber.d("seconds -> " + value);
        dialog.seconds = value;
        dialog.updateSaveButton();
    }

    private static final void onSaveClick(IntervalPickerDialog dialog, View view) {
        String name = dialog.intervalName;
        Integer pickedColor = dialog.color;
        // The total in seconds is passed to FormatKt.toMillis; for example 2 minutes 30 seconds
        // gives 2 * 60 + 30 = 150. A null name is saved as "" and a null color as -1.
        Interval interval = new Interval(FormatKt.toMillis(dialog.minutes * 60 + dialog.seconds),
                dialog.intervalType, name == null ? "" : name, pickedColor != null ? pickedColor.intValue() : -1);
        // The callback runs before dismiss, so the caller receives the interval while the dialog
        // is still showing.
        dialog.onPick.invoke(interval);
        dialog.dismiss();
    }

    /**
     * Used as the stream filter; the text argument is ignored and only the toggle group's current
     * selection decides.
     */
    private static final boolean isCustomSelected(IntervalPickerDialog dialog, CharSequence text) {
        return ((ThemedToggleButtonGroup) dialog.findViewById(ViewIds.interval_type_group)).getSelectedButtons()
                .contains((ThemedButton) dialog.findViewById(ViewIds.custom_btn));
    }

    private static final String textToString(CharSequence text) {
        return text.toString();
    }

    /**
     * Receives names on the main thread after debounce; stores the latest name and rechecks the
     * save button.
     */
    private static final void onNameChanged(IntervalPickerDialog dialog, String name) {
        dialog.intervalName = name;
        dialog.updateSaveButton();
    }

    /**
     * Opens a modal color chooser over the colors resource array with the current color
     * preselected; the listener stores each picked color through setColor.
     */
    private static final void onColorClick(IntervalPickerDialog dialog, View view) {
        com.afollestad.materialdialogs.MaterialDialog colorDialog = new com.afollestad.materialdialogs.MaterialDialog(dialog.getDialogContext(), com.afollestad.materialdialogs.ModalDialog.INSTANCE);
        colorDialog.title(R.string.select_a_color, null);
        int[] colors = dialog.getColors();
        Integer selectedColor = dialog.color;
        final class ColorPickedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            ColorPickedListener() {
                super(2);
            }

            public final void invoke(com.afollestad.materialdialogs.MaterialDialog picker, int pickedColor) {
                IntervalPickerDialog.access$setColor(dialog, pickedColor);
            }

            @Override
            public Object invoke(Object picker, Object pickedColor) {
                invoke((com.afollestad.materialdialogs.MaterialDialog) picker, ((Number) pickedColor).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        ColorPickedListener listener = new ColorPickedListener();
        com.afollestad.materialdialogs.color.DialogColorChooserExtKt.colorChooser(colorDialog, colors, null, selectedColor, false, true, false, false, listener);
        colorDialog.positiveButton(R.string.choose, null, null);
        colorDialog.negativeButton(android.R.string.cancel, null, null);
        colorDialog.show();
    }

    private static final void scrollMinutesTo(IntervalPickerDialog dialog, int value) {
        NumberPickerView picker = (NumberPickerView) dialog.findViewById(ViewIds.minutes_picker);
        if (picker != null) {
            picker.scrollToValue(StringArrayUtilsKt.indexOfValue(dialog.getNumbersArray(), value, null, 2, null));
        }
    }

    // A custom interval needs a name, and every interval must last at least five seconds.
    private final void updateSaveButton() {
        // For the custom type the check reads the text field itself, not intervalName, so a name
        // that the debounced stream has not yet delivered still counts; other types skip the name
        // check.
        if (intervalType == IntervalType.CUSTOM_NAME) {
            CharSequence text = ((TextInputEditText) findViewById(ViewIds.interval_name_et)).getText();
            if (text == null || text.length() == 0) {
                View saveButton = (MaterialButton) findViewById(ViewIds.save_btn);
                if (saveButton != null) {
                    saveButton.setVisibility(View.GONE);
                }
                return;
            }
        }
        // Example: 0 minutes 4 seconds gives 4 and hides the button; 0 minutes 5 seconds gives 5
        // and shows it.
        boolean longEnough = minutes * 60 + seconds >= 5;
        View saveButton = (MaterialButton) findViewById(ViewIds.save_btn);
        if (saveButton != null) {
            saveButton.setVisibility(longEnough ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keeps the field and the swatch tint in step; both the type toggle and the color chooser go
     * through here.
     */
    private final void setColor(int value) {
        color = value;
        ((ImageView) findViewById(ViewIds.interval_color_iv)).setColorFilter(value);
    }

    public static void lambda$onMinutesChanged(IntervalPickerDialog dialog, NumberPickerView picker, int oldValue,
            int newValue) {
        onMinutesChanged(dialog, picker, oldValue, newValue);
    }

    public static void lambda$scrollSecondsTo(IntervalPickerDialog dialog, int value) {
        scrollSecondsTo(dialog, value);
    }

    public static void lambda$onSecondsChanged(IntervalPickerDialog dialog, NumberPickerView picker, int oldValue,
            int newValue) {
        onSecondsChanged(dialog, picker, oldValue, newValue);
    }

    public static boolean lambda$isCustomSelected(IntervalPickerDialog dialog, CharSequence text) {
        return isCustomSelected(dialog, text);
    }

    @Override
    public void dismiss() {
        // Stops the name stream before the dialog closes, so no later debounced emission writes to
        // a dismissed dialog.
        io.reactivex.disposables.Disposable subscription = nameSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        super.dismiss();
    }
}
