/*
 * Adds two headers to each outgoing OkHttp request: Xxmy-Agent holds the sorted string from
 * HttpConfig.getHeader, and sign is derived from that string and the request path. The header
 * string is built once per request, so the logged signature and the sent one share the same
 * timestamp.
 */
package com.dortetix.common.net.interceptor

import android.os.Build
import com.dortetix.base.utils.Md5Util
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class HttpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //获取request
        val request = chain.request()
        //从request中获取原有的requestBuilder
        val builder = request.newBuilder()
        // The leading slash is dropped, so /user/info is signed as user/info.
        val path = request.url().encodedPath().replaceFirst("/","")
        builder.method(request.method(),request.body())
        val head = HttpConfig.getHeader()
        Timber.e("chy-sign:" + sign(head, path))
        try {
            builder
                .addHeader("Xxmy-Agent", head)
                .addHeader("sign", sign(head, path))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return chain.proceed(builder.build())

    }

    /**
     * 获取系统版本
     * @return 系统版本
     */
    private fun getSystemVersion(): String {
        val sver = Build.VERSION.RELEASE
        return if (null != sver && sver.contains(".")) {
            sver.substring(0, sver.indexOf("."))
        } else sver ?: ""
    }

    fun  sign(header: String, url: String): String {
        // The signature applies MD5 twice to the header, a fixed string and the path, concatenated
        // in that order.
        return  Md5Util.md5(
            Md5Util.md5(header + "<SIGN_SECRET>" + url))
    }
}
