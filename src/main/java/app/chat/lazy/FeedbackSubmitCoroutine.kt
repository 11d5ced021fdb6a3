package app.chat.lazy

import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import databinding.MessageFeedbackBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Disables the submit button, sends positive feedback, then closes the sheet after a short pause.
class FeedbackSubmitCoroutine(private val binding: MessageFeedbackBinding, private val sheet: MessageFeedBackBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = sheet
        // Disabled first so another tap during the 300 ms wait cannot send feedback twice.
        binding.submitButton.setEnabled(false)
        s.viewModel.sendFeedback(s.args.girl, true)
        delay(300L)
        // A null dialog skips the dismiss.
        s.getDialog()?.dismiss()
    }
}
