/*
 * Draws a square circular progress ring: a translucent track, a round-capped arc that grows
 * clockwise from the top as progress goes from 0 to 100, and a shadowed dot at the arc's leading
 * end. onMeasure fixes the square size and the inset bounds that onDraw reads for every arc.
 * Progress changes only through animateProgress, whose ValueAnimator writes progress on each
 * frame, invalidates the view and calls the caller's callback when it finishes. Colors and sizes
 * come from XML attributes at construction and can be changed later through the public setters.
 */
package com.syvevex.crossfittimer.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import com.syvevex.crossfittimer.ResourceIds
import com.syvevex.crossfittimer.utils.display.DimensionUtils
import kotlin.math.max
import kotlin.math.min

class TimerProgress : View {

    private val tag = "TimerProgress"

    private val defaultIndicatorColor = 0xFFFFFFFF.toInt()
    /**
     * Starts as the same opaque white as the indicator.
     */
    private var progressColor = defaultIndicatorColor
    /**
     * ARGB literal with alpha 0x33, so the track is a translucent white.
     */
    private var strokeBgColor = 0x33FFFFFF
    private val defaultStrokeWidth = 5
    private val defaultIndicatorRadius = 8
    private val defaultSize = 300
    /**
     * Square that every arc is drawn in; onMeasure fills it and onDraw reads it.
     */
    private val bounds = RectF()

    private val indicatorPaint = Paint()
    private val strokePaint = Paint()
    private val progressPaint = Paint()

    private var animator: ValueAnimator? = null

    /**
     * Percentage from 0 to 100; only the animator's update listener writes it.
     */
    var progress: Float = 0.0f
        private set

    private val outerPath = Path()
    private val progressPath = Path()
    private val defaultWidth = DimensionUtils.dpToPx(defaultSize)
    private val defaultHeight = DimensionUtils.dpToPx(defaultSize)
    /**
     * Output buffer for getPosTan: index 0 holds x and index 1 holds y of the indicator centre.
     */
    private val indicatorPos = FloatArray(2)

    private var indicatorRadius =
        DimensionUtils.dpToPx(defaultIndicatorRadius)
    private var strokeWidth =
        DimensionUtils.dpToPx(defaultStrokeWidth)

    /**
     * Keyed by the exact progress value, so repeated draws at the same progress reuse one
     * PathMeasure.
     */
    private val measureCache = HashMap<Float, PathMeasure>()

    /**
     * Property initializers and this block run before any secondary constructor body, so the
     * paints receive their defaults first and readAttributes then overwrites them.
     */
    init {
        initPaints()
    }

