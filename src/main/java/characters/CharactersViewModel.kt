package characters

import androidx.lifecycle.ViewModel
import usecase.GalleryUseCase
import usecase.GetCharactersUseCase
import usecase.UserLevelUseCase

/**
 * The characters' view model of the component's map; no screen reads it yet.
 */
class CharactersViewModel(
    val galleryUseCase: GalleryUseCase,
    val getCharactersUseCase: GetCharactersUseCase,
    val userLevelUseCase: UserLevelUseCase,
) : ViewModel()
