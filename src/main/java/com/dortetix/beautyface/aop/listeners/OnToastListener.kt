/*
 * Callback that displays text, given a Context, the text and a duration.
 */
package com.dortetix.beautyface.aop.listeners

import android.content.Context

fun interface OnToastListener {
    fun onToast(
        context: Context,
        text: CharSequence,
        duration: Int
    )
}
