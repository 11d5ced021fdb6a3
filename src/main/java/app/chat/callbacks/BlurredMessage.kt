/*
 * Wraps a list of chat messages as a ChatState whose equality, hash code and text form depend only
 * on that list.
 */
package app.chat.callbacks

import com.nortalio.chat.domain.models.MessageModel

class BlurredMessage(list: ArrayList<MessageModel>) : ChatState {

    /**
     * Holds the passed ArrayList itself, not a copy, so later changes to it show through here.
     */
    val messages: List<MessageModel> = list

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlurredMessage

        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        return messages.hashCode()
    }

    override fun toString(): String {
        return "BlurredMessage(list=$messages)"
    }
}
