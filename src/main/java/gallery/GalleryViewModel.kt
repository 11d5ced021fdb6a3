package gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.dbo.OpenTomorrowGalleryDbo
import app.data.urlExists
import app.gallery.NewGalleryViewModel
import app.notifications.Prefs
import com.nortalio.chat.domain.models.Categories
import com.nortalio.chat.domain.models.GalleryItemModel
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.OpenTomorrowRepositoryImpl
import utils.toBaseUrl

/**
 * The older per-character gallery: the character's photos by category (main, beach and hot, files n.jpg under her
 * gallery URL with the category's tag before n), the days categories were first opened, and likes.
 */
class GalleryViewModel(openTomorrowRepository: OpenTomorrowRepositoryImpl) : ViewModel() {

    val openTomorrowInteractor = OpenTomorrowInteractor(openTomorrowRepository)

    class OpenTomorrowInteractor(val repository: OpenTomorrowRepositoryImpl)

    val galleryItems = MutableStateFlow<List<GalleryItemModel>>(emptyList())

    private var baseUrl = ""

    /** Reloads the gallery in the view model's scope. */
    val galleryRefresher = GalleryRefresher()

    inner class GalleryRefresher {
        fun refresh() {
            viewModelScope.launch { loadStates() }
        }
    }

    fun isSubscribed(): Boolean = PremiumHelper.getInstance().hasActivePurchase()

    /** The character's gallery URL, from her image path. */
    fun getBaseUrl(imageUrl: String) {
        baseUrl = imageUrl.toBaseUrl()
    }

    /** Loads the photos found on the media server (numbered from 1, up to 32 a category). */
    suspend fun setStates() {
        val url = baseUrl
        galleryItems.value = withContext(Dispatchers.IO) {
            listOf(Categories.CATEGORY_MAIN, Categories.CATEGORY_BEACH, Categories.CATEGORY_HOT).flatMap { category ->
                (1..32).map { "$url${category.tag}$it.jpg" }.filter { urlExists(it) }
                    .map { GalleryItemModel(it, GalleryItemModel.ImageType.FREE, category.tag) }
            }
        }
    }

    suspend fun loadStates() = setStates()

    /** Keeps the day the category was first opened. */
    fun saveOpenTomorrow(item: OpenTomorrowGalleryDbo) {
        viewModelScope.launch { openTomorrowInteractor.repository.saveOpened(item) }
    }

    /** A category was tapped: its first opening is kept as well. */
    fun notify(item: OpenTomorrowGalleryDbo) = saveOpenTomorrow(item)

    /** Likes or unlikes the photo, kept by URL as the character gallery keeps its likes. */
    fun saveLikes(item: GalleryItemModel) {
        val liked = NewGalleryViewModel.likedUrls()
        Prefs.sharedPrefs.edit()
            .putStringSet(NewGalleryViewModel.LIKED_IMAGES, if (item.imageUrl in liked) liked - item.imageUrl else liked + item.imageUrl)
            .apply()
    }
}
