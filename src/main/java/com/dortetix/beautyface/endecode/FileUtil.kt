package com.dortetix.beautyface.endecode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.FaceDetector
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortetix.beautyface.net.glide.GlideApp
import java.io.File

object FileUtil {

    /**
     * Loads [url] at [width] x [height] px with rounded corners of [radius] px; [onReady] gets the
     * drawable once it is loaded.
     */
    fun loadRoundedDrawable(
        context: Context,
        url: String,
        radius: Float,
        width: Int,
        height: Int,
        onReady: (Drawable) -> Unit
    ) {
        // CenterCrop runs before the rounding, so the corners are cut on the cropped override
        // size, and all four get the same radius.
        GlideApp.with(context)
            .load(url)
            .transform(CenterCrop(), GranularRoundedCorners(radius, radius, radius, radius))
            .override(width, height)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onReady(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Looks for a face in the image file (android.media.FaceDetector on an RGB_565 bitmap with an
     * even width): [onFace] when one is found, else [onNoFace].
     */
    fun detectFaceFromFile(
        context: Context,
        imageFile: File,
        onNoFace: () -> Unit = {},
        onFace: () -> Unit
    ) {
        // FaceDetector only accepts RGB_565 bitmaps; inPreferredConfig is only a hint, hence the
        // check below.
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }
        var bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
        // An unreadable file counts as no face.
        if (bitmap == null) {
            onNoFace()
            return
        }
        if (bitmap.config != Bitmap.Config.RGB_565) {
            bitmap = bitmap.copy(Bitmap.Config.RGB_565, false)
        }
        // FaceDetector needs an even width, so one column is dropped: an image 1001 px wide
        // becomes 1000.
        if (bitmap.width % 2 != 0) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width - 1, bitmap.height)
        }
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        val found = FaceDetector(bitmap.width, bitmap.height, 1).findFaces(bitmap, faces)
        if (found > 0) onFace() else onNoFace()
    }

    /**
     * Width and height of the image in the file, or null when it can't be read.
     */
    fun getImageSizeFromFile(file: File): Pair<Int, Int>? {
        // Reads only the header; decodeFile returns null and fills outWidth and outHeight, which
        // stay -1 when the file can't be decoded.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return Pair(options.outWidth, options.outHeight)
    }

    /**
     * "/a/b/photo.jpg" -> "photo".
     */
    fun extractFileNameWithoutExtension(path: String): String {
        // Without '/' the whole path is kept, and without '.' the whole name: "a.tar.gz" becomes
        // "a.tar".
        return path.substringAfterLast('/').substringBeforeLast('.')
    }
}
