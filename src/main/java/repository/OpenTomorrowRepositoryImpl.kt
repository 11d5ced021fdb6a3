package repository

import app.cache.OpenTomorrowGalleryDao

/**
 * The gallery categories opened today, which open again the next day (open_tomorrow_gallery).
 */
class OpenTomorrowRepositoryImpl(val dao: OpenTomorrowGalleryDao)
