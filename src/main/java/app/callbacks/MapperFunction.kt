/*
 * Converts one argument according to kind, where 0 steps a c_2, 1 boxes an Int into IntValue, and
 * any other kind unpacks two floats from a PackedExtent's 64-bit bits.
 */
package app.callbacks

import M3.c_2
import app.geometry.FloatOffset
import app.graphics.PackedExtent
import app.values.IntValue

class MapperFunction(val kind: Int) : Function1<Any?, Any?> {

    public override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val statement = arg as c_2
                statement.step()
            }

            1 -> {
                val value = arg as Int
                IntValue(value)
            }

            else -> {
                // Any kind besides 0 and 1 lands here, so an argument of the wrong type throws
                // ClassCastException.
                val rawInt = arg as PackedExtent
                val rawLong = rawInt.bits
                // The high 32 bits become x and the low 32 bits become y, read as raw float bits.
                // For example, a high word 0x3F800000 and a low word 0x40000000 give
                // FloatOffset(1.0f, 2.0f).
                val x = java.lang.Float.intBitsToFloat((rawLong shr 32).toInt())
                val y = java.lang.Float.intBitsToFloat((rawLong and 0xFFFFFFFFL).toInt())
                FloatOffset(x, y)
            }
        }
    }
}
