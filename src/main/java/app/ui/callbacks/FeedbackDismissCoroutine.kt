/*
 * Clears the blur on the character's message, then after a 100 ms pause dismisses the sheet's
 * dialog, skipping the dismissal if there is no dialog.
 */
package app.ui.callbacks

import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import kotlinx.coroutines.delay

suspend fun dismissFeedbackSheet(fragment: MessageFeedBackBottomSheet) {
    fragment.viewModel.updateMessageBlur(fragment.navArgs.character, false)
    delay(100)
    fragment.dialog?.dismiss()
}
