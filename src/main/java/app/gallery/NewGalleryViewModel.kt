package app.gallery

import androidx.lifecycle.ViewModel
import app.chat2.SharedState
import usecase.GalleryUseCase
import com.nortalio.chat.domain.models.GalleryItemModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NewGalleryViewModel(
    val galleryUseCase: GalleryUseCase
) : ViewModel() {
    /**
     * The state starts empty, meaning nothing has loaded yet, so readers check isNotEmpty before
     * indexing.
     */
    val _state: MutableStateFlow<List<List<GalleryItemModel>>> = MutableStateFlow(emptyList())
    val state: StateFlow<List<List<GalleryItemModel>>> = _state.asStateFlow()

    fun hasPremiumAccess(): Boolean {
        // Short-circuits, so the second check runs only when SharedState.isReady is false.
        return SharedState.isReady || com.zipoapps.premiumhelper.PremiumHelper.getInstance().hasActivePurchase()
    }
}
