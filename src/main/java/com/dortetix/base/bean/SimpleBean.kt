package com.dortetix.base.bean

/**
 * A small request/response body shared by many endpoints. Every field is nullable and defaults to
 * null, so each call sets only the fields it sends (Gson leaves nulls out).
 */
data class SimpleBean(
    var mobile: String? = null,
    var check_code: String? = null,
    var token: String? = null,
    var type: Int? = null,
    var packages_id: String? = null,
    var rid: String? = null,
    var pay_mode: Int? = null,
    var content: String? = null,
    var imgs: String? = null,
    var status: String? = null,
)
