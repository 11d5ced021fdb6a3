package layout

import geometry.PackedExtent
import shapes.PackedPoint
import kotlin.math.abs

object ExtentUtils {
  /**
   * Returns true for fewer than two points, otherwise whether the summed distances between neighbouring
   * centres are larger along x than along y.
   */
  @JvmStatic
  fun hasOverlap(extents: ArrayList<PackedPoint>): Boolean {
    // With fewer than two points there are no neighbours to compare, so the result is true.
    if (extents.size >= 2) {
      // Centres are packed as two floats: x in the high 32 bits, y in the low 32 bits
      val deltas = extents.zipWithNext { previous, next ->
        val dx = abs(
          Float.fromBits((previous.bounds().center() shr 32).toInt()) -
            Float.fromBits((next.bounds().center() shr 32).toInt())
        )
        val dy = abs(
          Float.fromBits((previous.bounds().center() and 0xffffffffL).toInt()) -
            Float.fromBits((next.bounds().center() and 0xffffffffL).toInt())
        )
        // Packs dx into the high 32 bits and dy into the low 32; the mask keeps the sign-extended
        // dy from spilling into dx.
        PackedExtent((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
      }
      // deltas is never empty here, because two points give at least one delta. For example,
      // centres (0,0) and (3,1) give dx=3 and dy=1, so 1 < 3 and the result is true.
      val total = if (deltas.size == 1) {
        deltas.first().packedValue
      } else {
        deltas.reduce { e1, e2 -> e1 + e2 }.packedValue
      }
      val x = Float.fromBits((total shr 32).toInt())
      // Written as a negated less-than so that a NaN on either axis returns false.
      if (!(Float.fromBits((total and 0xffffffffL).toInt()) < x)) {
        return false
      }
    }
    return true
  }
}
