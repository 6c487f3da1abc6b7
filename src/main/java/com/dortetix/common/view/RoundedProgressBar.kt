/*
 * Draws a horizontal progress bar as two rounded rectangles, a full-width background and a
 * foreground whose width is the fraction progress/max of the view's width. The init block reads
 * optional XML attributes over the defaults and fixes both paint colours once. The setters change
 * progress or max and request a redraw, and onDraw recomputes the fraction from these fields on
 * each pass.
 */
package com.dortetix.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dortetix.common.R

class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progressValue = 0
    private var maxValue = 100

    private var bgColor = Color.parseColor("#FFFFFF")
    private var progressColor = Color.parseColor("#121212")

    /**
     * Both sizes start in dp converted to whole pixels; XML dimensions replace them when given.
     */
    private var cornerRadius = dpToPx(26f)
    private var barHeight = dpToPx(6f)

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedProgressBar)

            progressValue = ta.getInt(R.styleable.RoundedProgressBar_progress, 0)
            maxValue = ta.getInt(R.styleable.RoundedProgressBar_max, 100)

            bgColor = ta.getColor(R.styleable.RoundedProgressBar_backgroundColor, bgColor)
            progressColor = ta.getColor(R.styleable.RoundedProgressBar_color, progressColor)

            cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundedProgressBar_cornerRadius, cornerRadius)
            barHeight = ta.getDimensionPixelSize(R.styleable.RoundedProgressBar_barHeight, barHeight)

            ta.recycle()
        }

        bgPaint.color = bgColor
        fgPaint.color = progressColor
    }

    /**
     * Width is taken from the spec size whatever its mode, while height is always barHeight and
     * ignores the parent's height constraint.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = barHeight
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // Dividing by at least 1 avoids division by zero; e.g. progress 30 and max 120 give 0.25,
        // so on a 400px-wide view the foreground is 100px wide.
        val progressRatio = progressValue.toFloat() / maxValue.coerceAtLeast(1)

        val w = width.toFloat()
        val h = height.toFloat()

        // 背景
        val bgRect = RectF(0f, 0f, w, h)
        canvas.drawRoundRect(bgRect, cornerRadius.toFloat(), cornerRadius.toFloat(), bgPaint)

        // 前景（进度）
        val fgRect = RectF(0f, 0f, w * progressRatio, h)
        canvas.drawRoundRect(fgRect, cornerRadius.toFloat(), cornerRadius.toFloat(), fgPaint)
    }

    fun setProgress(value: Int) {
        // Out-of-range input is clamped, so setProgress(150) with max 100 stores 100 and
        // setProgress(-5) stores 0.
        progressValue = value.coerceIn(0, maxValue)
        invalidate()
    }

    fun setProgressAnimated(to: Int, duration: Long = 500) {
        // The animation starts from the currently stored progress, and each frame writes the
        // animated value back into progressValue before redrawing.
        val animator = ValueAnimator.ofInt(progressValue, to.coerceIn(0, maxValue))
        animator.duration = duration
        animator.addUpdateListener {
            progressValue = it.animatedValue as Int
            invalidate()
        }
        animator.start()
    }

    fun setMax(value: Int) {
        // Only the maximum changes here; the stored progress keeps its value.
        maxValue = value.coerceAtLeast(1)
        invalidate()
    }

    fun getProgress(): Int = progressValue

    fun getMax(): Int = maxValue

    /**
     * The result is truncated to an Int rather than rounded.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
}
