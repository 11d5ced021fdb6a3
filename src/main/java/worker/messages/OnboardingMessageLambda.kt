/*
 * Callback run for each chat repository event. Skipped events do nothing. A message event marks
 * the shared message model unread, copies the message text and attaches a randomly chosen
 * onboarding string. It then saves the model for the request's character and shows a notification.
 * The model is changed in place through the reference, so the caller holding it sees the update.
 */
package worker.messages

import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.data.push_worker.background_message.BackgroundMessagesWorker
import repositories.ChatRepository
import com.nortalio.chat.domain.models.MessageModel
import kotlin.jvm.internal.Ref
import onboarding.onboardingMessageIds

/**
 * Handles a chat event: a received message gets a random onboarding text, is saved and announced in a notification.
 */
internal class OnboardingMessageLambda(
    private val messageRef: Ref.ObjectRef<MessageModel>,
    private val worker: BackgroundMessagesWorker,
    private val request: GirlWithMessagesDbo,
) {
    suspend operator fun invoke(event: ChatRepository.Event) {
        when (event) {
            is ChatRepository.Skipped -> {
            }
            is ChatRepository.Message -> {
                messageRef.element.read = false
                messageRef.element.message = event.message
                // random() throws NoSuchElementException if onboardingMessageIds is empty.
                val onboardingMessage = worker.context.getString(onboardingMessageIds.random())
                messageRef.element.onboardingMessage = onboardingMessage
                worker.chatUseCase.saveMessage(messageRef.element, request.character.id)
                worker.showNotification(request.character, false)
            }
        }
    }
}
