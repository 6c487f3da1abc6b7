package com.dortetix.beautyface.aop.annotations

import com.dortetix.beautyface.aop.cut.CheckNetworkCut
import com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut

/**
 * The method runs only with a network; otherwise [toastText] is shown.
 */
@AndroidAopPointCut(CheckNetworkCut::class)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckNetwork(val toastText: String = "")
