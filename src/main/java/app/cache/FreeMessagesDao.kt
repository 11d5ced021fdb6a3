package app.cache

import app.chat.dbo.CharacterFreeMessageDbo

@Suppress("DEPRECATION")
interface FreeMessagesDao {
  public suspend fun insert(entity: CharacterFreeMessageDbo)

  public suspend fun update(entity: CharacterFreeMessageDbo)

  /**
   * Never returns null: when no row has this id, the lookup throws.
   */
  public suspend fun findById(id: Long): CharacterFreeMessageDbo
}
