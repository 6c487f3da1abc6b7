/*
 * Lets a BigDecimal do arithmetic with a decimal string by passing both values as strings to
 * DigitUtils. precision defaults to null and is passed on unchanged. plus, minus and multiply
 * default to FLOOR rounding, and divide defaults to HALF_EVEN.
 */
package com.dortetix.common.extensions

import com.dortetix.base.extensions.DigitUtils
import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.plus(v: String, precision: Int? = null, mode: RoundingMode = RoundingMode.FLOOR): BigDecimal {
    return DigitUtils.plus(toString(), v, precision, mode)
}

fun BigDecimal.minus(v: String, precision: Int? = null, mode: RoundingMode = RoundingMode.FLOOR): BigDecimal {
    return DigitUtils.minus(toString(), v, precision, mode)
}

fun BigDecimal.multiply(v: String, precision: Int? = null, mode: RoundingMode = RoundingMode.FLOOR): BigDecimal {
    return DigitUtils.multiply(toString(), v, precision, mode)
}

fun BigDecimal.divide(v: String, precision: Int? = null, mode: RoundingMode = RoundingMode.HALF_EVEN): BigDecimal {
    return DigitUtils.divide(toString(), v, precision, mode)
}
