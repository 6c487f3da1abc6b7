/*
 * One payment package record with an id, name, price strings and day count; price,
 * continuity_price, original_price, icon and isSelect can be reassigned.
 */
package com.dortetix.beautyface.model.pay

data class PayPackageBean(
    val id: String,
    val name: String,
    var price: String,
    var continuity_price: String,
    val day_price: String,
    var original_price: String,
    val type: String,
    val day: String,
    val is_continuous: String,
    var icon: String,
    val desc: String,
    var isSelect: Boolean
)
