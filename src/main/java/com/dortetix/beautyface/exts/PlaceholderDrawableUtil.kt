package com.dortetix.beautyface.exts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.dortetix.resource.R

/**
 * Draws a placeholder into a new ARGB bitmap of the requested pixel size. It first fills a rounded
 * rectangle with backgroundColor, then decodes a video or picture icon from resources, scales it
 * to a fixed dp size and centers it. The result is a BitmapDrawable. Each call decodes the icon
 * again and allocates a fresh bitmap; nothing is cached between calls.
 */
object PlaceholderDrawableUtil {

    /**
     * 创建带圆角背景 + 居中图标的占位图 Drawable
     *
     * @param context 上下文
     * @param isVideo 是否为视频
     * @param widthPx 宽度（像素）
     * @param heightPx 高度（像素）
     * @param backgroundColor 背景颜色
     * @param cornerRadiusDp 圆角大小（dp）
     */
    fun createRoundedPlaceholder(
        context: Context,
        isVideo: Boolean = false,
        widthPx: Int,
        heightPx: Int,
        backgroundColor: Int = Color.parseColor("#F7F8FA"),
        cornerRadiusDp: Float = 5f
    ): Drawable {
        val resources = context.resources
        // Density converts dp to px: 5dp corners at density 2 give a 10px radius.
        val density = resources.displayMetrics.density

        // 资源与尺寸
        val iconRes: Int
        val iconWidthDp: Float
        val iconHeightDp: Float

        if (isVideo) {
            iconRes = R.mipmap.sy_ico_sp_k
            iconWidthDp = 64f
            iconHeightDp = 64f
        } else {
            iconRes = R.mipmap.sy_ico_pic_k
            iconWidthDp = 54f
            iconHeightDp = 41f
        }

        val cornerRadiusPx = cornerRadiusDp * density
        val iconWidthPx = (iconWidthDp * density).toInt()
        val iconHeightPx = (iconHeightDp * density).toInt()

        // 创建位图与画布
        val bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 画圆角背景
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = backgroundColor
        }
        val rectF = RectF(0f, 0f, widthPx.toFloat(), heightPx.toFloat())
        canvas.drawRoundRect(rectF, cornerRadiusPx, cornerRadiusPx, bgPaint)

        // 加载并绘制图标
        val originalBitmap = BitmapFactory.decodeResource(resources, iconRes)
        // The icon is scaled to its dp size whatever the resource's own pixel size is, with
        // filtering on.
        val scaledIcon = Bitmap.createScaledBitmap(originalBitmap, iconWidthPx, iconHeightPx, true)

        // Integer halving centers the icon: at density 2, a 300x200 bitmap with the 108x82 picture
        // icon places it at (96, 59). An icon larger than the bitmap gets a negative offset and is
        // clipped.
        val iconLeft = ((widthPx - iconWidthPx) / 2).toFloat()
        val iconTop = ((heightPx - iconHeightPx) / 2).toFloat()
        canvas.drawBitmap(scaledIcon, iconLeft, iconTop, null)

        return BitmapDrawable(resources, bitmap)
    }
}
