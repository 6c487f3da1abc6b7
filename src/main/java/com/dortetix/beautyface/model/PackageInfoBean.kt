/*
 * Nullable CreateOrderBean list; backticks escape package, a reserved Kotlin keyword.
 */
package com.dortetix.beautyface.model

data class PackageInfoBean(
    var `package`: List<CreateOrderBean>?
)
