package com.dortetix.base.extensions

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks arriving within [interval] ms of the last accepted one.
 */
fun <T : View> T.singleClick(interval: Long = 500, action: (T) -> Unit) {
    // Zero means no click yet, so the first click always runs. Each call to singleClick replaces
    // the view's click listener and starts with its own timestamp.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(this)
        }
    }
}
