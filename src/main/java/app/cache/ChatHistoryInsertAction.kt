/*
 * Carries one chat history item to insert. ChatHistoryDaoImpl.insert hands it to
 * performSuspending, which calls it with the transaction's connection, and it writes through the
 * DAO's insert adapter.
 */
package app.cache

import androidx.sqlite.SQLiteConnection
import app.chat.dbo.ChatHistoryItemDbo

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class ChatHistoryInsertAction(
  private val dao: ChatHistoryDaoImpl,
  private val message: ChatHistoryItemDbo,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    dao.insertAdapter.insert(_connection, message)
  }
}
