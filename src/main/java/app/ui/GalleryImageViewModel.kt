package app.ui

import androidx.lifecycle.ViewModel
import app.domain.ImageRepository

/**
 * Only keeps the repository and exposes no state or methods.
 */
class GalleryImageViewModel(private val galleryImageUseCase: ImageRepository) : ViewModel() {
}
