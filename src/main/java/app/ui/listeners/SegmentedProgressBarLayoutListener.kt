/*
 * Fills in a SegmentedProgressBar's geometry once the bar first has a nonzero width: it stores
 * that width, rebuilds the segment boundary positions, sizes the background rectangle to the view
 * and then redraws.
 */
package app.ui.listeners

import android.graphics.RectF
import android.view.ViewTreeObserver
import com.nortalio.chat.presentation.utils.customview.SegmentedProgressBar

/**
 * Global layout listener for SegmentedProgressBar.
 * Calculates segment positions after the view is laid out.
 */
class SegmentedProgressBarLayoutListener(
    @JvmField val progressBar: SegmentedProgressBar
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (progressBar.width > 0) {
            // Once the listener is removed it does not run again, so a later change of width is
            // not recomputed here.
            progressBar.viewTreeObserver.removeOnGlobalLayoutListener(this)

            progressBar.progressWidth = progressBar.width
            (progressBar.segmentPositions as ArrayList<Float>).clear()

            if (progressBar.segmentCount > 1) {
                for (i in 1 until progressBar.segmentCount) {
                    // Each boundary sits at i/segmentCount of the width: a width of 300 with 3
                    // segments gives 100 and 200, and a single segment gives none.
                    val pos = (progressBar.progressWidth * i).toFloat() / progressBar.segmentCount
                    (progressBar.segmentPositions as ArrayList<Float>).add(pos)
                }
            }

            progressBar.bgRect = RectF(
                0f, 0f,
                progressBar.width.toFloat(), progressBar.height.toFloat()
            )

            progressBar.invalidate()
        }
    }
}
