/*
 * Sends one user message to the chat API and streams the reply into the view model. run records
 * and saves the user message, appends an empty bot placeholder and sends the context messages.
 * Each response then goes through a fresh OnboardingMessageCollector, which fills or drops that
 * placeholder. isSendInProgress is set at the start and cleared on Success and Error, and
 * SendMessageToApiCollector.transform, handed to bf.t_2, reads it.
 */
package app.chat.callbacks

import android.content.Context
import android.os.Bundle

import com.nortalio.chat.domain.models.MessageModel
import config.AppConfig
import data.OnboardingMessages
import kotlinx.coroutines.flow.collectLatest
import network.ChatResponse
import util.ImageUrls
import kotlin.random.Random

class SendMessageToApiCoroutine(
    private val params: Map<String, Boolean>,
    private val viewModel: ChatViewModel,
    private val text: String,
    private val onMessages: (List<MessageModel>) -> Unit,
    private val context: Context,
) {
    suspend fun run() {
        // A missing isPremiumTopic key counts as false.
        val isPremiumTopic = params["isPremiumTopic"] ?: false
        viewModel.isSendInProgress = true
        val messageModel = MessageModel(
            message = text,
            isUser = true,
        )
        viewModel.buildContextMessages()
        viewModel.messages.add(messageModel)
        onMessages.invoke(viewModel.messages)
        viewModel.messagesState.value = PendingMessagesState(viewModel.messages)
        // contextMessages is taken after the user message is appended and before the bot
        // placeholder is added.
        val contextMessages = viewModel.buildContextMessages()
        viewModel.chatUseCase.saveMessage(messageModel, viewModel.getCharacter().id)
        // The free counter is shown only on a premium topic, for a non-premium user, with the
        // counter enabled in AppConfig.
        viewModel.messages.add(
            MessageModel(
                message = "",
                isUser = false,
                profileImageUrl = ImageUrls.resolve(viewModel.getCharacter().imageUrl),
                showFreeCounter = isPremiumTopic && !viewModel.isPremium() && AppConfig.isFreeCounterEnabled(),
            )
        )
        onMessages.invoke(viewModel.messages)
        val responses = viewModel.chatUseCase.chatRepository.sendMessages(contextMessages)
        Bundle().putInt("item", 1)
        bf.t_2(SendMessageToApiCollector(viewModel)::transform, responses)
            .collectLatest { OnboardingMessageCollector(viewModel, context, onMessages, isPremiumTopic).emit(it) }
    }

    class OnboardingMessageCollector(
        private val viewModel: ChatViewModel,
        private val context: Context,
        private val onMessages: (List<MessageModel>) -> Unit,
        private val isPremiumTopic: Boolean,
    ) {
        suspend fun emit(value: ChatResponse.Result) {
            when (value) {
                is ChatResponse.Loading -> {}

                is ChatResponse.Success -> {
                    viewModel.freeMessageUseCase.freeMessageRepository.registerMessage(viewModel.getCharacter().id)
                    // last() is the placeholder added in run, as long as nothing else was appended
                    // since.
                    viewModel.messages.last().message = value.text

                    viewModel.messages.last().onboardingMessage =
                        context.getString(
                            OnboardingMessages.ids.random(
                                Random
                            )
                        )
                    onMessages.invoke(viewModel.messages)

                    viewModel.chatUseCase.saveMessage(
                        viewModel.messages.last(),
                        viewModel.getCharacter().id
                    )

                    // These are the same three conditions as showFreeCounter in run. When all of
                    // them hold, the state becomes PremiumLockedMessagesState and the method
                    // returns before the normal state is set, after clearing isSendInProgress
                    // itself.
                    if (isPremiumTopic && !viewModel.isPremium()) {
                        if (AppConfig.isFreeCounterEnabled()) {
                            viewModel.messagesState.value = PremiumLockedMessagesState(
                                viewModel.messages
                            )
                            viewModel.isSendInProgress = false
                            return
                        }
                    }

                    viewModel.messagesState.value = NormalMessagesState(viewModel.messages)
                    viewModel.isSendInProgress = false
                }

                is ChatResponse.Error -> {
                    // Clearing the flag first keeps a failed send from leaving the chat marked as
                    // busy.
                    viewModel.isSendInProgress = false
                    viewModel.messages =
                        viewModel.removeEmptyLastMessage(viewModel.messages)
                    viewModel.isLimitReached = true
                    viewModel.messagesState.value = ErrorMessagesState(viewModel.messages)
                }
            }
        }
    }

    class SendMessageToApiCollector(
        private val viewModel: ChatViewModel,
    ) {
        /**
         * Ignores the response and reports only whether a send is still in progress.
         */
        suspend fun transform(it: ChatResponse.Result): Boolean = viewModel.isSendInProgress
    }
}
