package callbacks

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import state.PressState

/**
 * Lets go of a held paywall carousel: when the finger lifts after a long press, what the press paused goes on.
 * [kind] is the carousel's branch (2) of the merged touch listener the first commit constructs.
 */
class CarouselTouchListener(private val pressState: PressState, kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (pressState.pressed && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            pressState.pressed = false
            pressState.onRelease()
        }
        return false
    }
}
