package usecase

import repositories.ImageShareService

/**
 * One gallery photo: saved to the device or shared with another app.
 */
class GalleryImageUseCase(val repository: ImageShareService)
