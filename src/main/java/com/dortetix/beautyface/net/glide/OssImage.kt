package com.dortetix.beautyface.net.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads [url] at [w] x [h] px and hands the drawable to [onReady]; a failed load calls [onError].
 */
fun ImageView.loadOssImage(url: String, w: Float, h: Float, onError: () -> Unit, onReady: (Drawable) -> Unit) {
    // The request is tied to this view's lifecycle, but the drawable is not set on the view; it
    // only goes to onReady.
    GlideApp.with(this)
        .load(url)
        .override(w.toInt(), h.toInt())
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onReady(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                onError()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
