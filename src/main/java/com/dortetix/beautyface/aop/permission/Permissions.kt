/*
 * Annotation that names the permissions a function or property accessor needs, plus text pieces
 * used to build the prompt shown before requesting them.
 */
package com.dortetix.beautyface.aop.permission

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class Permissions(
    /**
     * 需要拥有的权限列表
     */
    vararg val value: String,
    /**
     * 提示内容开头的功能名称
     */
    val titleName: String = "",
    /**
     * 提示内容中位于权限名称之后的文字
     */
    val titleAfterName: String = ""
)
