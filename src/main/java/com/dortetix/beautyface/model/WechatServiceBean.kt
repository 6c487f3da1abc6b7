/*
 * Mutable holder for a WeChat account and QR code, both defaulting to null.
 */
package com.dortetix.beautyface.model

data class WechatServiceBean(
    var account: String? = null,
    var qrcode: String? = null
) {

}
