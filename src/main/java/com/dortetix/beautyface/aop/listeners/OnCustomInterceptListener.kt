/*
 * Single-method callback that receives an intercepted call with its CustomIntercept annotation and
 * returns any value or null.
 */
package com.dortetix.beautyface.aop.listeners

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.dortetix.beautyface.aop.annotations.CustomIntercept

fun interface OnCustomInterceptListener {
    operator fun invoke(
        joinPoint: ProceedJoinPoint,
        customIntercept: CustomIntercept
    ): Any?
}
