/*
 * Marks a function for TryCatchCut, with one optional string value that defaults to empty.
 */
package com.dortetix.beautyface.aop.annotations

import com.dortetix.beautyface.aop.cut.TryCatchCut
import com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut

@AndroidAopPointCut(TryCatchCut::class)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class TryCatch(val value: String = "")
