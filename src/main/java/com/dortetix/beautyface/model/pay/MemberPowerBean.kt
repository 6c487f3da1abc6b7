/*
 * Immutable pair of an integer resource id and a name.
 */
package com.dortetix.beautyface.model.pay

data class MemberPowerBean(
    val resourceId: Int,
    val name: String
)
