/*
 * Describes one gallery image with its URL, type, category and display flags.
 */
package com.nortalio.chat.domain.models

/**
 * imageUrl and type are var and can be reassigned after construction; every other field is fixed.
 */
data class GalleryItemModel(
    var imageUrl: String,
    var type: ImageType,
    val category: String,
    val lastItem: Boolean = false,
    val preLastItem: Boolean = false,
    val openSoon: Boolean = false,
    val level: Int? = null,
    val isFreeImage: Boolean = true,
    val locked: Boolean = false,
    val new: Boolean = false,
) {
    enum class ImageType {
        PAID, FREE, FREE_ON_NEXT_DAY, FREE_AFTER_REWARD, OPEN_SOON, LEVEL_ACHIEVED
    }
}
