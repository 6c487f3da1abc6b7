/*
 * Wraps one nullable content string, with no default value supplied.
 */
package com.dortetix.beautyface.model

data class OrdersPayPageBean(
    var content: String?
)
