/*
 * Base for decoded responses: it keeps code, messages and payload, and each subclass decides what
 * counts as success.
 */
package com.dortetix.common.net

abstract class HttpResponse<T>(code: String, msg: String?, desc: String?, data: T) {
    abstract fun isSuccess(): Boolean
    val code: String
    val msg: String?
    val desc: String?
    val content: T

    init {
        this.code = code
        this.msg = msg
        this.desc = desc
        content = data
    }
}
