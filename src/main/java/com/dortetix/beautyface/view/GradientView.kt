/*
 * Draws a rounded rectangle filled with a vertical four-color gradient over the whole view.
 * onSizeChanged builds the shader from the new height, and onDraw only paints the rectangle with
 * that paint, so the fill follows each resize.
 */
package com.dortetix.beautyface.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dortetix.common.R

class GradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Computed once at construction, e.g. density 3.0 gives a 90 px radius on both axes.
     */
    private val cornerRadius = 30.dpToPx()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stops at 0, 0.33, 0.66 and 1 space the four colors evenly from the top edge to the
        // bottom edge.
        val gradient = LinearGradient(
            0f, 0f,
            0f, height.toFloat(),
            intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_C5FF8E),
                ContextCompat.getColor(context, R.color.common_color_A0FEEA),
                ContextCompat.getColor(context, R.color.common_color_99ECF7),
                ContextCompat.getColor(context, R.color.common_color_D9CFFF)
            ),
            floatArrayOf(0f, 0.33f, 0.66f, 1f),  // 渐变颜色比例调整
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            cornerRadius, cornerRadius, paint
        )
    }

    // 将dp转换为px
    private fun Int.dpToPx(): Float {
        return this * context.resources.displayMetrics.density
    }
}
