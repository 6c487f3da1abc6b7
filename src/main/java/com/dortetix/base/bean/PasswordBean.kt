/*
 * Pairs an optional type code with an optional password string.
 */
package com.dortetix.base.bean

data class PasswordBean(
    var type: Int? = null,
    var password: String? = null
)
