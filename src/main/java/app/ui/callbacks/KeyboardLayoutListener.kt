package app.ui.callbacks

import android.graphics.Rect
import android.widget.EditText
import android.view.ViewTreeObserver
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet

/**
 * Watches the window's visible frame while the feedback sheet is shown: when the keyboard closes (the frame
 * grows back to near full height) the text field loses focus and its normal background, so the fake hint
 * comes back for an empty field.
 */
class KeyboardLayoutListener(private val sheet: MessageFeedBackBottomSheet) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardShown = false

    override fun onGlobalLayout() {
        val root = sheet.view?.rootView ?: return
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        // The keyboard is taken as open while it covers more than 15% of the window.
        val shown = root.height - frame.bottom > root.height * 0.15
        if (keyboardShown && !shown) {
            val field = root.findViewById<EditText>(R.id.inputField) ?: return
            field.clearFocus()
            field.setBackgroundResource(R.drawable.custom_edittext_background)
        }
        keyboardShown = shown
    }
}
