/*
 * Runs a device activation step followed by a one-time login report: implementers supply the
 * network check, header, token and the actual requests, and the default methods decide when to
 * call them. All state lives in the companion object, so every implementer shares it for the life
 * of the process. postActivationRequest leads to postActivation. postActivationRequestSuccess
 * persists activation through HawkManager and triggers deviceLogin, while
 * postActivationRequestFail clears the flag so a later request tries again.
 */
package com.dortetix.base.bean

import com.dortetix.base.utils.HawkManager

interface DataReportInterface {
    fun postActivation()
    fun checkNet(): Boolean
    fun getToken(): String?
    fun getHeader(): String?
    fun getOaid(): String?
    fun deviceLogin()
    fun postLoginReport()

    /**
     *  检查 postActivation 中的 header
     */
    fun checkHeader() {
        val header = getHeader()
        // Each check throws instead of returning false, so a bad header stops the caller; every
        // key test below is a plain substring match on the whole header string.
        if (header.isNullOrEmpty()) throw Exception("header为空，请检查代码")

        val headerList = header.split("&")
        if (!header.contains("platform")) throw Exception("header异常，请检查platform")
        if (!header.contains("app_name")) throw Exception("header异常，请检查  app_name")
        if (!header.contains("app_version")) throw Exception("header异常，请检查  app_version   ")
        if (!header.contains("android_id")) throw Exception("header异常，请检查  android_id")
        if (!header.contains("device_id")) throw Exception("header异常，请检查  device_id")
        if (!header.contains("appid")) throw Exception("header异常，请检查  appid")
        if (!header.contains("bundle_id")) throw Exception("header异常，请检查  bundle_id")
        if (!header.contains("channel")) throw Exception("header异常，请检查  channel")
        if (!header.contains("imei")) throw Exception("header异常，请检查  imei")
        if (!header.contains("md5_imei")) throw Exception("header异常，请检查  md5_imei")
        if (!header.contains("sn")) throw Exception("header异常，请检查  sn")
        if (!header.contains("os")) throw Exception("header异常，请检查  os")
        if (!header.contains("os_version")) throw Exception("header异常，请检查  os_version")
        if (!header.contains("device_model")) throw Exception("header异常，请检查  device_model")
        if (!header.contains("device_brand")) throw Exception("header异常，请检查  device_brand")
        if (!header.contains("build")) throw Exception("header异常，请检查  build")
        if (!header.contains("oaid")) throw Exception("header异常，请检查  oaid")

        // oaid为空忽略
        headerList.forEach {
            if (it.contains("oaid")) {
                if (it.length < 41) {
                }
            } else if (it.contains("device_id")) {
                // The length counts the whole entry, key included, so with a prefix such as
                // device_id= (10 characters) the value needs at least 2 characters; entries
                // containing oaid never reach this check.
                if (it.length < 12) {
                    throw Exception("header异常，请检查  device_id:$it")
                }
            }
        }
    }

    fun postActivationRequest() {
        // A persisted activation skips the request and replays the success path, which runs
        // deviceLogin only if this process has not already marked success.
        if (HawkManager.getActivation()) {
            activationCount = 0
            postActivationRequestSuccess()
            return
        }

        // 是否激活过
        if (postActivationRequestSuccess == true) {
            return
        }
        activationCount = 0
        deviceLoginCont = 0
        loginReport = false

        if (checkNet()) {
            postActivation()
        } else {
            postActivationRequestFail()
        }
    }

    fun postActivationRequestFail() {
        postActivationRequestSuccess = false
    }

    fun postActivationRequestSuccess() {
        // This guard means counting, persisting and deviceLogin happen once per process, until
        // postActivationRequestFail clears the flag.
        if (postActivationRequestSuccess != true) {
            postActivationRequestSuccess = true
            activationCount += 1
            HawkManager.setActivation()
            deviceLogin()
        }
    }

    fun postLoginReportRequest() {
        val token = getToken()
        // The report needs a token and is skipped once postLoginReportRequestSuccess has set
        // loginReport; postActivationRequest clears that flag again.
        if (token.isNullOrEmpty()) return
        if (loginReport) return
        postLoginReport()
    }

    fun postLoginReportRequestSuccess() {
        loginReport = true
    }

    companion object {
        /**
         * Null compares unequal to true, so it counts as not activated.
         */
        var postActivationRequestSuccess: Boolean? = false // 是否激活过
        var loginReport: Boolean = false // 是否上报过
        var activationCount: Int = 0
        var deviceLoginCont: Int = 0
        var lastActivationTime: Long = 0L
        var lastLoginTime: Long = 0L
    }
}
