/*
 * Room table row that stores a caller-supplied id with the date it was recorded.
 */
package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "open_characters_from_reward")
data class OpenCharactersDbo(
    @PrimaryKey()
    val id: Long,
    val date: Date
)
