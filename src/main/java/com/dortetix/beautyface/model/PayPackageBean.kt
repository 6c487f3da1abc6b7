/*
 * Describes a purchasable package, with prices kept as strings, a mutable selection flag and an
 * optional count.
 */
package com.dortetix.beautyface.model

data class PayPackageBean(
    val id: String,
    val type: Int?, //1=云空间 2=包月
    var new_money: String,
    var original_price: String, //原价
    var price: String,
    var old_money: String,
    var space: Long, //云空间 容量
    val desc1: String,
    val simple_desc: String?,

    var icon: String,
    val is_continuous: String, //是否支持连点
    var name: String?,
    var isSelect: Boolean, //是否选中
    val day: String?, //包月天数
    val desc: String?,
    val num: Int?
) {
   /**
    * Returns num, or 0 when it is missing, so a null count reads as 0.
    */
   fun getPackageNum(): Int {
        return num ?: 0
    }
}
