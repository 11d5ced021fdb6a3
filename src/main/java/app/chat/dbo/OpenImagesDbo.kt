/*
 * Room table row that stores an image URL. An id of 0 on insert lets Room assign the key.
 */
package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "opened_images_from_reward")
data class OpenImagesDbo(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val imageUrl: String
)
