/*
 * Marks the character's message as blurred, then dismisses the sheet's dialog after 300 ms.
 */
package app.ui.callbacks

import app.databinding.ChipFormBinding
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import kotlinx.coroutines.delay

suspend fun submitFeedback(binding: ChipFormBinding, fragment: MessageFeedBackBottomSheet) {
    // The list is disabled first so it can't be used again during the wait.
    binding.messageList.isEnabled = false
    fragment.viewModel.updateMessageBlur(fragment.navArgs.character, true)
    delay(300)
    fragment.dialog?.dismiss()
}
