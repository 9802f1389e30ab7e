package com.soldevex.zcmsjy.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic on number texts; each result is plain text with exactly `scale` decimals, rounded half up.
 */
object BigDecimalUtils {

    fun add(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).add(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun sub(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).subtract(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun mul(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun div(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).divide(BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString()
}
