package roundvideo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient

/**
 * The round video's progress ring: an arc from the top, clockwise, covering currentProgress/maxProgress of the
 * circle, painted with a sweep of colors. Built for one size and one progress value.
 */
class CircleProgressDrawable(
    center: PointF,
    radius: Float,
    private val currentProgress: Int,
    private val maxProgress: Int,
    colors: IntArray,
    context: Context,
) {
    private val strokeWidth = STROKE_DP * context.resources.displayMetrics.density
    private val bounds = RectF(
        center.x - radius + strokeWidth / 2, center.y - radius + strokeWidth / 2,
        center.x + radius - strokeWidth / 2, center.y + radius - strokeWidth / 2,
    )
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressDrawable.strokeWidth
        strokeCap = Paint.Cap.ROUND
        if (colors.size > 1) shader = SweepGradient(center.x, center.y, colors, null)
        else if (colors.size == 1) color = colors[0]
    }

    fun draw(canvas: Canvas) {
        if (maxProgress <= 0 || currentProgress <= 0) return
        val sweep = 360f * currentProgress.coerceAtMost(maxProgress) / maxProgress
        canvas.drawArc(bounds, -90f, sweep, false, paint)
    }

    private companion object {
        const val STROKE_DP = 4f
    }
}
