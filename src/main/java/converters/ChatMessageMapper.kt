/*
 * Converts chat messages field by field, in both directions, between the chat_history rows and the
 * MessageModel objects the screens use. The model carries no character id, so writing a row takes
 * one from the caller, and reading a row drops it.
 */
package converters

import app.chat.dbo.ChatHistoryItemDbo
import com.nortalio.chat.domain.models.MessageModel

/**
 * Maps chat messages between the chat_history rows and the models the chat screens use.
 */
class ChatMessageMapper {

    /**
     * This direction only renames fields: date becomes time, sendByUser becomes sentByUser and
     * imageUrlChat becomes imageUrl.
     */
    fun toMessageModel(item: ChatHistoryItemDbo): MessageModel =
        MessageModel(
            time = item.date,
            message = item.message,
            sentByUser = item.sendByUser,
            isIncludeImage = item.isIncludeImage,
            imageUrl = item.imageUrlChat,
            blurImagePosition = item.blurImagePosition,
            defaultBlurPosition = item.defaultBlurPosition,
            isSelfie = item.isSelfie,
            isRead = item.isRead,
            isModeratedMessage = item.isModeratedMessage,
            onboardingMessage = item.onboardingMessage,
            isLiked = item.isLiked,
        )

    /**
     * Null image fields get defaults, so a round trip is not exact. For example, a message with a
     * null imageUrl and null blur positions is stored with imageUrlChat "" and both positions 1.
     * Reading it back gives imageUrl "" rather than null.
     */
    fun toMessageItem(message: MessageModel, id: Long) =
        ChatHistoryItemDbo(
            characterId = id,
            date = message.time,
            message = message.message,
            sendByUser = message.sentByUser,
            isIncludeImage = message.isIncludeImage,
            imageUrlChat = message.imageUrl ?: "",
            blurImagePosition = message.blurImagePosition ?: 1,
            defaultBlurPosition = message.defaultBlurPosition ?: 1,
            isSelfie = message.isSelfie,
            isRead = message.isRead,
            isModeratedMessage = message.isModeratedMessage,
            onboardingMessage = message.onboardingMessage,
            isLiked = message.isLiked
        )
}
