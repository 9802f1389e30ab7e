package com.soldevex.zcmsjy.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic on number texts; each result is plain text with exactly `scale` decimals, rounded half up.
 */
object BigDecimalUtils {

    /**
     * Inputs must be number texts; an empty or non-numeric text throws NumberFormatException.
     * Example: add("1.005", "0", 2) gives "1.01".
     */
    fun add(left: String, right: String, scale: Int): String =
        BigDecimal(left).add(BigDecimal(right)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun sub(left: String, right: String, scale: Int): String =
        BigDecimal(left).subtract(BigDecimal(right)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun mul(left: String, right: String, scale: Int): String =
        BigDecimal(left).multiply(BigDecimal(right)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * Rounds inside the division; a zero right side throws ArithmeticException. Example: div("10",
     * "3", 2) gives "3.33".
     */
    fun div(left: String, right: String, scale: Int): String =
        BigDecimal(left).divide(BigDecimal(right), scale, RoundingMode.HALF_UP).toPlainString()
}
