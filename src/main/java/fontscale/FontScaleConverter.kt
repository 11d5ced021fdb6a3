/*
 * Converts between sp and dp by piecewise linear interpolation over two paired tables. Swapping
 * which table acts as the x axis gives the other direction. The tables must be equal in length and
 * non-empty. They are binary-searched, so the x table must be sorted ascending. Equality and hash
 * compare the table contents.
 */
package fontscale

import kotlin.math.abs
import kotlin.math.sign

internal class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : FloatConverter {

    init {
        // A one-point table works: every input is scaled along the line through the origin and
        // that point.
        require(fromSpValues.size == toDpValues.size && fromSpValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toSp(value: Float): Float = Interpolator.interpolate(
        x = value,
        xArray = toDpValues,
        yArray = fromSpValues,
    )

    override fun toDp(value: Float): Float = Interpolator.interpolate(
        x = value,
        xArray = fromSpValues,
        yArray = toDpValues,
    )

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null -> false
        other !is FontScaleConverter -> false
        fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues) -> true

        else -> false
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String = "FontScaleConverter{" +
        "fromSpValues=${fromSpValues.contentToString()}" +
        ", toDpValues=${toDpValues.contentToString()}" +
        "}"

    /**
     * Piecewise linear interpolator
     */
    private object Interpolator {
        fun interpolate(x: Float, xArray: FloatArray, yArray: FloatArray): Float {
            // Works on |x| and restores the sign at the end, so negative inputs mirror positive
            // ones.
            val xPositive = abs(x)
            val sign = sign(x)
            val endIndex = (xArray.size - 1)
            val searchIndex = xArray.binarySearch(xPositive)

            if (searchIndex >= 0) {
                // Found exact match at index
                return sign * yArray[searchIndex]
            }

            // Did not find exact match
            val insertionPointIndex = -(searchIndex + 1)
            // Example: searching 1.5 in [1, 2, 3] returns -2, which gives insertion point 1 and
            // nearest index 0, so interpolation runs between points 0 and 1.
            val nearestIndex = insertionPointIndex - 1

            // Exceeds bound or on bound
            if (nearestIndex >= endIndex) {
                // Past the last point, the line through the origin and the last point extends the
                // table. With a last point of (2, 4), x = 3 maps to 6.
                val extendedX = xArray.last()
                val extendedY = yArray.last()

                if (extendedX == 0f) {
                    return 0f
                }

                // Skew from point line through (0, 0) and (extendedX, extendedY)
                return extendedY / extendedX * x
            }

            val xFrom: Float
            val xTo: Float
            val yFrom: Float
            val yTo: Float

            if (nearestIndex < 0) {
                // Below the first point, interpolate from (0, 0)
                xFrom = 0f
                xTo = xArray.first()
                yFrom = 0f
                yTo = yArray.first()
            } else {
                // Inside bounds, interpolate
                xFrom = xArray[nearestIndex]
                xTo = xArray[insertionPointIndex]

                yFrom = yArray[nearestIndex]
                yTo = yArray[insertionPointIndex]
            }

            // The fraction is clamped to 0..1. A zero-width segment gives fraction 0 and returns
            // yFrom.
            return sign * ((yTo - yFrom) *
                ((xPositive - xFrom)
                    .run { if (xFrom == xTo) 0F else div(xTo - xFrom) } // Guard against Infinity
                    .coerceIn(0f, 1f)) + yFrom)
        }
    }
}
