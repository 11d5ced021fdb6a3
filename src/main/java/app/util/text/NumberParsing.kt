package app.util.text

import app.presentation.h_2
import J0.V_2
import Kc.s_2

public object NumberParsing {
    public val seed: Int = 0

    init {
        CharTree.Builder.build(s_2.i, h_2(3), V_2(1))

        // Hex digit value of every byte value, -1 where it is no hex digit
        (0..255).map {
            // For example, '7' (55) gives 7, 'b' (98) gives 11, and 'F' (70) gives 15.
            when (it) {
                in 48..57 -> it - 48L
                in 97..102 -> it - 97L + 10
                in 65..70 -> it - 65L + 10
                else -> -1L
            }
        }.toLongArray()

        // Lower-case hex digits as bytes
        (0..15).map {
            (if (it < 10) '0' + it else 'a' + it - 10).code.toByte()
        }.toByteArray()
    }

    /**
     * Always throws. index must be inside the slice, or reading the digit fails first.
     */
    public fun throwInvalidDigit(sequence: CharBuilder.Slice, index: Int) {
        throw NumberFormatException("Invalid number: $sequence, wrong digit: ${sequence[index]} at position $index")
    }


    /**
     * Hash of the range start until end, with ASCII upper-case letters folded to lower case.
     */
    public fun caseInsensitiveHash(value: CharSequence, start: Int, end: Int): Int {
        var hash = 0

        for (index in start until end) {
            val code = value[index].code
            // Only ASCII A–Z are folded. Other letters hash by their raw code.
            val low = if (code in 65..90) code + 32 else code

            // Int overflow wraps silently. "AB" and "ab" both give 31*97+98 = 3105, and an empty
            // range gives 0.
            hash = 31 * hash + low
        }

        return hash
    }
}
