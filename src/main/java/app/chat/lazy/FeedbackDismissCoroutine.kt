package app.chat.lazy

import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Sends negative feedback for the current model, then closes the sheet after a short pause.
class FeedbackDismissCoroutine(private val sheet: MessageFeedBackBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = sheet
        s.viewModel.sendFeedback(s.args.girl, false)
        // Dismisses 100 ms after sending; a null dialog skips the dismiss.
        delay(100L)
        s.getDialog()?.dismiss()
    }
}
