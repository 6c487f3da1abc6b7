/*
 * Carries a session token and a secret pair; each may be null.
 */
package com.dortetix.beautyface.model

data class TencentTmpCredentialsBean(
    val sessionToken: String?,
    val tmpSecretId: String?,
    val tmpSecretKey: String?
)
