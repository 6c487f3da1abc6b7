package com.dortetix.beautyface.net

import com.dortetix.common.net.BaseUrlConstants
import com.hjq.http.config.IRequestServer

/**
 * EasyHttp's server setting: the app's API host (no request is sent through EasyHttp).
 */
class RequestServer : IRequestServer {
    /**
     * Nothing is cached here; the host is read from BaseUrlConstants on each call.
     */
    override fun getHost(): String = BaseUrlConstants.getHost(null)
}
