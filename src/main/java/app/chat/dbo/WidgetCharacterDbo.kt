/*
 * Room table row that holds a snapshot of a character's display fields for a widget, along with a
 * date, a priority and a free-message count.
 */
package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The id is not generated, so callers supply it, and a second insert with the same id clashes with
 * the existing row.
 */
@Entity(tableName = "character_widget")
data class WidgetCharacterDbo(
    @PrimaryKey()
    val id: Long,
    val date: Date,
    val name: String,
    val description: String,
    val type: String,
    val isTrending: Boolean,
    val avatarUrl: String,
    val imageUrl: String,
    val about: String,
    val firstMessage: String,
    val isNew: Boolean,
    val requestIdentifier: String,
    val priority: Int,
    val draft: Boolean,
    val freeMessages: Int,
    val widgetId: Int
)
