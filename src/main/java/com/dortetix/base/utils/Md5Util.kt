package com.dortetix.base.utils

import java.security.MessageDigest

object Md5Util {

    /**
     * Returns "" for null input, else the 32 lowercase hex chars of the MD5 of the UTF-8 bytes
     * (the same result as CommonUtil.md5).
     */
    fun md5(string: String?): String {
        if (string == null) {
            return ""
        }
        val bytes = MessageDigest.getInstance("MD5").digest(string.toByteArray(Charsets.UTF_8))
        // Masking with 0xff makes negative bytes print as two hex digits; for example, -1 prints
        // as "ff".
        return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
