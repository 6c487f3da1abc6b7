/*
 * Lets one global listener replace the behaviour of every method marked with CustomIntercept, and
 * that listener decides whether proceed runs at all.
 */
package com.dortetix.beautyface.aop.cut

import com.dortetix.beautyface.aop.annotations.CustomIntercept
import com.dortetix.beautyface.aop.utils.AndroidAop
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut

/**
 * Hands the call to AndroidAop.onCustomInterceptListener when set; otherwise runs the method.
 */
class CustomInterceptCut : BasePointCut<CustomIntercept> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: CustomIntercept): Any? {
        val listener = AndroidAop.onCustomInterceptListener ?: return joinPoint.proceed()
        // Whatever the listener returns becomes the method's result.
        return listener.invoke(joinPoint, anno)
    }
}
