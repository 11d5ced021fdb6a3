package com.nortalio.chat.presentation.view.round_video_with_progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.nortalio.chat.R
import roundvideo.CircleProgressDrawable
import kotlin.math.min

internal class ProgressView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    private val colors = context.resources.getIntArray(R.array.round_video_progress_colors)

    var drawable: CircleProgressDrawable? = null

    var maxProgress = 0
    var currentProgress = 0
        set(value) {
            field = value
            // The drawable holds a snapshot of the progress values, so a new layout pass is needed
            // for onMeasure to rebuild it, and a redraw for the ring to show it.
            requestLayout()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Null until the first measure, so nothing is drawn before layout.
        drawable?.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val center = PointF(measuredWidth / 2.0f, measuredHeight / 2.0f)
        // Half the shorter side, so the circle fits: 200x120 gives centre (100, 60) and radius 60.
        val radius = min(center.x, center.y)

        drawable = CircleProgressDrawable(
            center = center,
            radius = radius,
            currentProgress = currentProgress,
            maxProgress = maxProgress,
            colors = colors,
            context = context
        )
    }
}
