/*
 * Picks the base URL that Retrofit clients are built against. The debug flag in AppConfig chooses
 * between the test and release host, and a numeric host type selects between that host and a
 * second fixed host.
 */
package com.dortetix.common.net

import com.dortetix.common.other.AppConfig

class BaseUrlConstants {
    companion object {
        private const val baseUrl1_debug = "https://api-test.example/"
        private const val baseUrl1 = "https://api.example/"
        private const val baseUrl2 = "https://cx.shouji.360.cn/"

        /**
         * This is a getter, so the debug flag is read on every access rather than once.
         */
        private val baseUrl: String
            get() = if (AppConfig.isDebug()) baseUrl1_debug else baseUrl1

        fun getHost(host: Int?): String {
            // A non-null "beautyface.host" system property overrides every host type. Otherwise
            // null, 1 and any unknown number give baseUrl, and only 2 gives baseUrl2.
            System.getProperty("beautyface.host")?.let { return it }
            return when (host == null) {
                true -> baseUrl
                else -> {
                    when (host) {
                        1 -> baseUrl
                        2 -> baseUrl2
                        else -> baseUrl
                    }
                }
            }
        }
    }

}
