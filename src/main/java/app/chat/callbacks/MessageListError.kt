/*
 * A ChatState holding a message list. It prints as Error(list=...) instead of the data class
 * default.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.MessageModel

data class MessageListError(
    val list: List<MessageModel>
) : ChatState {
    val messages: List<MessageModel> get() = list

    override fun toString(): String = "Error(list=$list)"
}
