/*
 * Room query result that joins one character row to every chat_history row whose characterId
 * matches its id.
 */
package app.chat.dbo

import androidx.room.Embedded
import androidx.room.Relation

data class GirlWithMessagesDbo(
    @Embedded val character: GirlDbo,

    @Relation(
        parentColumn = "id",
        entityColumn = "characterId"
    )
    val messages: List<ChatHistoryItemDbo>
)
