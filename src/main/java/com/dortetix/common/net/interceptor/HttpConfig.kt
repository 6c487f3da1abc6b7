/*
 * Builds the client descriptor string sent on each request passing through HttpInterceptor. App,
 * channel, device and network fields are joined as key=value pairs, the token is added only when
 * one is stored, and the Unix time in seconds is appended. The pairs are then sorted and rejoined,
 * so the interceptor signs exactly the text it sends, and the result changes every second.
 */
package com.dortetix.common.net.interceptor

import android.os.Build
import com.dortetix.base.BaseApp
import com.dortetix.base.utils.AccountUtils
import com.dortetix.base.utils.AppUtils
import com.dortetix.base.utils.Md5Util
import com.dortetix.base.utils.NetworkUtil
import com.dortetix.common.utils.CommonUtil
import java.util.Collections

object HttpConfig {
    private val ANDROID_OS_CODE = "1"
    private val ANDROID_BUNDLE_ID = "com.dortetix.beautyface"
    private val ANDROID_APP_ID = "1"

    fun getHeader(): String {
        val imei = CommonUtil.getIMEI(BaseApp.context)
        val sb = StringBuffer()
        sb.append("platform=Android")
        sb.append("&app_version=" + (AppUtils.getVersionName(BaseApp.context) ?: ""))
        sb.append("&channel=" + CommonUtil.getChannelName(BaseApp.context))
        sb.append("&device_id=" + AppUtils.getMachineCode(BaseApp.context))
        sb.append("&sn=" + "sn")
        sb.append("&os=" + ANDROID_OS_CODE)
        sb.append("&appid=" + ANDROID_APP_ID)
        sb.append("&bundle_id=" + ANDROID_BUNDLE_ID)
        sb.append("&app_name=beautyface")
        sb.append("&imei=" + imei)
        sb.append("&md5_imei=" + Md5Util.md5(imei))
        // getOaid is given an empty callback, so only its returned value is used here.
        sb.append("&oaid=" + AccountUtils.getOaid { })
        sb.append("&android_id=" + AppUtils.getMachineCode(BaseApp.context))
        sb.append("&os_version=" + Build.VERSION.RELEASE)
        sb.append("&device_model=" + Build.MODEL)
        sb.append("&device_brand=" + Build.MANUFACTURER)
        sb.append("&build=06241732")
        sb.append("&net=" + NetworkUtil.getNetworkTypeName(BaseApp.context))
        val token = AccountUtils.getToken()
        if (token != null) {
            sb.append("&token=$token")
        }
        // Seconds, not milliseconds: 12345678 ms becomes 12345.
        sb.append("&time=" + System.currentTimeMillis() / 1000)
        // Parameters are sorted so the signature is computed over a stable order
        val split = sb.split("&").toMutableList()
        // Sorting compares whole key=value strings, so app_name=... comes before app_version=...
        // because 'n' sorts before 'v'.
        Collections.sort(split)
        return split.joinToString("&")
    }
}
