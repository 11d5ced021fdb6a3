package usecase

import repositories.WidgetCharacterRepository

/**
 * The characters of the home-screen widget.
 */
class WidgetUseCase(val repository: WidgetCharacterRepository)
