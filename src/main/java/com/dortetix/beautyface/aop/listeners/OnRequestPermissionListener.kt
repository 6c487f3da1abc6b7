/*
 * Callback that reports a single boolean outcome through onCall.
 */
package com.dortetix.beautyface.aop.listeners

fun interface OnRequestPermissionListener {
    fun onCall(isResult: Boolean)
}
