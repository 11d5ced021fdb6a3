/*
 * Turns chat repository results for the first message into changes to the view model's message
 * list and UI state. A Loading result appends an empty bot bubble with the character image. A Text
 * result fills that bubble, or a new one, with the answer, then passes the list to the callback,
 * stores the message through chatUseCase and switches to DownloadingState. A Failure result drops
 * the last entry. Because of collectLatest, the handling of a result is cancelled if a newer
 * result arrives while it is suspended.
 */
package app.chat

import com.nortalio.chat.domain.models.MessageModel
import app.data.RemoteConfigDefaults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import repository.ChatRepository
import app.notifications.ForegroundChecker

suspend fun sendFirstMessageContinuation2(eventFlow: Flow<ChatRepository.Result>, viewModel: ChatViewModel, setChatMessages: (messages: List<MessageModel>) -> Unit) {
    eventFlow.collectLatest { result ->
        val messagesState = viewModel.messagesState
        val messageList = viewModel.messageList
        when (result) {
            ChatRepository.Loading -> {
                // Placeholder bubble shown while the answer is on its way
                messageList.add(
                    MessageModel(
                        message = "",
                        isUser = false,
                        imageUrl = ForegroundChecker.resolveImageUrl(model = viewModel.getCharacter().imageUrl)
                    )
                )
                messagesState.value = BlurredMessage(messages = messageList)
            }

            is ChatRepository.Text -> {
                // The Loading placeholder, when it is the last entry, receives the answer;
                // otherwise a new bubble is appended.
                if (messageList.lastOrNull()?.let { !it.isUser && it.message.isEmpty() } != true) {
                    messageList.add(MessageModel(message = "", isUser = false))
                }
                // With a list of [user "hi", bot ""] and the text "hello", the empty bot entry
                // becomes "hello" and no entry is added.
                messageList.last().message = result.text
                setChatMessages(messageList)
                viewModel.chatUseCase(
                    message = messageList.last(),
                    cid = viewModel.getCharacter().id
                )
                messagesState.value =
                    DownloadingState(messages = messageList)
                // The selfie is sent only when the remote config value is exactly 1, with an empty
                // message and a no-op callback.
                if (RemoteConfigDefaults.getSendSelfieToChat() == 1L) {
                    viewModel.sendImageMessage("", {}, setChatMessages)
                }
            }

            is ChatRepository.Failure -> {
                // The state is set to idle before the trimmed list is published again as
                // DownloadingState.
                messagesState.value = IdleState
                // The last entry is removed whether or not it is the placeholder, and an empty
                // list is left as it is.
                messageList.lastOrNull()?.let { messageList.remove(it) }
                messagesState.value =
                    DownloadingState(messages = messageList)
            }

            else -> {}
        }
    }
}
