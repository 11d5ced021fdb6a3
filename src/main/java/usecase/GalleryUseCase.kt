package usecase

import repositories.GalleryRepository

/**
 * A character's gallery, by category.
 */
class GalleryUseCase(val repository: GalleryRepository)
