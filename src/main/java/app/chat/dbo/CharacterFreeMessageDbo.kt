/*
 * Room table row that keeps a free-message count and a date under an id supplied by the caller.
 */
package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "character_free_messages")
data class CharacterFreeMessageDbo(
    @PrimaryKey()
    val id: Long,
    val date: Date,

    val freeMessages: Int
)
