package app.cache

import androidx.sqlite.SQLiteConnection
import app.chat.dbo.CharacterFreeMessageDbo

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class FreeMessagesInsertAction(
  private val dao: FreeMessagesDaoImpl,
  private val entity: CharacterFreeMessageDbo,
) : (SQLiteConnection) -> Unit {
  /**
   * Runs inside the write transaction from FreeMessagesDaoImpl.insert. The DAO's INSERT OR REPLACE
   * adapter overwrites an existing row with the same key.
   */
  override fun invoke(_connection: SQLiteConnection) {
    dao.insertAdapter.insert(_connection, entity)
  }
}
