package app.chat.callbacks

import com.nortalio.chat.domain.models.MessageModel

/**
 * What the chat screen shows; ChatFragment.handleChatState draws each state. The view model's
 * messagesState holds the current one.
 */
interface ChatUiState

typealias ChatState = ChatUiState

typealias MessagesState = ChatUiState

/** The chat has just opened (or another character's chat): its messages are loaded again. */
object InitialChatState : ChatUiState

/** A reply is on its way: the character is typing and sending waits. */
data class DownloadingMessagesState(val messages: List<MessageModel>) : ChatUiState

/** Back from a purchase: the message the paywall stopped is sent again. */
object BackAfterSubscribedState : ChatUiState
