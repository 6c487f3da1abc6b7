/*
 * Pairs a required key bean with an optional endpoint string.
 */
package com.dortetix.beautyface.model

data class TmpKeyWrapBean(
    val tempKey: TencentTmpCosKeyBean,
    val endpoint: String?
)
