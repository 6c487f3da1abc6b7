/*
 * Serves as the around-advice for methods marked with CheckNetwork. It reads connectivity through
 * the application context, then defers to the global listener, proceeds, or drops the call with an
 * optional toast. A value from the listener or from proceed goes straight back to the caller.
 */
package com.dortetix.beautyface.aop.cut

import android.net.ConnectivityManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dortetix.beautyface.AppApplication
import com.dortetix.beautyface.aop.annotations.CheckNetwork
import com.dortetix.beautyface.aop.utils.AndroidAop
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.hjq.toast.ToastUtils

/**
 * Hands the decision to AndroidAop.onCheckNetworkListener when set; otherwise runs the method with a
 * network and toasts toastText without one.
 */
class CheckNetworkCut : BasePointCut<CheckNetwork> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: CheckNetwork): Any? {
        val context = AppApplication.context
        val manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        // False when the service is missing or there is no active network, so both cases count as
        // offline.
        val available = manager?.activeNetworkInfo?.isConnected == true
        val listener = AndroidAop.onCheckNetworkListener
        if (listener != null) {
            return listener.invoke(joinPoint, anno, available)
        }
        if (available) {
            return joinPoint.proceed()
        }
        if (anno.toastText.isNotEmpty()) {
            val toastListener = AndroidAop.onToastListener
            if (toastListener != null) {
                toastListener.onToast(context, anno.toastText, Toast.LENGTH_SHORT)
            } else {
                ToastUtils.show(anno.toastText)
            }
        }
        // A skipped method yields null, so any declared return value reaches the caller as null.
        return null
    }
}
