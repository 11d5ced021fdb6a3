/*
 * A MessagesState wrapping a message list; messages returns that same list.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.MessageModel

data class NormalMessagesState(
    val list: List<MessageModel>
): MessagesState {
    val messages: List<MessageModel> get() = list

    override fun toString(): String = "Normal(list=$list)"
}
