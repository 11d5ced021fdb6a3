package app.chat.dbo

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The date column is a plain Long rather than a Date, so it needs no type converter.
 */
@Entity(tableName = "open_tomorrow_gallery")
data class OpenTomorrowGalleryDbo(
    @PrimaryKey()
    val id: Int,
    val idWithCategory: String,
    val date: Long
) {
    /** A category opening as the older gallery screen writes it: the category key, a row id and the day of the year. */
    constructor(idWithCategory: String?, id: Int, date: Int) : this(id, idWithCategory.orEmpty(), date.toLong())
}
