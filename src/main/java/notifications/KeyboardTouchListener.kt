package notifications

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.notifications.ForegroundChecker

/** A touch outside the input hides the soft keyboard and takes the focus off the input. */
class KeyboardTouchListener(private val activity: Activity, private val root: View) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        ForegroundChecker.hideKeyboard(activity, root)
        activity.currentFocus?.clearFocus()
        return false
    }
}
