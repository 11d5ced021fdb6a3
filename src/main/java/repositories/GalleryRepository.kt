package repositories

import com.nortalio.chat.domain.models.GalleryItemModel
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A character's gallery: the photos sent in chat and the category photos found under the gallery URL.
 */
interface GalleryRepository {

    fun getGalleryItems(newGirlModel: NewGirlModel, GIRL_API_GALLERY: String): MutableStateFlow<List<GalleryItemModel>>
}
