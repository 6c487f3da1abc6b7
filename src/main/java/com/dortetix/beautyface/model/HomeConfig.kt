/*
 * Carries a single non-null integer permission value that stays reassignable.
 */
package com.dortetix.beautyface.model

data class HomeConfig(
    var permission: Int
)
