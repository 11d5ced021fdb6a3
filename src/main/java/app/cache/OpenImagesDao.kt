package app.cache

/**
 * DAO of the opened_images_from_reward table. GalleryRepositoryImpl keeps it and calls no member.
 */
interface OpenImagesDao
