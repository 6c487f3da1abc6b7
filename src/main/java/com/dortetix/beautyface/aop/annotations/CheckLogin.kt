package com.dortetix.beautyface.aop.annotations

import com.dortetix.beautyface.aop.cut.CheckLoginCut
import com.flyjingfish.android_aop_annotation.anno.AndroidAopPointCut

/**
 * The method runs only with a token; otherwise the login screen opens.
 */
@AndroidAopPointCut(CheckLoginCut::class)
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckLogin
