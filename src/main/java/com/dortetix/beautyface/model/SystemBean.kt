/*
 * Holds the nullable integer flags is_announcement and pop_up plus optional content text.
 */
package com.dortetix.beautyface.model

data class SystemBean(
    var is_announcement: Int?,
    var pop_up: Int?,
    var content: String?
)
