package com.dortetix.beautyface.net

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each request line and the reply status through Timber.
 */
class HttpLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.d("--> ${request.method()} ${request.url()}")
        // If proceed throws, the exception passes on and no reply line is logged.
        val response = chain.proceed(request)
        Timber.d("<-- ${response.code()} ${request.url()}")
        return response
    }
}
