/*
 * Process-wide hook points. Each cut reads the matching property at call time, so setting or
 * clearing one changes behaviour for every later call.
 */
package com.dortetix.beautyface.aop.utils

import com.dortetix.beautyface.aop.listeners.OnCheckNetworkListener
import com.dortetix.beautyface.aop.listeners.OnCustomInterceptListener
import com.dortetix.beautyface.aop.listeners.OnRequestPermissionListener
import com.dortetix.beautyface.aop.listeners.OnThrowableListener
import com.dortetix.beautyface.aop.listeners.OnToastListener

/**
 * Listeners the cuts consult; none is set by default.
 */
object AndroidAop {
    var onThrowableListener: OnThrowableListener? = null
    var onCheckNetworkListener: OnCheckNetworkListener? = null
    var onCustomInterceptListener: OnCustomInterceptListener? = null
    /**
     * Read by CheckNetworkCut in place of the default ToastUtils toast.
     */
    var onToastListener: OnToastListener? = null
    var onRequestPermissionListener: OnRequestPermissionListener? = null
}
