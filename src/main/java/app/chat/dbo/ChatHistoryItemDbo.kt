package app.chat.dbo

import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key is date alone, so two messages with the same date value take a single row. Deleting the
 * character deletes its messages.
 */
@Entity(
    tableName = "chat_history",
    primaryKeys = ["date"],
    foreignKeys = [ForeignKey(
        entity = GirlDbo::class, parentColumns = ["id"], childColumns = ["characterId"],
        onDelete = ForeignKey.CASCADE
    )]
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
