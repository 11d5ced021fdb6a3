/*
 * Exposes DEFAULT_INDEX, which the init block sets to 0; the same block also calls
 * ColorFactory.fromLong and builds an all-zero InsetValues.
 */
package app.support

import base.ColorFactory
import layout.InsetValues

object DefaultValues {
    @JvmField
    val DEFAULT_INDEX: Int

    init {
        DEFAULT_INDEX = 0
        ColorFactory.fromLong(4284900966L)
        val zero = 0f
        InsetValues(zero, zero, zero, zero)
    }
}
