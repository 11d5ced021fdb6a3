/*
 * Works out and memoizes layout measurements for one text, paint and direction. These are the
 * boring-layout metrics, the text stripped of character styles that do not affect metrics, and a
 * width. getWidth uses the metrics' width when there is one; otherwise it measures the stripped
 * text, then sometimes adds half a pixel. Each value is computed on first use and reused
 * afterwards, so later changes to the paint or to mutable text are not reflected.
 */
package text.layout

import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.MetricAffectingSpan

import compat.Api33

import spanutils.hasSpan

import textspans.PaddingAnimation
import textspans.RoundedCornerAnimation

import kotlin.math.ceil

internal class TextMetricsCache(
    val text: CharSequence,
    val paint: TextPaint,
    val textDirection: Int,
) {
    /**
     * NaN means the width has not been computed yet.
     */
    private var width = Float.NaN
    private var extraWidth = Float.NaN
    /**
     * A separate flag is needed because null is a valid cached result for text that is not boring.
     */
    private var metricsComputed = false
    private var metrics: BoringLayout.Metrics? = null
    private var strippedText: CharSequence? = null

    fun getMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            val textDir = textDirection.toTextDir()
            metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Api33.isBoring(text, paint, textDir)
            } else {
                // Below SDK 33, right-to-left text is never treated as boring.
                if (!textDir.isRtl(text, 0, text.length))
                    BoringLayout.isBoring(text, paint, null)
                else null
            }
            metricsComputed = true
        }
        return metrics
    }

    /**
     * Returns the text without the character styles that do not affect metrics; the result is
     * cached after the first call.
     */
    fun getStrippedText(): CharSequence {
        strippedText?.let { return it }
        var text = this.text
        if (
            text is Spanned &&
            text.hasSpan(CharacterStyle::class.java)
        ) {
            var mutableText: SpannableString? = null
            val spans = text.getSpans(0, text.length, CharacterStyle::class.java)
            if (!spans.isNullOrEmpty()) {
                for (span in spans) {
                    if (span !is MetricAffectingSpan) {
                        // The copy is made only once, at the first span to remove. If every span
                        // affects metrics, the original text is kept.
                        mutableText ?: run { mutableText = SpannableString(text) }
                        mutableText?.removeSpan(span)
                    }
                }
                mutableText?.let { text = it }
            }
        }
        // Cached even when nothing was stripped, so later calls skip the span scan.
        return text.also { strippedText = it }
    }

    fun getWidth(): Float {
        if (!width.isNaN()) return width
        // −1 marks that there are no boring metrics and sends the width to the desired-width
        // measurement.
        var width = getMetrics()?.width?.toFloat() ?: -1f
        if (width < 0) {
            // Rounded up to whole pixels. Example: a desired width of 120.3 becomes 121, or 121.5
            // with the slack below.
            width = ceil(Layout.getDesiredWidth(getStrippedText(), 0, getStrippedText().length, paint))
        }

        // Half a pixel of slack for text whose spans or letter spacing change its drawn width.
        if (width != 0f) {
            if (text.let { it is Spanned && (it.hasSpan(PaddingAnimation::class.java) || it.hasSpan(RoundedCornerAnimation::class.java)) }
                || paint.letterSpacing != 0f
            ) width += 0.5f
        }

        // Storing the width makes later calls return at the NaN check.
        this.width = width
        return width
    }
}
