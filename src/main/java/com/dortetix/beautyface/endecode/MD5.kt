package com.dortetix.beautyface.endecode

import java.security.MessageDigest

object MD5 {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [str].
     */
    fun getMD5Str(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        // Each byte gives two hex digits, so the result is always 32 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
