/*
 * Builds Retrofit service proxies and caches one Retrofit per host type in a shared companion map.
 * getInstance hands out one stored RetrofitClient, and its context is kept but not read here.
 * getDefault reuses a cached Retrofit or falls through to create. create resolves the host through
 * BaseUrlConstants, uses the shared Gson for conversion and RxJava2 call adapters, and attaches an
 * OkHttpClient that logs, runs HttpInterceptor and reports events to OkHttpEventListener.
 */
package com.dortetix.common.net

import android.annotation.SuppressLint
import android.content.Context

import com.hjq.gson.factory.GsonFactory
import com.dortetix.common.net.event.OkHttpEventListener
import com.dortetix.common.net.interceptor.HttpInterceptor
import com.dortetix.common.other.AppConfig

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@SuppressLint("Timber")
class RetrofitClient(context: Context?) {
    var context: Context? = null
    /**
     * Escapes stray characters so URLDecoder can decode a log line. A % not followed by two hex
     * digits becomes %25, and + becomes %2B so it is not turned into a space. For example,
     * "a+b%zz" becomes "a%2Bb%25zz", which decodes back to "a+b%zz". If decoding throws, the
     * escaped but undecoded string is returned.
     */
    fun replacer(outBuffer: String): String {
        var ret = outBuffer
        try {
            ret = outBuffer
            ret = ret.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25") // 处理百分号
            ret = ret.replace("\\+".toRegex(), "%2B") // 处理加号
            ret = URLDecoder.decode(ret, "utf-8")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ret
    }

    private fun createOkHttpClient(): OkHttpClient {
        // Lines are printed only in debug builds, so in release the BASIC level output set below
        // is built but dropped.
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            try {
                if (AppConfig.isDebug() && message.isNotEmpty()) {
                    Timber.e("loggingInterceptor======>" + replacer(message))
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                if (AppConfig.isDebug() && message.isNotEmpty()) {
                    Timber.e("loggingInterceptor======" + replacer(message))
                }
            }
        }
        if (AppConfig.isDebug()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        }

        // Connect, write and read timeouts are 15 seconds each, and at most 8 idle connections are
        // kept, each for 10 seconds. The logger is added before HttpInterceptor, so it sees the
        // request before that interceptor changes it.
        return OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIME_OUT.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 10L, TimeUnit.SECONDS))
            .addInterceptor(loggingInterceptor)
            .addInterceptor(HttpInterceptor())
            .eventListenerFactory(OkHttpEventListener.FACTORY)
            .build()
    }

    fun <T> getDefault(interfaceServer: Class<T>?, hostType: Int? = 1): T {
        val retrofit: Retrofit? = sRetrofitManager[hostType]
        // On a cache hit a null interfaceServer fails at the !! with a NullPointerException. On a
        // miss, create throws a RuntimeException instead.
        return if (retrofit == null) create(interfaceServer, hostType) else retrofit.create(interfaceServer!!)
    }

    /**
     * Each call builds a new OkHttpClient, so separate host types do not share a connection pool.
     */
    private fun <T> create(interfaceServer: Class<T>?, hostType: Int? = 1): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(BaseUrlConstants.getHost(hostType))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createOkHttpClient()).build()
        // A null host type is never cached, so each such call builds a fresh Retrofit.
        if (hostType != null) {
            sRetrofitManager[hostType] = retrofit
        }
        // The Retrofit is already cached at this point, even when this check then throws.
        if (interfaceServer == null) {
            throw RuntimeException("The Api InterfaceServer is null!")
        }
        return retrofit.create(interfaceServer)
    }

    companion object {
        private const val DEFAULT_TIME_OUT = 15 // 超时时间 秒
        private var retrofitClient: RetrofitClient? = null
        private val sRetrofitManager: MutableMap<Int?, Retrofit> = HashMap()

        /**
         * The first call's context is kept, and any later context argument is ignored.
         */
        fun getInstance(context: Context?): RetrofitClient {
            if (retrofitClient == null) {
                synchronized(RetrofitClient::class.java) { retrofitClient = RetrofitClient(context) }
            }
            return retrofitClient!!
        }
    }

    init {
        this.context = context
    }
}
