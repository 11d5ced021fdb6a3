/*
 * Collects the response flow for the character's opening message and mirrors each result into the
 * view model's message list and messagesState. collectLatest cancels an emit that is still
 * suspended when a newer result arrives. Each value gets a fresh collector, so the collector
 * itself holds no state between results. Loading adds an empty bot placeholder, Success fills and
 * saves it, and Error removes it and marks the limit as reached.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.MessageModel
import config.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import network.ChatResponse
import util.ImageUrls

class SendFirstMessageCoroutine(
    private val messageFlow: Flow<ChatResponse.Result>,
    private val viewModel: ChatViewModel,
    private val onMessages: (List<MessageModel>) -> Unit,
) {
    suspend fun run() {
        messageFlow.collectLatest { SendFirstMessageCollector(viewModel, onMessages).emit(it) }
    }

    class SendFirstMessageCollector(
        private val viewModel: ChatViewModel,
        private val onMessages: (List<MessageModel>) -> Unit,
    ) {
        suspend fun emit(value: ChatResponse.Result) {
            when (value) {
                is ChatResponse.Loading -> {
                    viewModel.messages.add(
                        MessageModel(
                            message = "",
                            isUser = false,
                            profileImageUrl = ImageUrls.resolve(viewModel.getCharacter().imageUrl),
                        )
                    )
                    viewModel.messagesState.value = PendingMessagesState(viewModel.messages)
                }

                is ChatResponse.Success -> {
                    // Adds a placeholder only when the last message is not already an empty bot
                    // message, so Loading followed by Success fills a single bubble. With an empty
                    // list, lastOrNull is null, null != true holds, and a bubble is added.
                    if (viewModel.messages.lastOrNull()?.let { !it.isUser && it.message.isEmpty() } != true) {
                        viewModel.messages.add(
                            MessageModel(
                                message = "",
                                isUser = false,
                                profileImageUrl = ImageUrls.resolve(viewModel.getCharacter().imageUrl),
                            )
                        )
                    }
                    viewModel.messages.last().message = value.text
                    onMessages.invoke(viewModel.messages)
                    viewModel.chatUseCase.saveMessage(
                        viewModel.messages.last(),
                        viewModel.getCharacter().id
                    )
                    viewModel.messagesState.value = NormalMessagesState(viewModel.messages)
                    // Variant 1 follows the text with an image message, and any other value stops
                    // here.
                    if (AppConfig.getFirstMessageVariant() == 1L) {
                        viewModel.sendImageMessage("", DefaultResultAction(0), onMessages)
                    }
                }

                is ChatResponse.Error -> {
                    viewModel.messages =
                        viewModel.removeEmptyLastMessage(viewModel.messages)
                    viewModel.isLimitReached = true
                    viewModel.messagesState.value = ErrorMessagesState(viewModel.messages)
                }
            }
        }
    }
}
