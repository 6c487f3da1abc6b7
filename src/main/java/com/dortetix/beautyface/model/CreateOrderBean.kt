/*
 * Order record whose fields are all nullable except is_report, which defaults to 0.
 */
package com.dortetix.beautyface.model

data class CreateOrderBean(
        var order_type: Int?,
        var rid: String?,
        var pay_money: Double?,
        var pay_status: Int?, // 支付状态
        var create_time: Long?,
        var is_report: Int = 0
)
