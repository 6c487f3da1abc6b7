/*
 * Glide-based ImageView loaders. The first two share a SharedPreferences file, image_size_cache,
 * keyed by url plus _w and _h, that remembers each image's pixel size, so a later call can report
 * the size or lay out the view before the bitmap arrives. loadWithSizeCache may run twice: with no
 * known size it first fetches the bitmap only to measure it, then reposts itself on the view with
 * that size. The last two load straight into the view with center-crop, and loadMediaUrl also
 * takes a video's first frame.
 */
package com.dortetix.beautyface.exts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dortetix.beautyface.R
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.common.utils.UIUtils

/**
 * 带缓存机制的图片加载方法。
 */
fun ImageView.loadImageWithSizeCache(
    url: String,
    cornerRadiusPx: Int = 0,
    onSizeAvailable: ((width: Int, height: Int) -> Unit)? = null
) {
    val context = this.context
    // The cached size is checked before loading so onSizeAvailable can fire at once; it may then
    // fire a second time with the decoded size.
    val sp = context.getSharedPreferences("image_size_cache", Context.MODE_PRIVATE)
    val cachedWidth = sp.getInt("${url}_w", -1)
    val cachedHeight = sp.getInt("${url}_h", -1)

    if (cachedWidth > 0 && cachedHeight > 0) {
        onSizeAvailable?.invoke(cachedWidth, cachedHeight)
    }

    val request = GlideApp.with(context)
        .asBitmap()
        .load(url)
        .placeholder(R.drawable.image_loading_ic)
        .error(R.drawable.image_error_ic)
        .override(Target.SIZE_ORIGINAL)
        .dontAnimate()

    if (cornerRadiusPx > 0) {
        request.transform(RoundedCorners(cornerRadiusPx))
    }

    // A view target: a new load into this view cancels the one before, and the placeholder and the
    // error image show while loading and on failure.
    request.into(object : CustomViewTarget<ImageView, Bitmap>(this) {
        override fun onResourceLoading(placeholder: Drawable?) {
            this@loadImageWithSizeCache.setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            this@loadImageWithSizeCache.setImageDrawable(errorDrawable)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            this@loadImageWithSizeCache.setImageBitmap(resource)

            val widthPx = resource.width
            val heightPx = resource.height

            sp.edit()
                .putInt("${url}_w", widthPx)
                .putInt("${url}_h", heightPx)
                .apply()

            onSizeAvailable?.invoke(widthPx, heightPx)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            this@loadImageWithSizeCache.setImageDrawable(placeholder)
        }
    })
}

/**
 * 通用图片加载方法，自动缓存与等比缩放。
 *
 * @param url             图片或视频地址
 * @param cornerRadiusDp  圆角大小（dp）
 * @param fixedWidthPx    压缩宽度（px）
 * @param imageWidth      图片原始宽度（可选）
 * @param imageHeight     图片原始高度（可选）
 */
fun ImageView.loadWithSizeCache(
    url: String,
    cornerRadiusDp: Int = 0,
    fixedWidthPx: Int = 500,
    imageWidth: Int? = null,
    imageHeight: Int? = null
) {
    val context    = this.context
    val sp         = context.getSharedPreferences("image_size_cache", Context.MODE_PRIVATE)
    val keyW       = "${url}_w"
    val keyH       = "${url}_h"
    // The tag records the URL this view last asked for; the measuring callback compares against it
    // so a view reused for another URL is not overwritten.
    this.tag       = url

    val widthPx: Int
    val heightPx: Int

    // 优先使用传入的真实宽高，并写入缓存
    if (imageWidth != null && imageHeight != null && imageWidth > 0 && imageHeight > 0) {
        widthPx  = imageWidth
        heightPx = imageHeight
        sp.edit().putInt(keyW, widthPx).putInt(keyH, heightPx).apply()
    } else {
        // 从缓存读取；若不存在，异步拉取并存储
        if (sp.contains(keyW) && sp.contains(keyH)) {
            widthPx  = sp.getInt(keyW, -1)
            heightPx = sp.getInt(keyH, -1)
            // A stored size of zero or less ends the call here, and nothing is loaded into the
            // view.
            if (widthPx <= 0 || heightPx <= 0) return
        } else {
            // 异步拉取原始 Bitmap，获取并缓存宽高
            GlideApp.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(object : CustomTarget<Bitmap>() {
                    // This first pass only measures; the bitmap is not shown, and the re-entry
                    // below takes the explicit-size branch unless the view got another URL since.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val w = resource.width
                        val h = resource.height
                        sp.edit().putInt(keyW, w).putInt(keyH, h).apply()
                        // 主线程重试加载
                        this@loadWithSizeCache.post {
                            if (this@loadWithSizeCache.tag == url) this@loadWithSizeCache.loadWithSizeCache(
                                url, cornerRadiusDp, fixedWidthPx, w, h
                            )
                        }
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {
                        this@loadWithSizeCache.setImageDrawable(placeholder)
                    }
                })
            return
        }
    }

    // 根据宽高比计算目标高度
    val targetWidth = fixedWidthPx
    // Height follows the image's aspect ratio at the fixed width, truncated toward zero: a
    // 1000x1500 image at fixedWidthPx 500 gives 500 * 1.5 = 750.
    val targetHeight = (fixedWidthPx * (heightPx.toFloat() / widthPx)).toInt()

    // 更新布局尺寸
    if (layoutParams.width != targetWidth || layoutParams.height != targetHeight) {
        layoutParams.width  = targetWidth
        layoutParams.height = targetHeight
        this.requestLayout()
    }

    // Integer arithmetic on the laid-out width: width 500 with cornerRadiusDp 10 gives 5000 / 172
    // = 29 px, and a cornerRadiusDp of 0 skips the rounding transform.
    val radiusPx = layoutParams.width * cornerRadiusDp / 172

    GlideApp.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .apply {
            if (radiusPx > 0) transform(RoundedCorners(radiusPx))
        }
        .override(fixedWidthPx, targetHeight)
        .into(this)
}


fun ImageView.loadMediaUrl(url: String, @DrawableRes placeholderResId: Int) {
    // 判断是否为视频 URL
    val extension = url.substringBefore('?').lowercase()
    val isVideoUrl = listOf("mp4", "avi", "mov", "webm", "mkv").any { extension.endsWith(".$it") }

    val requestOptions = RequestOptions()
        .transform(CenterCrop())
        .diskCacheStrategy(if (isVideoUrl) DiskCacheStrategy.DATA else DiskCacheStrategy.AUTOMATIC)
        .placeholder(placeholderResId)
        .error(placeholderResId)

    val requestBuilder = GlideApp.with(context)
        .asBitmap()
        .load(url)
        .apply(requestOptions)

    if (isVideoUrl) {
        // 仅对视频 URL 尝试获取第一帧（只有特殊视频会成功）
        requestBuilder.frame(0)
    }

    requestBuilder
        .dontAnimate()
        .into(this)
}

fun ImageView.loadGridImage(url:String = "") {
    // CenterCrop runs before the 5dp corner rounding, so the corners are cut from the already
    // cropped bitmap.
    GlideApp.with(this.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(CenterCrop(), RoundedCorners(UIUtils.dp2px(this.context, 5)))
        .placeholder(R.drawable.image_loading_ic)
        .error(R.drawable.image_error_ic)
        .dontAnimate()
        .into(this)
}
