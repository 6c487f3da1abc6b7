package com.dortetix.common.net.data

/**
 * The envelope of every API response: code, msg and the payload data.
 * 200 is success; 401 means the login token has expired.
 */
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = code == 200

    val isTokenExpired: Boolean
        get() = code == 401
}

/** Plain-call forms of the checks in BaseResponseKt.kt. */
fun <T> checkData(response: BaseResponse<T>): BaseResponse<T> = response.checkData()

fun <T> checkDataNot401(response: BaseResponse<T>): BaseResponse<T> = response.checkDataNot401()
