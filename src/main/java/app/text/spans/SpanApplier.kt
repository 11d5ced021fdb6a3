/*
 * Sets a typeface span over a text range, resolving the typeface from the run's family, style,
 * weight and synthesis through the font holder's resolver.
 */
package app.text.spans

import J0.c0_2
import L0.m_2
import M0.N_2
import M0.z_2
import R0.b_2
import R0.k
import android.graphics.Typeface
import android.text.Spannable

class SpanApplier(
    val spannable: Spannable,
    val fontHolder: O3.a_2,
) : (c0_2, Int, Int) -> Unit {

    override fun invoke(run: c0_2, start: Int, end: Int) {
        val fontFamily = run.f
        val fontStyle = run.c ?: z_2.o
        // A missing weight falls back to 0 and a missing synthesis to 65535 before the lookup.
        val fontWeight = run.d?.a ?: 0
        val fontSynthesis = run.e?.a ?: 65535
        val fontResolverContext = fontHolder.c as b_2
        val typeface = when (val result = fontResolverContext.e.a(
            fontFamily, fontStyle, fontWeight, fontSynthesis
        )) {
            !is N_2.b_2 -> {
                // Chains the new result in front of the previous one
                val tracker = k(result, fontResolverContext.j)
                fontResolverContext.j = tracker
                tracker.a as Typeface
            }
            else -> result.b as Typeface
        }
        // The exclusive-exclusive flag keeps the span from growing when text is inserted at either
        // end.
        spannable.setSpan(m_2(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
