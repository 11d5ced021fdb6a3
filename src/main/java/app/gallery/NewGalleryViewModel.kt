/*
 * Holds the gallery's per-category item lists in a state flow and keeps likes as a set of image
 * URLs in shared preferences.
 */
package app.gallery

import androidx.lifecycle.ViewModel
import app.chat2.SharedState
import app.notifications.Prefs
import usecase.GalleryUseCase
import com.nortalio.chat.domain.models.GalleryItemModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NewGalleryViewModel(
    val galleryUseCase: GalleryUseCase
) : ViewModel() {
    /**
     * Empty until the first load, so readers check isNotEmpty before indexing. It is public so
     * that the gallery coroutines can write to it.
     */
    val _state: MutableStateFlow<List<List<GalleryItemModel>>> = MutableStateFlow(emptyList())
    val state: StateFlow<List<List<GalleryItemModel>>> = _state.asStateFlow()

    fun hasPremiumAccess(): Boolean {
        // Access is granted if the shared ready flag is set or there is an active purchase.
        return SharedState.isReady || com.zipoapps.premiumhelper.PremiumHelper.getInstance().hasActivePurchase()
    }

    // A like is kept by image URL, so it stays across characters' galleries and restarts.
    fun toggleLike(item: GalleryItemModel) {
        // A new set is built with plus or minus rather than changing the stored one. For example,
        // toggling "a" on {a} stores {} and toggling "b" stores {a, b}.
        val liked = likedUrls()
        Prefs.sharedPrefs.edit()
            .putStringSet(LIKED_IMAGES, if (item.imageUrl in liked) liked - item.imageUrl else liked + item.imageUrl)
            .apply()
    }

    /** The liked items among those loaded, in gallery order. */
    fun showLikedItems(): List<GalleryItemModel> = state.value.flatten().filter { it.imageUrl in likedUrls() }

    companion object {
        const val LIKED_IMAGES = "LIKED_GALLERY_IMAGES"

        /**
         * getStringSet returns the empty default when nothing is stored yet, so the !! holds.
         */
        fun likedUrls(): Set<String> = Prefs.sharedPrefs.getStringSet(LIKED_IMAGES, emptySet())!!
    }
}
