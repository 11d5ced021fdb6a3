/*
 * Top-level shortcuts to AppUtils for price rounding and error logging.
 */
package utils

import helpers.AppUtils
import java.math.BigDecimal
import java.math.RoundingMode

fun roundPrice(price: BigDecimal, power: Int, mode: RoundingMode, group: String, decimal: String) =
    AppUtils.roundPrice(price, power, mode, group, decimal)

/**
 * The extension form of roundPrice, with the receiver as the price.
 */
fun BigDecimal.toRoundedDouble(power: Int, mode: RoundingMode, group: String, decimal: String) =
    roundPrice(this, power, mode, group, decimal)

fun logException(error: Throwable, tag: String) = AppUtils.logError(error, tag)
