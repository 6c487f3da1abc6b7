package com.dortetix.beautyface.aop.utils

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint

object Utils {
    /**
     * "Class.method" of the join point's target method.
     */
    fun getMethodName(joinPoint: ProceedJoinPoint): String {
        // simpleName, so same-named classes in different packages give the same string.
        return joinPoint.targetMethod.declaringClass.simpleName + "." + joinPoint.targetMethod.name
    }
}
