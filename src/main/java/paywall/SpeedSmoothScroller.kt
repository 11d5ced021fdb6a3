package paywall

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The paywall carousels' slow smooth scroll: one inch takes [millisecondsPerInch] at any density. [kind] is the
 * screen's branch of the merged scroller the first commit constructs (0: paywall 11, 1: paywall 12); both scroll alike.
 */
class SpeedSmoothScroller(private val millisecondsPerInch: Float, context: Context, kind: Int) :
    LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        millisecondsPerInch / displayMetrics.densityDpi
}
