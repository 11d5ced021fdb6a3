/*
 * Holds the gallery use case, so callers reach its repository through useCase.
 */
package app.gallery.image

import androidx.lifecycle.ViewModel
import usecase.GalleryImageUseCase

class GalleryImageViewModel(galleryImageUseCase: GalleryImageUseCase) : ViewModel() {
    val useCase: GalleryImageUseCase = galleryImageUseCase
}
