package com.dortetix.beautyface.aop.annotations

import com.dortetix.beautyface.aop.cut.SingleClickCut
import com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut

/**
 * A repeat call of the same method within [value] ms is dropped.
 */
@AndroidAopPointCut(SingleClickCut::class)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000L)
