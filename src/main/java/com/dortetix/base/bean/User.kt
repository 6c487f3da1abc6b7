/*
 * Wraps one member record, a UserInfo that may be null.
 */
package com.dortetix.base.bean

data class User(
    var memberInfo: UserInfo?
)
