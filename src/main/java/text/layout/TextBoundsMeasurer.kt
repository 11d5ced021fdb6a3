/*
 * Measures the pixel bounds of a text range, taking into account spans that change text metrics.
 * When such spans are present, the range is walked run by run, and each run is measured with a
 * copy of the paint updated by that run's spans. Run widths add up, while top and bottom take the
 * extremes across runs. Without such spans, the paint measures the whole range in one call.
 */
package text.layout

import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal object TextBoundsMeasurer {
    @Suppress("LongLine")
    fun measureBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
        // Starting the search at start − 1 lets a span boundary lying exactly at start count as a
        // transition.
        if (text is Spanned && text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
            val bounds = Rect()
            val adjBounds = Rect()
            val spanPaint = TextPaint()
            var index = start
            while (index < end) {
                val next = text.nextSpanTransition(index, end, MetricAffectingSpan::class.java)
                val affectingSpans = text.getSpans(index, next, MetricAffectingSpan::class.java)
                // The copy is reset from paint for each run, so one run's styles never carry into
                // the next.
                spanPaint.set(paint)
                affectingSpans.forEach {
                    // Spans whose start equals their end are skipped.
                    if (text.getSpanStart(it) != text.getSpanEnd(it))
                        it.updateMeasureState(spanPaint)
                }
                // The CharSequence overload is used from Q on. Earlier versions measure a String
                // copy without spans, whose effect is already in spanPaint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    spanPaint.getTextBounds(text, index, next, adjBounds)
                else spanPaint.getTextBounds("$text", index, next, adjBounds)
                // bounds starts at all zeros, so left stays 0 and right becomes the summed width.
                // Example: runs 40 and 25 pixels wide give right = 65.
                bounds.right += adjBounds.width()
                bounds.top = minOf(bounds.top, adjBounds.top)
                bounds.bottom = maxOf(bounds.bottom, adjBounds.bottom)
                index = next
            }
            return bounds
        } else {
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                paint.getTextBounds(text, start, end, bounds)
            else paint.getTextBounds("$text", start, end, bounds)
            return bounds
        }
    }
}
