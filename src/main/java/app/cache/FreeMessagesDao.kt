package app.cache

import app.chat.dbo.CharacterFreeMessageDbo

@Suppress("DEPRECATION")
interface FreeMessagesDao {
  public suspend fun insert(entity: CharacterFreeMessageDbo)

  public suspend fun update(entity: CharacterFreeMessageDbo)

  /**
   * Returns null when no row has this id.
   */
  public suspend fun findById(id: Long): CharacterFreeMessageDbo?
}
