package repositories

/**
 * The free messages left per character: one row per character with the day it was last written.
 */
interface FreeMessageRepository {

    suspend fun resetDailyFreeMessages(characterId: Long)

    suspend fun oneMessageUsed(characterId: Long)

    suspend fun setFreeMessageCount(characterId: Long, count: Int)

    suspend fun getCountOfFreeMessages(characterId: Long): Int

    suspend fun setCountOfDailyFreeMessages(characterId: Long, count: Int)
}
