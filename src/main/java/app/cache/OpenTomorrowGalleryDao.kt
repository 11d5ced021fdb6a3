package app.cache

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.chat.dbo.OpenTomorrowGalleryDbo

/**
 * DAO of the open_tomorrow_gallery table: the day each gallery category was first opened. The older gallery screen
 * reads it with its own query on [database].
 */
interface OpenTomorrowGalleryDao {
    val database: RoomDatabase

    /** Records a category's opening: the row is added only when no row has its idWithCategory yet. */
    suspend fun insertIfAbsent(item: OpenTomorrowGalleryDbo)
}

class OpenTomorrowGalleryDao_Impl(override val database: RoomDatabase) : OpenTomorrowGalleryDao {

    override suspend fun insertIfAbsent(item: OpenTomorrowGalleryDbo): Unit =
        performSuspending(database, false, true) { _connection ->
            val exists = _connection.prepare("SELECT 1 FROM open_tomorrow_gallery WHERE idWithCategory = ? LIMIT 1").use { _stmt ->
                _stmt.bindText(1, item.idWithCategory)
                _stmt.step()
            }
            if (!exists) {
                _connection.prepare("INSERT OR REPLACE INTO `open_tomorrow_gallery` (`id`,`idWithCategory`,`date`) VALUES (?,?,?)").use { _stmt ->
                    _stmt.bindLong(1, item.id.toLong())
                    _stmt.bindText(2, item.idWithCategory)
                    _stmt.bindLong(3, item.date)
                    _stmt.step()
                }
            }
        }
}
