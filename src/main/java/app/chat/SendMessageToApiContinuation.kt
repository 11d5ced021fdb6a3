/*
 * Sends a user's text to the chat repository and writes the reply into a bot bubble. The user
 * message is appended, shown and stored, then an empty bot placeholder is added before the history
 * is sent. Responses are collected only while viewModel.isBusy is true. A Text response uses up
 * one free message and sets the reply text, a random onboarding line and the final state. A
 * Failure response only clears isBusy and goes idle, so either outcome stops the collection at the
 * next emission.
 */
package app.chat

import android.content.Context
import android.os.Bundle
import com.nortalio.chat.domain.models.MessageModel
import app.data.RemoteConfigDefaults
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.takeWhile
import lists.ListUtils
import repository.ChatRepository
import app.notifications.ForegroundChecker

suspend fun sendMessageToApiContinuation(
    params: Map<String, Boolean>,
    viewModel: ChatViewModel,
    text: String,
    setChatMessages: (messages: List<MessageModel>) -> Unit,
    context: Context
) {
    // A missing "isPremiumTopic" key counts as false.
    val isPremiumTopic = params["isPremiumTopic"] ?: false
    viewModel.isBusy = true
    val userMessage = MessageModel(message = text, isUser = true)
    viewModel.getMessageHistory()
    viewModel.messageList.add(userMessage)
    setChatMessages(viewModel.messageList)
    viewModel.messagesState.value = BlurredMessage(messages = viewModel.messageList)
    // The history is read after the user message has been appended to the list.
    val history = viewModel.getMessageHistory()
    viewModel.chatUseCase(
        message = userMessage,
        cid = viewModel.getCharacter().id
    )
    // The placeholder is blurred only when the topic is premium, premium is not unlocked and
    // remote config enables premium topics.
    viewModel.messageList.add(
        MessageModel(
            message = "",
            isUser = false,
            imageUrl = ForegroundChecker.resolveImageUrl(model = viewModel.getCharacter().imageUrl),
            isBlurred = isPremiumTopic && !viewModel.isPremiumUnlocked() && RemoteConfigDefaults.isPremiumTopicEnabled()
        )
    )
    setChatMessages(viewModel.messageList)
    val responses = viewModel.chatUseCase.repository.sendMessage(history)
    Bundle().putInt("item", 1)
    // Answers are only taken while the request is still in progress
    responses.takeWhile { viewModel.isBusy }.collectLatest { value ->
        when (value) {
            // Loading needs no work here because the placeholder is already shown.
            ChatRepository.Loading -> {
                return@collectLatest
            }

            is ChatRepository.Text -> {
                viewModel.freeMessageUseCase.repository.oneMessageUsed(viewModel.getCharacter().id.toLong())
                // The reply goes into the last entry, which is the placeholder added above unless
                // the list has changed since.
                viewModel.messageList.last().message = value.text
                val messageModel = viewModel.messageList.last()
                // A string resource id is picked at random and resolved through the context.
                val resId = ListUtils.onboardingMessages.random()
                val string = context.getString(resId)
                messageModel.onboardingMessage = string
                setChatMessages(viewModel.messageList)
                viewModel.chatUseCase(
                    message = viewModel.messageList.last(),
                    cid = viewModel.getCharacter().id
                )
                // This repeats the blur condition, so a locked topic ends in PremiumLockedState
                // rather than DownloadingState.
                if (isPremiumTopic && !viewModel.isPremiumUnlocked() && RemoteConfigDefaults.isPremiumTopicEnabled()) {
                    viewModel.messagesState.value = PremiumLockedState(viewModel.messageList)
                    // Clearing isBusy makes takeWhile end the collection.
                    viewModel.isBusy = false
                    return@collectLatest
                }
                viewModel.messagesState.value = DownloadingState(messages = viewModel.messageList)
                viewModel.isBusy = false
            }

            is ChatRepository.Failure -> {
                viewModel.apply {
                    isBusy = false
                    messagesState.value = IdleState
                    isBusy = false
                }
            }

            else -> {}
        }
    }
}
