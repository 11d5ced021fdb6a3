package app.notifications

import android.app.Activity
import android.view.View

/** Hides the soft keyboard once the view has finished its current layout pass. */
fun Activity.hideKeyboardPost(view: View) {
    view.post { ForegroundChecker.hideKeyboard(this, view) }
}
