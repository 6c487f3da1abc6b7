/*
 * Each operand string is parsed by BigDecimal, so a malformed number throws NumberFormatException;
 * a precision rounds the result to that many decimals using mode.
 */
package com.dortetix.base.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic on number strings. A null precision keeps the exact result (division keeps
 * the dividend's scale).
 */
object DigitUtils {

    fun plus(a: String, b: String, precision: Int?, mode: RoundingMode): BigDecimal =
        scale(BigDecimal(a).add(BigDecimal(b)), precision, mode)

    fun minus(a: String, b: String, precision: Int?, mode: RoundingMode): BigDecimal =
        scale(BigDecimal(a).subtract(BigDecimal(b)), precision, mode)

    fun multiply(a: String, b: String, precision: Int?, mode: RoundingMode): BigDecimal =
        scale(BigDecimal(a).multiply(BigDecimal(b)), precision, mode)

    fun divide(a: String, b: String, precision: Int?, mode: RoundingMode): BigDecimal =
        if (precision == null) BigDecimal(a).divide(BigDecimal(b), mode)
        else BigDecimal(a).divide(BigDecimal(b), precision, mode)

    private fun scale(value: BigDecimal, precision: Int?, mode: RoundingMode): BigDecimal =
        if (precision == null) value else value.setScale(precision, mode)
}
