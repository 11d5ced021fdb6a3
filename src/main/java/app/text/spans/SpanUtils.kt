/*
 * Converts packed font sizes into pixel or scale values and attaches color, size, locale and
 * arbitrary spans to a Spannable over a start and end range. The size methods branch on the value
 * of n_2.b(fontSize) and handle only the two listed unit types. Any other type makes them return
 * NaN or set no span.
 */
package app.text.spans

import E.i_2
import Fd.a_2
import V0.c_2
import V0.n_2
import V0.o_2
import android.os.LocaleList
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

object SpanUtils {

    // Unit types: 4294967296L is converted to pixels, 8589934592L is relative to the given size
    fun resolveFontSizePx(
        fontSize: Long,
        unscaledFontSizePx: Float,
        metrics: c_2,
    ): Float = when {
        // A size matching n_2.c returns the unscaled size unchanged, before any unit check.
        n_2.a(fontSize, n_2.c) -> unscaledFontSizePx
        else -> {
            val type = n_2.b(fontSize)
            when {
                o_2.a(type, 4294967296L) -> metrics.k0(fontSize)
                o_2.a(type, 8589934592L) -> n_2.c(fontSize) * unscaledFontSizePx
                else -> Float.NaN
            }
        }
    }

    fun resolveEmScale(
        fontSize: Long,
        emUnitSizePx: Float,
        metrics: c_2,
    ): Float {
        val type = n_2.b(fontSize)
        val scale = when {
            o_2.a(type, 4294967296L) -> {
                // When R0() is at most 1.05, the k0 conversion is returned directly and
                // emUnitSizePx is never applied.
                if (!(metrics.R0() > 1.05)) return metrics.k0(fontSize)
                // Above that threshold the scale is a ratio of two n_2.c values, then multiplied
                // by emUnitSizePx below; for example, values 24 and 12 with emUnitSizePx 10 give 2
                // * 10 = 20.
                n_2.c(fontSize) / n_2.c(metrics.Q(emUnitSizePx))
            }
            o_2.a(type, 8589934592L) -> n_2.c(fontSize)
            else -> return Float.NaN
        }
        return scale * emUnitSizePx
    }

    fun setForegroundColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
        if (color != 16L) {
            spannable.setSpan(ForegroundColorSpan(i_2.P(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setFontSizeSpan(
        spannable: Spannable,
        fontSize: Long,
        metrics: c_2,
        start: Int,
        end: Int,
    ) {
        val type = n_2.b(fontSize)
        when {
            // AbsoluteSizeSpan takes an int, so the k0 result goes through a_2.b first; false
            // marks the size as pixels rather than dip.
            o_2.a(type, 4294967296L) -> spannable.setSpan(
                AbsoluteSizeSpan(a_2.b(metrics.k0(fontSize)), false),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            o_2.a(type, 8589934592L) -> spannable.setSpan(
                RelativeSizeSpan(n_2.c(fontSize)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setLocaleListSpan(
        spannable: Spannable,
        textLocale: Q0.c_2?,
        start: Int,
        end: Int,
    ) {
        if (textLocale != null) {
            // Builds the platform LocaleList from each entry's a field, keeping their order.
            val locales = textLocale.b.map { it.a }.toTypedArray()
            val localeList = LocaleList(*locales)
            spannable.setSpan(LocaleSpan(localeList), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun setSpan(spannable: Spannable, span: Any, start: Int, end: Int) {
        spannable.setSpan(span, start, end, 33)
    }
}
