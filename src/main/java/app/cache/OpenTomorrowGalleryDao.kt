package app.cache

/**
 * DAO of the open_tomorrow_gallery table. The repositories keep it and call no member.
 */
interface OpenTomorrowGalleryDao

/**
 * Built by AppDatabase_Impl without a database: it has no query to run.
 */
class OpenTomorrowGalleryDao_Impl : OpenTomorrowGalleryDao
