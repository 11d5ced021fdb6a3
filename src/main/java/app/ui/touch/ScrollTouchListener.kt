package app.ui.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Consumes every touch on the view it is set on, so an onboarding scroll view does not scroll. */
class ScrollTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
