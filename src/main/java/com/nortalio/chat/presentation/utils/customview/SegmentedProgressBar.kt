/*
 * Draws a thin horizontal bar made of a grey background, a magenta fill in proportion to progress,
 * and white vertical lines at each position in segmentPositions. The public fields bgRect,
 * progressWidth and segmentPositions are the geometry onDraw uses. They start empty or zero, so
 * nothing is drawn until they are set.
 */
package com.nortalio.chat.presentation.utils.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ui.listeners.SegmentedProgressBarLayoutListener

/**
 * A progress bar split into [segmentCount] equal parts (the level screen's progress); the segment
 * boundaries are computed once the bar is laid out (SegmentedProgressBarLayoutListener).
 */
class SegmentedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var segmentCount = 3
    var progressWidth = 0
    val segmentPositions: List<Float> = ArrayList()
    var bgRect = RectF()

    /** Filled part, 0..100. */
    var progress = 0
        set(value) { field = value.coerceIn(0, 100); invalidate() }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.MAGENTA }
    private val gapPaint = Paint().apply { color = Color.WHITE; strokeWidth = 4f }

    init {
        viewTreeObserver.addOnGlobalLayoutListener(SegmentedProgressBarLayoutListener(this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 8 dp of height (24 px at density 3.0) unless the parent's spec fixes or caps
        // it; the width follows the parent.
        val height = resolveSize((8 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(bgRect, bgPaint)
        // progressWidth is the fill width at 100, so with progressWidth 300 and progress 40 the
        // fill ends at 120 px.
        canvas.drawRect(0f, 0f, progressWidth * progress / 100f, height.toFloat(), progressPaint)
        segmentPositions.forEach { canvas.drawLine(it, 0f, it, height.toFloat(), gapPaint) }
    }
}
