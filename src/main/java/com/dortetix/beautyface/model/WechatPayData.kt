/*
 * Every field is non-null; timestamp is an Int and the rest are strings.
 */
package com.dortetix.beautyface.model

data class WechatPayData(
    val appid: String,
    val mypackage: String,
    val noncestr: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int
)
