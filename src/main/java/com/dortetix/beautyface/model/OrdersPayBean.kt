/*
 * Payment response for one order; only weixin_data is non-nullable here.
 */
package com.dortetix.beautyface.model

data class OrdersPayBean(
    var ali_data: String?, //服务端签名
    var rid: String?, //订单号
    var url: String?, //paypal支付信息url
    var content: String?, //描述
    val weixin_data: WechatPayData
)
