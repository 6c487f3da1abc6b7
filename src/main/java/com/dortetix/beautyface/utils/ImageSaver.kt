/*
 * Saves a network image into the device's shared image collection, and later finds and opens it by
 * its display name. saveImg and saveImageToGallery get a file name from the URL with
 * getFileNameFromUrl, let Glide load the full bitmap, and pass it to saveBitmap, which inserts a
 * MediaStore row and writes JPEG bytes into it. The caller's action receives the result from the
 * Glide callback. openImg and isLocalVideoCached use the same name derivation and query MediaStore
 * by DISPLAY_NAME, so a lookup matches only when the URL yields the same name it had at save time.
 */
package com.dortetix.beautyface.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.net.glide.GlideApp

import java.net.URLDecoder

import timber.log.Timber

object ImageSaver {

    /**
     * 保存网络图片到相册
     * @param context 上下文
     * @param imageUrl 网络图片地址
     * @param folderName 保存的文件夹名称
     */
    fun saveImageToGallery(
        context: Context,
        imageUrl: Any,
        folderName: String = "MyApp",
        action: (success: Boolean) -> Unit
    ) {
        // The name is worked out before loading so that the saved row uses it as its DISPLAY_NAME,
        // the same value the lookup methods search for.
        val fileName = getFileNameFromUrl(imageUrl.toString())
        // A CustomTarget built with no size loads the bitmap at its original size; action runs
        // later from Glide's callback, not before this method returns.
        GlideApp.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(context, resource, folderName, fileName, action)
                }

                // A failed load reports false, like a failed insert.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    action.invoke(false)
                }

                // Nothing needs releasing here, because the bitmap goes straight to saveBitmap and
                // is never kept.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun openImg(context: Context, imageUrl: String?) {
        // A null or empty URL only shows a toast; a name not found in MediaStore does nothing and
        // shows no toast.
        if (!imageUrl.isNullOrEmpty()) {
            val fileName = getFileNameFromUrl(imageUrl)
            if (isImageSaved(context, fileName)) {
                showToast("图片已保存，正在打开查看")
                // The toast appears before the lookup, so if no row gives an ID the user sees it
                // but no viewer opens.
                findImageUriByFileName(context, fileName)?.let { uri ->
                    openImageWithSystemViewer(context, uri)
                }
            }
        } else {
            showToast("图片不存在")
        }
    }

    @Permissions(value = ["android.permission.WRITE_EXTERNAL_STORAGE"], titleName = "保存到相册")
    fun saveImg(context: Context, imageUrl: String?, action: (success: Boolean) -> Unit) {
        if (!imageUrl.isNullOrEmpty()) {
            // On Android Q and above the image lands in DCIM/beautyImg; older versions do not use
            // the folder name.
            saveImageToGallery(context, imageUrl, "beautyImg", action)
        } else {
            showToast("图片不存在")
        }
    }


    private fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        folderName: String,
        fileName: String,
        action: (success: Boolean) -> Unit
    ) {
        // The output is always JPEG at quality 100, whatever the source format was, which matches
        // the MIME type set below.
        val compressFormat = Bitmap.CompressFormat.JPEG
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH and IS_PENDING exist only from Android Q; IS_PENDING 1 keeps the row
            // hidden from other apps while its bytes are written.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DCIM}/$folderName"
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        // insert returns null when the provider refuses the row, and that case reports false to
        // action.
        val uri: Uri? = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )

        if (uri != null) {
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(compressFormat, 100, outputStream)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only IS_PENDING is sent back, so clearing the values stops update from rewriting
                // the name and path; setting it to 0 makes the image visible.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, contentValues, null, null)
            }
            action.invoke(true)
        } else {
            action.invoke(false)
        }
    }

    private fun getFileNameFromUrl(url: String): String {
        // URLDecoder throws on a malformed % escape. The fallback name includes the current time,
        // so each call gives a different name and a later lookup for that URL will not match it.
        return try {
            // Example: a URL ending in /img/photo%20one.jpg?w=1 loses its query, decodes to
            // /img/photo one.jpg and yields photo one.jpg.
            val decodedUrl = URLDecoder.decode(url.substringBefore('?'), "UTF-8") // 去掉查询参数并解码
            decodedUrl.substringAfterLast('/') // 获取路径的最后一部分作为文件名
        } catch (e: Exception) {
            "IMG_${System.currentTimeMillis()}.jpg" // fallback 文件名
        }
    }

    fun isLocalVideoCached(context: Context, imageUrl: String): Boolean {
        // Uses the same check as openImg: whether an image with this URL's derived name exists in
        // MediaStore.
        val fileName = getFileNameFromUrl(imageUrl)
        Timber.e("dev-----文件名"+fileName)
        return isImageSaved(context, fileName)
    }


    /**
     * Matches DISPLAY_NAME across all external images, in any folder and from any app, so an
     * unrelated file with the same name also counts.
     */
    private fun isImageSaved(context: Context, fileName: String): Boolean {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
        val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(fileName)

        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        // A null cursor, which query can return, counts as not saved.
        return cursor?.use {
            it.count > 0
        } ?: false
    }

    /**
     * If several rows share the name, the first row returned wins, because no sort order is given.
     */
    private fun findImageUriByFileName(context: Context, fileName: String): Uri? {
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = "${MediaStore.Images.Media.DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(fileName)

        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            }
        }
        return null
    }

    private fun openImageWithSystemViewer(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "image/*")
            // NEW_TASK lets a non-Activity context start the viewer, and the read grant lets the
            // viewer open the content URI.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
