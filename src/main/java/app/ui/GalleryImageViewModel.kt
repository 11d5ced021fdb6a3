/*
 * ViewModel that holds a GalleryImageUseCase and adds no behaviour of its own.
 */
package app.ui

import androidx.lifecycle.ViewModel
import usecase.GalleryImageUseCase

class GalleryImageViewModel(val galleryImageUseCase: GalleryImageUseCase) : ViewModel() {
}
