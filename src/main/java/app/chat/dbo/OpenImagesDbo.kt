package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id, so each id keeps exactly one stored imageUrl.
 */
@Entity(tableName = "OpenTheDoorImageHistory")
data class OpenImagesDbo(
    @PrimaryKey()
    val id: Int,
    val imageUrl: String
)
