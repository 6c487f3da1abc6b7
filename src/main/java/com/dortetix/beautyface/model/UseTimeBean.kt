/*
 * Request id defaults to null and use time to zero; both are mutable.
 */
package com.dortetix.beautyface.model

data class UseTimeBean(
    var request_id: String? = null,
    var use_time: Int? = 0
)
