package app.chat

import android.util.Log
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

// Shows the loaded chat history in the adapter
internal class ChatHistoryLoader(
    private val fragment: ChatFragment
) : Function1<List<MessageModel>, Unit> {
    override fun invoke(chatHistory: List<MessageModel>) {
        fragment.adapter.submitList(chatHistory)
        if (chatHistory.isNotEmpty()) {
            // Guarded by the size check, so lastIndex is never -1 here.
            fragment.refreshAdapterAt(fragment.adapter.currentList.lastIndex)
        }
        // Refresh the second to last message unless it is a video message
        if (chatHistory.size >= 2 && chatHistory[chatHistory.size - 2].message != "video_message") {
            fragment.refreshAdapterAt(chatHistory.size - 2)
        }

        // Skipped while older messages are loading, so paging does not jump the list to the end.
        if (!fragment.isLoadingMore) {
            try {
                fragment.scrollToEnd()
            } catch (e: Exception) {
                Log.d("QQQ", "sendMessage: ${e.message}")
            }
        }
    }


}
