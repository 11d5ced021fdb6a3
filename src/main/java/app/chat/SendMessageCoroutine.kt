/*
 * Clears the input, saves the message through the repository and sends it, with ChatHistoryLoader
 * receiving the resulting history.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.network.NetworkCallback
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

internal fun ChatFragment.sendMessageCoroutine(message: String) = lifecycleScope.launch {
    binding.messageEditText.setText("")
    // Cleared so ChatHistoryLoader scrolls to the end.
    isLoadingMore = false

    chatViewModel.chatUseCase.repository.saveMessage(message)
    chatViewModel.sendMessage(
        requireContext(),
        message,
        NetworkCallback(1),
        ChatHistoryLoader(this@sendMessageCoroutine),
    )
}
