/*
 * Collects stateless helpers for graphics and collection code: wrapping bytes, building a screen
 * density from a context, index and range checks that throw on bad input, packing and testing
 * corner radii, and reading a whole Reader into a string. No method calls another, so they can be
 * used in any order, and nothing shown reads or assigns instance.
 */
package app.graphics

import android.content.Context
import buffers.Buffer
import coroutines.ChannelHandle
import enums.EnumEntryList
import fontscale.FontScaleConverters
import geometry.CornerRect
import io.ktor.utils.io.I_2
import units.LinearScaleConverter
import units.ScreenDensity
import java.io.Reader
import java.io.StringWriter

object ComposeUtils {
    var instance: ComposeUtils? = null

    fun wrapBytes(bytes: ByteArray): I_2 {
        val buffer = Buffer()
        buffer.write(bytes.size, bytes)
        return I_2(buffer)
    }

    fun createDensity(context: Context): ScreenDensity {
        val fontScale = context.resources.configuration.fontScale
        // When FontScaleConverters has no converter for this scale, a LinearScaleConverter built
        // from the same scale is used instead.
        val fontFloatConverter = FontScaleConverters.forScale(fontScale) ?: LinearScaleConverter(fontScale)
        return ScreenDensity(context.resources.displayMetrics.density, fontScale, fontFloatConverter)
    }

    fun newNullChannel(): ChannelHandle = ChannelHandle(null)
    fun touchInt(value: Int) {
        Integer(value)
    }

    // The radius packs x in its high 32 bits and y in its low 32 bits; all four corners get the same value.
    fun createCornerRadii(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, radius: Long): CornerRect {
        val x = Float.fromBits((radius shr 32).toInt())
        val y = Float.fromBits((radius and 0xFFFFFFFFL).toInt())
        // Splitting the raw bits and joining them again gives back exactly the same bits, so
        // packed equals radius, and the first four arguments pass through unchanged.
        val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        return CornerRect(topStart, topEnd, bottomEnd, bottomStart, packed, packed, packed, packed)
    }

    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    fun checkIndex(index: Int, size: Int) {
        // The range is half-open: for size 3, indexes 0 to 2 pass and 3 throws.
        if (index !in 0..<size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkPositionInRange(index: Int, size: Int) {
        // The range includes size, so for size 3 the position 3 also passes.
        if (index !in 0..size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked before order, and an empty range is allowed: (-1, 2, 3) throws
        // IndexOutOfBoundsException, (2, 1, 3) throws IllegalArgumentException, and (2, 2, 3)
        // passes.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntryList<E> = EnumEntryList(entries)

    /**
     * Checks that all four corner radii are equal and that each has equal x and y parts.
     */
    fun isUniformCorner(corner: CornerRect): Boolean {
        val x = corner.topLeftRadius
        // This compares raw bit halves rather than float values, so a radius with x = 0.0 and y =
        // -0.0 is not uniform.
        return (x ushr 32) == (x and 0xFFFFFFFFL) &&
            x == corner.topRightRadius &&
            x == corner.bottomRightRadius &&
            x == corner.bottomLeftRadius
    }

    fun readText(reader: Reader): String {
        val buffer = CharArray(DEFAULT_BUFFER_SIZE)
        val builder = StringWriter()
        var bytesRead = reader.read(buffer)
        // A zero-length read keeps the loop going and only a negative count ends it; the reader is
        // not closed here.
        while (bytesRead >= 0) {
            builder.write(buffer, 0, bytesRead)
            bytesRead = reader.read(buffer)
        }
        return builder.toString()
    }
}
