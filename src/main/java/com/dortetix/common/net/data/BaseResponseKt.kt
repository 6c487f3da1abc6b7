/*
 * Validates API responses before callers touch their data, throwing a Throwable whose cause is an
 * ApiException with the server code and message. When a response reports an expired token, stored
 * user info is cleared and the login screen is opened through jumpLogin before the throw.
 */
package com.dortetix.common.net.data

import com.alibaba.android.arouter.launcher.ARouter
import com.dortetix.base.utils.AccountUtils
import com.dortetix.common.net.ApiException

fun <T> BaseResponse<T>.checkData(): BaseResponse<T> {
    if (!isSuccess) {
        if (isTokenExpired) {
            AccountUtils.clearUserInfo()
            jumpLogin()
            throw Throwable("登录失效，请重新登录", ApiException(code, "登录失效，请重新登录"))
        } else {
            throw Throwable(msg, ApiException(code, msg))
        }
    }
    return this
}

fun <T> BaseResponse<T>.checkDataNot401(): BaseResponse<T> {
    // A 401 failure is returned unchanged so the caller can handle it; every other failure throws
    // as in checkData.
    if (!isSuccess && code != 401) {
        if (isTokenExpired) {
            AccountUtils.clearUserInfo()
            jumpLogin()
            throw Throwable("登录失效，请重新登录", ApiException(code, "登录失效，请重新登录"))
        } else {
            throw Throwable(msg, ApiException(code, msg))
        }
    }
    return this
}
fun <T> BaseResponse<T>.checkDataNotPay(): BaseResponse<T> {

    if (!isSuccess&&code!=401) {
        if (isTokenExpired) {
            AccountUtils.clearUserInfo()
            jumpLogin()
            throw Throwable("登录失效，请重新登录", ApiException(code, "登录失效，请重新登录"))
        } else {
            // Code 40021 opens the member center first, then still throws.
            if (code==40021){
                ARouter.getInstance().build("/app/MemberCenterActivity").navigation()
            }
            throw Throwable(msg, ApiException(code, msg))
        }
    }

    return this
}

private var mLastTime = 0L
fun jumpLogin(){
    val timeMillis = System.currentTimeMillis()
    // Debounce repeated login redirects within one second
    if (timeMillis - mLastTime > 1000) {
        mLastTime = timeMillis
        ARouter.getInstance().build("/app/OneLoginActivity").navigation()
    }
}
