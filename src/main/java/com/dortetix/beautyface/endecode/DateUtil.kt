/*
 * Gives the current calendar year in the device's default time zone.
 */
package com.dortetix.beautyface.endecode

import java.util.Calendar

object DateUtil {
    fun getNowYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
}
