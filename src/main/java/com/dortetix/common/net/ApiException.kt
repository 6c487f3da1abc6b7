package com.dortetix.common.net

/**
 * A failed response from the server: its code and message.
 */
class ApiException(val code: Int, val msg: String?) : Exception(msg)
