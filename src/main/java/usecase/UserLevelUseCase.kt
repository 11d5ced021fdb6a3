package usecase

import repositories.UserLevelRepository

/**
 * The user's level, shown by the screens and raised by the messages the user sends.
 */
class UserLevelUseCase(val repository: UserLevelRepository)
