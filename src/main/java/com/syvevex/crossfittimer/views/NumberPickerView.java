/*
 * Draws the selected label in the middle, with dimmed neighbours above and below, and moves the
 * selection by vertical drags. The selection is an index that clamp keeps between minValue and
 * maxValue. setValue, scrollToValue and drags all go through scrollToValue, which redraws and
 * calls the listener only when the index actually changes. Labels come from displayedValues, and
 * an index outside them is shown as its own number.
 */
package com.syvevex.crossfittimer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Wheel picker over a list of labels. The value is an index into the displayed values; a vertical
 * drag moves it one label per row height, and the listener hears every change the user makes.
 */
public class NumberPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldValue, int newValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so until values are set each row shows its index as text.
     */
    private String[] displayedValues = new String[0];
    private String hintText;
    /**
     * Both bounds start at 0, so every value clamps to 0 until setMaxValue or setRange runs.
     */
    private int minValue;
    private int maxValue;
    private int value;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into whole steps; a positive value means the finger
     * moved up.
     */
    private float dragged;
    private OnValueChangeListener listener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(0xFF212121);
        hintPaint.setColor(0xFF757575);
    }

    public void setDisplayedValues(String[] values, boolean refresh) {
        displayedValues = values;
        if (refresh) {
            invalidate();
        }
    }

    /**
     * Re-clamps the current index without calling the listener, so lowering the max below the
     * selection moves it silently.
     */
    public void setMaxValue(int max) {
        maxValue = max;
        value = clamp(value);
        invalidate();
    }

    /** Limits the selectable indices to min..max. */
    public void setRange(int min, int max) {
        minValue = min;
        maxValue = max;
        value = clamp(value);
        invalidate();
    }

    /** Sets the index, telling the listener when it changes. */
    public void setValue(int newValue) {
        // Unlike a plain setter, this fires the listener, so setting a start value also runs the
        // owner's change handling.
        scrollToValue(newValue);
    }

    public int getValue() {
        return value;
    }

    /** Moves to the index as a user scroll would, telling the listener when it changes. */
    public void scrollToValue(int newValue) {
        int old = value;
        value = clamp(newValue);
        invalidate();
        if (old != value && listener != null) {
            listener.onValueChange(this, old, value);
        }
    }

    public void setHintText(String hint) {
        hintText = hint;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private String label(int index) {
        return index >= 0 && index < displayedValues.length ? displayedValues[index] : String.valueOf(index);
    }

    private float rowHeight() {
        // Rows are 1.6 text heights, so 28 px text gives 44.8 px rows; measuring, drawing and
        // dragging all use this pitch.
        return paint.getTextSize() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * 3);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        // Shifts the baseline so the middle of the text sits at the view's centre.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2f;
        float row = rowHeight();
        paint.setAlpha(255);
        canvas.drawText(label(value), x, y, paint);
        paint.setAlpha(90);
        // Neighbours are drawn only inside the range, so nothing appears past either end.
        if (value > minValue) {
            canvas.drawText(label(value - 1), x, y - row, paint);
        }
        if (value < maxValue) {
            canvas.drawText(label(value + 1), x, y + row, paint);
        }
        if (hintText != null) {
            canvas.drawText(hintText, x + paint.measureText(label(value)) / 2f + 8, y, hintPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes dragged grow, which raises the index.
                dragged += lastY - event.getY();
                lastY = event.getY();
                // The cast truncates toward zero. With 44.8 px rows, a drag of 100 px gives 2
                // steps and keeps 10.4 px; a drag of -50 px gives -1 step and keeps -5.2 px.
                int steps = (int) (dragged / rowHeight());
                if (steps != 0) {
                    dragged -= steps * rowHeight();
                    scrollToValue(value + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Reports the finished gesture as a click, so click listeners and accessibility
                // services see it.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
