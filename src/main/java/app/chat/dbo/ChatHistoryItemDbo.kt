package app.chat.dbo

import androidx.room.Entity

/**
 * The key is characterId plus date, so two messages for one character with the same date value
 * take a single row.
 */
@Entity(
    tableName = "chat_history",
    primaryKeys = ["characterId", "date"]
)
/**
 * Also the child rows that GirlWithMessagesDbo collects by characterId.
 */
data class ChatHistoryItemDbo(
    val characterId: Long,
    val date: Long,
    val message: String,
    val sendByUser: Boolean,
    val isIncludeImage: Boolean,
    val imageUrlChat: String,
    val blurImagePosition: Int,
    val defaultBlurPosition: Int,
    val isSelfie: Boolean,
    val isRead: Boolean,
    val isModeratedMessage: Boolean,
    val onboardingMessage: String,
    val isLiked: Boolean?
)
