/*
 * Room table of created characters, one row each. Its id is the parent key that chat_history rows
 * point to through characterId, so deleting a character here also removes its messages.
 */
package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel

/**
 * An id of 0 on insert lets Room assign the next key. Lists, maps and enums such as LikedState
 * need type converters, because Room cannot store them directly.
 */
@Entity(tableName = "created_girls")
data class GirlDbo(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val imageUrl: String,
    val beachGallery: Boolean,
    val name: String,
    val age: Int,
    val peppers: Int,
    val tags: String,
    val prompt: String,
    val description: List<String>?,
    val relationship: String,
    val priority: Int,
    val likedStateFromUser: LikedState,
    val gender: UserLikeEnum,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val timeWhenLiked: Long,
    val chatPhotosMap: Map<String, Boolean>?,
    val notificationStatus: NewGirlModel.NotificationStatus,
    val likedStateFromCharacter: LikedState
)
