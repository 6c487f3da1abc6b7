/*
 * Two nullable integer flags for payment mode; neither has a default.
 */
package com.dortetix.beautyface.model

data class PayModeBean(
    var pay_mode: Int?, //是否支持国外支付
    var type: Int? //1=>历史订单支付模式不可更改
)
