/*
 * Marks a function for CustomInterceptCut, handing it any number of string values, kept at
 * runtime.
 */
package com.dortetix.beautyface.aop.annotations

import com.dortetix.beautyface.aop.cut.CustomInterceptCut
import com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut

@AndroidAopPointCut(CustomInterceptCut::class)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomIntercept(vararg val value: String)
