/*
 * Holds a phone number with an optional password, as a data class.
 */
package com.dortetix.common.net

data class PhonePassword(
 var phone: String,
 var passWord: String?
)
