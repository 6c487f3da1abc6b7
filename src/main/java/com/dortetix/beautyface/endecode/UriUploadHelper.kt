package com.dortetix.beautyface.endecode

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

object UriUploadHelper {

    /**
     * Copies the content behind [uri] into the cache dir and returns the copy, or null when it
     * can't be read.
     */
    fun getUploadFileFromUri(context: Context, uri: Uri): File? {
        // An exception from openInputStream and a null stream both give null.
        val input = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull() ?: return null
        val file = File(context.cacheDir, "upload_" + System.currentTimeMillis() + "." + (getFileExtension(context, uri) ?: "jpeg"))
        // Both streams close even when the copy throws; that IOException is not caught here.
        input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
        return file
    }

    /**
     * The file extension from the content type, or from the uri's path; null when neither has one.
     */
    fun getFileExtension(context: Context, uri: Uri): String? {
        val type = context.contentResolver.getType(uri)
        val extension = if (type != null) {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        } else {
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        }
        // getFileExtensionFromUrl gives an empty string when there is no extension, and that
        // becomes null.
        return extension?.takeIf { it.isNotEmpty() }
    }
}
