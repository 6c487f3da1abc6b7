package com.dortetix.base.utils

import android.util.Base64
import java.io.File

object Utils {

    /**
     * The file's bytes as a data URI, e.g. "data:image/png;base64,iVBOR...". The image type comes
     * from the file extension ("jpg" and no extension give "jpeg").
     */
    fun convertImageToBase64WithPrefix(file: File?): String {
        // A null file throws a NullPointerException here. The whole file is read into memory at
        // once.
        val type = file!!.extension.lowercase().let { if (it.isEmpty() || it == "jpg") "jpeg" else it }
        // NO_WRAP keeps the base64 on one line, so there are no line breaks inside the data URI.
        return "data:image/$type;base64," + Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }
}
