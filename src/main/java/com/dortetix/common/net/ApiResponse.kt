/*
 * Treats a response as successful only when its code equals "000".
 */
package com.dortetix.common.net

class ApiResponse<T>(code: String, msg: String, desc: String, data: T) : HttpResponse<T>(code, msg, desc, data) {
    override fun isSuccess(): Boolean {
        return "000" == code
    }

}
