/*
 * Declares suspending read, insert and update access to stored chat history items, with reads
 * filtered by character id.
 */
package app.cache

import app.chat.dbo.ChatHistoryItemDbo

@Suppress("DEPRECATION")
interface ChatHistoryDao {
  public suspend fun getHistory(characterId: Long): List<ChatHistoryItemDbo>

  public suspend fun insert(message: ChatHistoryItemDbo)

  public suspend fun update(message: ChatHistoryItemDbo)
}
