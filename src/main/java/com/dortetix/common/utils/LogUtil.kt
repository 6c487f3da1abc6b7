/*
 * Holds constant tag strings, each ending in a colon, for debug and three scene log lines.
 */
package com.dortetix.common.utils

object LogUtil {
    const val debug = "chy-------debug:  "
    const val scene1 = "chy---------scene1:  "
    const val scene2 = "chy---------scene2:  "
    const val scene3 = "chy---------scene3:  "
}
