/*
 * Groups bucket, region, expiry values and credentials; every field may be null.
 */
package com.dortetix.beautyface.model

data class TencentTmpCosKeyBean(
    val bucket: String?,
    val credentials: TencentTmpCredentialsBean?,
    val expiration: String?,
    val expiredTime: Int?,
    val region: String?,
    val requestId: String?,
    val startTime: Int?
)
