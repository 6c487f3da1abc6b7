/*
 * Pairs a mobile number with VIP and checked flags; no field is nullable.
 */
package com.dortetix.beautyface.model

data class CallMobileBean(
        var isVip:Boolean,
        var mobileNumber:String,
        var isChecked:Boolean
)
