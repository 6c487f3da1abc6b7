/*
 * Single-method callback that receives an intercepted call, its CheckNetwork annotation and a
 * network-availability flag, and returns any value.
 */
package com.dortetix.beautyface.aop.listeners

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint
import com.dortetix.beautyface.aop.annotations.CheckNetwork

fun interface OnCheckNetworkListener {

    operator fun invoke(
        joinPoint: ProceedJoinPoint,
        checkNetwork: CheckNetwork,
        availableNetwork: Boolean
    ): Any?
}
