/*
 * This view draws a rounded horizontal bar: a full-length track in the background color and, over
 * it, a segment whose length follows progress on a 0–100 scale. Colors come from XML attributes at
 * construction or from the setters. setProgress either jumps to the new value or animates to it
 * for 350 ms with deceleration. onMeasure widens the strokes to the view's height so the line
 * fills it, and detaching ends any running animation.
 */
package com.syvevex.crossfittimer.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import app.main.StyleAttrs
import app.ui.util.FormatKt
import com.syvevex.intervaltimer.R
import kotlin.math.max
import kotlin.math.min

class ProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    private var progress = 0f

    /**
     * Defaults are ARGB values: a translucent white track and an opaque white fill.
     */
    private var backgroundColor = 0x33FFFFFF.toInt()
    private var progressColor = 0xFFFFFFFF.toInt()

    /**
     * Paints are built on first use with a 12 dp stroke, which onMeasure later replaces with the
     * view height.
     */
    private val backgroundPaint by lazy {
        Paint().apply {
            color = backgroundColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = FormatKt.dpToPx(12).toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val progressPaint by lazy {
        Paint().apply {
            color = progressColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = FormatKt.dpToPx(12).toFloat()
            strokeCap = Paint.Cap.ROUND
        }
    }

    val ANIMATION_DURATION = 350L

    init {
        attrs?.let { readStyledAttributes(it) }
    }

    /**
     * Only the two color attributes are read and any other index is ignored. Assigning a paint's
     * color here also forces that lazy paint to be created.
     */
    private fun readStyledAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, StyleAttrs.progressBar).apply {

            (0 until indexCount).forEach {
                when (val index = getIndex(it)) {

                    R.styleable.ProgressBar_progressColor -> {
                        progressColor = getColor(index, progressColor)
                        progressPaint.color = progressColor
                    }

                    R.styleable.ProgressBar_pbBackgroundColor -> {
                        backgroundColor = getColor(index, backgroundColor)
                        backgroundPaint.color = backgroundColor
                    }
                }
            }

            // The TypedArray must be recycled after reading.
            recycle()
        }
    }

    /**
     * The animated target is clamped to 0–100, but the direct path stores the value as given. For
     * example, (150, true) animates to 100, while (150, false) stores 150 and onDraw caps it at
     * 100.
     */
    fun setProgress(progress: Float, animate: Boolean) {

        // no need to recompute or invalidate. Just return.
        if (progress == this.progress) return

        // Cancelling stops the old animator from writing progress, and the new one starts from the
        // current in-between value, so the bar moves without a jump.
        if (animator?.isRunning == true) animator?.cancel()

        if (animate) {
            animator = ValueAnimator.ofFloat(this.progress, max(min(progress, 100f), 0f)).apply {
                duration = max(ANIMATION_DURATION, 0L)
                interpolator = DecelerateInterpolator()

                addUpdateListener { animation ->
                    this@ProgressBar.progress = animation.animatedValue as Float
                    this@ProgressBar.invalidate()
                }

                start()
            }
        } else {
            this.progress = progress
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() moves progress to the target before the listeners are removed, so a later
        // setProgress compares against the final value.
        animator?.end()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Insetting both ends by half the height keeps the round caps, whose radius is half the
        // stroke, inside the view. With width 300 and height 20, the track runs from 10 to 290.
        val offset = height / 2f

        canvas.drawLine(
            offset, height / 2f, width - offset, height / 2f,
            backgroundPaint
        )

        // With the same sizes and progress 50, progressWidth is 140, so the fill ends at 150.
        val progressWidth = (min(progress, 100f) * (width - 2 * offset)) / 100

        canvas.drawLine(
            offset, height / 2f, offset + progressWidth, height / 2f,
            progressPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = measuredHeight

        // When the view is first measured there may be no height yet.
        if (height != 0) {
            backgroundPaint.strokeWidth = height.toFloat()
            progressPaint.strokeWidth = height.toFloat()
            invalidate()
        }
    }

    /**
     * These setters change only the paint, not the color fields, and redraw only when the color
     * actually differs.
     */
    fun setProgressBgColor(@ColorInt color: Int) {
        if (backgroundPaint.color != color) {
            backgroundPaint.color = color
            invalidate()
        }
    }

    fun setProgressColor(color: Int) {
        if (progressPaint.color != color) {
            progressPaint.color = color
            invalidate()
        }
    }

}
