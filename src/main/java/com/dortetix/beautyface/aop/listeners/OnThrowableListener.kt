/*
 * Callback that TryCatchCut invokes when a guarded method throws; whatever it returns becomes that
 * method's result.
 */
package com.dortetix.beautyface.aop.listeners

import com.dortetix.beautyface.aop.annotations.TryCatch

/**
 * 注册 @TryCatch 的回调监听，主要是用于捕获异常的时候处理
 */
fun interface OnThrowableListener {

    fun handleThrowable(
        flag: String,
        throwable: Throwable,
        tryCatch: TryCatch
    ): Any?
}
