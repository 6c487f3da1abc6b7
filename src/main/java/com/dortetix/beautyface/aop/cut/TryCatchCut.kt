/*
 * Wraps a method marked with TryCatch so that any Throwable it raises goes to the registered
 * throwable listener instead of propagating. The listener's result then replaces the method's
 * result.
 */
package com.dortetix.beautyface.aop.cut

import android.text.TextUtils
import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.flyjingfish.android_aop_annotation.base.BasePointCut
import com.dortetix.beautyface.aop.annotations.TryCatch
import com.dortetix.beautyface.aop.utils.AndroidAop
import com.dortetix.beautyface.aop.utils.Utils

class TryCatchCut : BasePointCut<TryCatch> {

    override fun invoke(
        joinPoint: ProceedJoinPoint,
        anno: TryCatch
    ): Any? {
        try {
            return joinPoint.proceed()
        } catch (throwable: Throwable) {
            // The tag is the annotation value, or the method name when that value is empty.
            val tag = anno.value
            val flag: String = if (TextUtils.isEmpty(tag)) {
                Utils.getMethodName(joinPoint)
            } else {
                tag
            }
            // When no listener is registered, the safe call yields null, so the method returns
            // null.
            return AndroidAop.onThrowableListener?.handleThrowable(
                flag,
                throwable,
                anno
            )
        }
    }
}
