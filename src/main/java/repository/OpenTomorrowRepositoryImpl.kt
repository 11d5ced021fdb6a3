package repository

import app.cache.OpenTomorrowGalleryDao
import app.chat.dbo.OpenTomorrowGalleryDbo

/**
 * The gallery categories opened today, which open again the next day (open_tomorrow_gallery).
 */
class OpenTomorrowRepositoryImpl(val dao: OpenTomorrowGalleryDao) {

    /** Keeps the day a category was first opened (later openings keep the first day). */
    suspend fun saveOpened(item: OpenTomorrowGalleryDbo) = dao.insertIfAbsent(item)
}
