/*
 * Editor-action listener that hides the keyboard once the user finishes input in the feedback
 * sheet.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import app.databinding.ChipFormBinding
import app.notifications.ForegroundChecker

class EditorActionListener(
    private val sheet: MessageFeedBackBottomSheet,
    private val binding: ChipFormBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Handles IME Done, or any key event carrying Enter; returning false for everything else
        // lets the default handling run.
        if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
            return false
        }
        ForegroundChecker.hideKeyboard(sheet.requireActivity(), binding.root)
        // True marks the action as consumed.
        return true
    }

}
