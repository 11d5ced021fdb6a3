/*
 * A MessagesState wrapping a message list; toString labels it ReachLimit, and messages returns the
 * same list.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.MessageModel

data class ReachLimitMessagesState(
    val list: List<MessageModel>
): MessagesState {
    val messages: List<MessageModel> get() = list

    override fun toString(): String = "ReachLimit(list=$list)"
}
