/*
 * Fills the whole view with a vertical four-color gradient drawn as a rounded rectangle. The
 * shader is rebuilt in onSizeChanged because its end point depends on the height, and onDraw only
 * paints with it.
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

class SplashGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * 0.dp is 0 at any density, so the corners are square. Int.dp multiplies by display density;
     * for example, 8.dp at density 2.0 gives 16f px.
     */
    private val cornerRadius: Float = 0.dp

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs from y=0 to the view height with stops at 0, 0.33, 0.66 and 1. In a 300 px tall
        // view the second color sits near y=99. CLAMP repeats the end colors outside that range.
        val shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_99FE6F_0),
                ContextCompat.getColor(context, R.color.common_color_35F0FF_90),
                ContextCompat.getColor(context, R.color.common_color_0AB9FF_80),
                ContextCompat.getColor(context, R.color.common_color_EFB9F9)
            ),
            floatArrayOf(0f, 0.33f, 0.66f, 1f),
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
    }

    private val Int.dp: Float
        get() = this * context.resources.displayMetrics.density
}
