package usecase

import repositories.FreeMessageRepository

/**
 * The free messages left in a character's chat for a user without premium.
 */
class FreeMessageUseCase(val repository: FreeMessageRepository) {

    suspend fun getFreeCount(characterId: Int): Int = repository.getCountOfFreeMessages(characterId.toLong())

    /** Counts one more message used. */
    suspend fun incrementFreeCount(characterId: Int) = repository.oneMessageUsed(characterId.toLong())
}
