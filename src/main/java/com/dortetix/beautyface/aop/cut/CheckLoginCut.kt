package com.dortetix.beautyface.aop.cut

import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.aop.annotations.CheckLogin
import com.dortetix.common.net.data.jumpLogin
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut

/**
 * Runs the method when a token exists; otherwise opens the login and returns the method's default
 * (false for Boolean, else null).
 */
class CheckLoginCut : BasePointCut<CheckLogin> {
    override fun invoke(joinPoint: ProceedJoinPoint, anno: CheckLogin): Any? {
        if (!AccountUtils.getToken().isNullOrEmpty()) {
            return joinPoint.proceed()
        }
        jumpLogin()
        val returnType = joinPoint.targetMethod.returnType
        // Both boolean and Boolean are checked because returning null for a primitive boolean
        // would fail when unboxed. Every other return type gets null.
        return if (returnType == java.lang.Boolean.TYPE || returnType == java.lang.Boolean::class.java) false else null
    }
}
