/*
 * Title defaults to empty and the selection flag to false; both are mutable.
 */
package com.dortetix.beautyface.model

data class UserReport(
    var title: String? = "",
    var  select: Boolean =  false
)
