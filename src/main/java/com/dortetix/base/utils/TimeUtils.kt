package com.dortetix.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /** The current time formatted with [pattern], e.g. "yyyyMMddhhmmss". */
    fun getUserDate(pattern: String): String {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }
}
