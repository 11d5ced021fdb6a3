package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel

/**
 * The id here is Int while chat_history stores characterId as Long. The List and Map columns need
 * Room type converters, and both may be null.
 */
@Entity(tableName = "Characters")
data class GirlDbo(
    @PrimaryKey()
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
    val timeWhenLiked: Long,
    val gender: UserLikeEnum,
    val likedStateFromUser: LikedState,
    val likedStateFromCharacter: LikedState,
    val isPremium: Boolean,
    val isOnline: Boolean,
    val chatPhotosMap: Map<String, Boolean>?,
    val notificationStatus: NewGirlModel.NotificationStatus
)
