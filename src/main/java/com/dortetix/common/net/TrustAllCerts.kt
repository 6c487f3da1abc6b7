/*
 * Supplies an X509TrustManager, a HostnameVerifier and an SSLSocketFactory that all defer to the
 * platform defaults. Client and server certificate checks and the accepted issuers come from a
 * lazily built system trust manager. Hostnames are checked by HttpsURLConnection's default
 * verifier. createSSLSocketFactory wraps this trust manager in a TLS SSLContext.
 */
package com.dortetix.common.net

import android.annotation.SuppressLint

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
class TrustAllCerts : X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(x509Certificates: Array<X509Certificate>?, authType: String?) {
        platformTrustManager.checkClientTrusted(x509Certificates, authType)
    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(x509Certificates: Array<X509Certificate>?, authType: String?) {
        // A null chain fails here with an IllegalArgumentException before reaching the platform
        // check.
        require(x509Certificates != null) { "  Check Server x509Certificates is null" }
        platformTrustManager.checkServerTrusted(x509Certificates, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        // The platform issuers are copied into a new array.
        return arrayOf<X509Certificate?>(*platformTrustManager.acceptedIssuers)
    }

    // 使用系统默认的 HostnameVerifier 校验
    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String, session: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    companion object {
        /**
         * Built on first use and then shared by all instances.
         */
        private val platformTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init(null as KeyStore?)
            // Throws NoSuchElementException if the factory offers no X509TrustManager.
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

        // 使用系统默认的证书校验
        fun createSSLSocketFactory(): SSLSocketFactory? {
            // Stays null if getting or initializing the TLS context throws, because the exception
            // is swallowed and callers receive null.
            var ssfFactory: SSLSocketFactory? = null
            try {
                val sslContext = SSLContext.getInstance("TLS")
                val trustAllManager = TrustAllCerts()
                sslContext.init(null, arrayOf<TrustManager>(trustAllManager), SecureRandom())
                ssfFactory = sslContext.socketFactory
            } catch (ignored: Exception) {
            }
            return ssfFactory
        }
    }
}
