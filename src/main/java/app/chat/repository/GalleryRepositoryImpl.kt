/*
 * Builds the gallery list for one girl model and returns it in a state flow that already holds the
 * finished list. Chat photos come first, taken from the model's chatPhotosMap. They are followed
 * by numbered images for the casual and private categories. Every item is kept only if urlExists
 * accepts its URL.
 */
package app.chat.repository

import com.nortalio.chat.domain.models.GalleryItemModel
import com.nortalio.chat.domain.models.NewCategories
import com.nortalio.chat.domain.models.NewGirlModel
import app.data.AppDataPrefs
import app.data.urlExists
import app.cache.OpenImagesDao
import app.cache.OpenTomorrowGalleryDao
import kotlinx.coroutines.flow.MutableStateFlow
import repositories.GalleryRepository

class GalleryRepositoryImpl(
    private val openImagesDao: OpenImagesDao,
    appPreferences: AppDataPrefs,
    private val openTomorrowGalleryDao: OpenTomorrowGalleryDao
) : GalleryRepository {

    override fun getGalleryItems(
        newGirlModel: NewGirlModel,
        GIRL_API_GALLERY: String
    ): MutableStateFlow<List<GalleryItemModel>> {

        val galleryItems =
            MutableStateFlow<List<GalleryItemModel>>(emptyList())

        val items = mutableListOf<GalleryItemModel>()

        val local =
            listOf(
                NewCategories.CATEGORY_CASUAL.tag,
                NewCategories.CATEGORY_PRIVATE.tag,
                NewCategories.CATEGORY_CHAT.tag
            )

        // Each map entry pairs a URL with a flag, and the item is marked free only when that flag
        // is false.
        newGirlModel.chatPhotosMap?.forEach { (url, isFirstTimeOpen) ->
            if (urlExists(url)) {
                items += GalleryItemModel(
                    url,
                    GalleryItemModel.ImageType.FREE,
                    NewCategories.CATEGORY_CHAT.tag,
                    false,
                    false,
                    isFreeImage = !isFirstTimeOpen
                )
            }
        }

        // The chat tag is in this list but is skipped inside the loop, so only the other two
        // categories are probed, with 32 URLs each.
        local.forEach { category ->
            for (i in 1..32) {
                // For i = 7 the URL is the base string, then the category tag, then 7.jpg.
                val url = "$GIRL_API_GALLERY$category$i.jpg"
                // chat photos are taken from chatPhotosMap above
                if (category != NewCategories.CATEGORY_CHAT.tag) {

                    if (urlExists(url)) {

                        // The two boolean arguments are true only for the last index, 32, and for
                        // the one before it, 31.
                        items += GalleryItemModel(
                            url,
                            GalleryItemModel.ImageType.FREE,
                            category,
                            i == 32,
                            i == 31
                        )
                    }
                }
            }
        }

        galleryItems.value = items

        return galleryItems
    }
}