    constructor(ctx: Context) : super(ctx)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            readAttributes(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            readAttributes(it)
        }
    }

    /**
     * Converts the values from 0-100 to 0-360 (angle)
     */
    private fun progressToAngle(mProgress: Float) = mProgress * 3.6f

    private fun initPaints() {
        strokePaint.apply {
            color = strokeBgColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@TimerProgress.strokeWidth.toFloat()
        }
        progressPaint.apply {
            color = progressColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@TimerProgress.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        indicatorPaint.apply {
            color = defaultIndicatorColor
            isAntiAlias = true
            setShadowLayer(
                5.0f, 3.0f, 3.0f, ColorUtils.setAlphaComponent(Color.BLACK, 70)
            )
        }

        // the shadow layer needs software rendering
        setLayerType(LAYER_TYPE_SOFTWARE, indicatorPaint)
    }

    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, ResourceIds.TimerProgress).apply {
            for (i in 0 until indexCount) {
                // styleable indices of the TimerProgress attributes
                when (val index = getIndex(i)) {
                    0 -> {
                        indicatorPaint.color = getColor(
                            index, defaultIndicatorColor
                        )
                    }
                    1 -> {
                        // Only the field changes here, because onDraw and onMeasure read
                        // indicatorRadius directly.
                        indicatorRadius = getDimensionPixelSize(
                            index, DimensionUtils.dpToPx(defaultIndicatorRadius)
                        )
                    }
                    2 -> {
                        // Both the field and the paint are set, because initPaints has already
                        // copied the default into the paint.
                        strokeBgColor = getColor(index, strokeBgColor)
                        strokePaint.color = strokeBgColor
                    }
                    3 -> {
                        progressColor = getColor(index, progressColor)
                        progressPaint.color = progressColor
                    }
                    4 -> {
                        getDimensionPixelSize(
                            index, DimensionUtils.dpToPx(defaultStrokeWidth)
                        ).also {
                            // Besides both paints, the width also feeds the inset that onMeasure
                            // computes.
                            strokeWidth = it
                            strokePaint.strokeWidth = it.toFloat()
                            progressPaint.strokeWidth = it.toFloat()
                        }
                    }
                }
            }
        }.recycle()
    }

    /**
     * Animates linearly from the current progress to mProgress clamped to 0..100; a negative
     * duration becomes 0. Example: from 20 with mProgress 150, it animates from 20 to 100 and then
     * calls end.
     */
    fun animateProgress(
        mProgress: Float,
        duration: Long,
        end: () -> Unit
    ) {
        Log.d(tag, "setProgress() - $mProgress")

        // Cancelling first stops two animators from writing progress at once; AnimationEndListener
        // keeps the cancelled one from calling its end callback.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(
            progress,
            max(0f, min(mProgress, 100f))
        )

        animator?.duration = max(duration, 0L)
        animator?.interpolator = LinearInterpolator()

        animator?.addUpdateListener { animation ->
            progress = animation.animatedValue as Float
            invalidate()
        }

        animator?.addListener(AnimationEndListener(end))

        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, frames no longer invalidate the view and no end callback runs; the
        // animator itself keeps its state.
        animator?.removeAllListeners()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: progress 25 gives 90 degrees, so the progress arc runs from the top (270) to
        // the right (360).
        val angle = progressToAngle(progress)
        progressPath.rewind()
        progressPath.addArc(bounds, ARC_START_ANGLE, angle)

        // The track covers the remaining 360 - angle and ends where the progress arc begins; for
        // 25 it starts at 0 (right) and sweeps 270 back to the top.
        canvas.drawArc(
            bounds,
            ARC_START_ANGLE - (360f - angle),
            360f - angle,
            false,
            strokePaint
        )

        canvas.drawArc(
            bounds,
            ARC_START_ANGLE,
            angle,
            false,
            progressPaint
        )

        // position of the indicator at the end of the progress path
        val pathMeasure = getPathMeasure()

        // The position at the full length is the arc's end point, where the dot belongs.
        val length = pathMeasure.length

        val returnValue =
            pathMeasure.getPosTan(length, indicatorPos, null)

        // At 100 the full circle ends where it starts, so both cases put the dot at the top of the
        // ring.
        if (!returnValue || progress == 100f) {
            Log.d(tag, "progress => $progress - returnValue => $returnValue")

            // fall back to the start point of the arc
            progressPath.reset()
            // Any non-empty arc from 270 works here, since only its point at distance 0 is read.
            progressPath.addArc(bounds, ARC_START_ANGLE, 90f)

            PathMeasure(progressPath, false)
                .getPosTan(0f, indicatorPos, null)
        }

        canvas.drawCircle(
            indicatorPos[0],
            indicatorPos[1],
            indicatorRadius.toFloat(),
            indicatorPaint
        )
    }

    /**
     * This must run after onDraw has refilled progressPath, because a new measure is built from
     * the path as it is at that moment.
     */
    private fun getPathMeasure() = measureCache.getOrPut(progress) {
        PathMeasure(progressPath, false)
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Picks a square side from the two specs, then insets the arc bounds so the stroke and the
        // dot stay inside the view.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val tmpW = when (widthMode) {
            MeasureSpec.AT_MOST -> min(defaultWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> defaultWidth
        }

        val tmpH = when (heightMode) {
            MeasureSpec.AT_MOST -> min(widthSize, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> defaultHeight
        }

        Log.d(tag, "widthSize: $widthSize & tmpWidth: $tmpW - " + "heightSize: $heightSize & tmpHeight: $tmpH")

        // keep room for the stroke and the indicator around the arc
        val inset = strokeWidth + indicatorRadius

        // Example: width EXACTLY 600 with height AT_MOST 800 gives tmpW 600 and tmpH 600, so the
        // side is 600.
        val certainSize = min(tmpW, tmpH)

        val tl = 0f + inset

        // With a 10 px stroke and a 16 px radius, the inset is 26, so a 600 side gives bounds
        // (26,26)-(574,574).
        val br = certainSize - inset.toFloat()

        bounds.set(tl, tl, br, br)

        outerPath.reset()
        outerPath.addArc(bounds, 270f, 360f)
        setMeasuredDimension(certainSize, certainSize)
    }

    fun setIndicatorColor(mAccentColor: Int) {
        indicatorPaint.color = mAccentColor
        invalidate()
    }

    /**
     * Uses one color for both the progress arc and the indicator dot.
     */
    fun setProgressColor(mPrimaryColor: Int) {
        setStrokeColor(mPrimaryColor)
        setIndicatorColor(mPrimaryColor)
    }

    fun setStrokeBgcolor(mSecondaryColor: Int) {
        // Replaces the color's own alpha with 50 of 255; the strokeBgColor field keeps its old
        // value.
        strokePaint.color = ColorUtils.setAlphaComponent(mSecondaryColor, 50)

        invalidate()
    }

    /**
     * Colors the progress arc (progressPaint); the track color comes from setStrokeBgcolor.
     */
    fun setStrokeColor(mSecondaryColor: Int) {
        progressPaint.color = mSecondaryColor
        invalidate()
    }

    /**
     * Passes a normal finish on to end, and on cancel strips the animator of its listeners.
     */
    private open class AnimationEndListener(
        val end: () -> Unit
    ) : AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator?) {
            // A cancelled ValueAnimator still reports onAnimationEnd afterwards; clearing the
            // listeners here stops end from running for that animation.
            animation?.removeAllListeners()

            super.onAnimationCancel(animation)
        }

        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)

            end.invoke()
        }
    }

    companion object {
        /**
         * Canvas angles grow clockwise from the positive x axis, so 270 is the top of the circle.
         */
        private const val ARC_START_ANGLE = 270f
    }
}
