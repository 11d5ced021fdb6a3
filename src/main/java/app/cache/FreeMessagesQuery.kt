/*
 * Looks up the free-message counter for one id and rebuilds a CharacterFreeMessageDbo from it.
 * FreeMessagesDaoImpl.findById runs it read-only through performSuspending, passing itself so the
 * stored timestamp can be turned back into a Date with the DAO's converter.
 */
package app.cache

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat.dbo.CharacterFreeMessageDbo
import java.util.Date

@Suppress("CAST_NEVER_SUCCEEDS")
internal class FreeMessagesQuery(
  private val id: Long,
  private val dao: FreeMessagesDaoImpl,
) : (SQLiteConnection) -> CharacterFreeMessageDbo? {
  /**
   * Reads at most one row by id, or null when no row matches. Throws IllegalStateException when
   * the stored date is NULL.
   */
  override fun invoke(_connection: SQLiteConnection): CharacterFreeMessageDbo? {
    return _connection.prepare("SELECT * FROM character_free_messages WHERE id = ? LIMIT 1").use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfFreeMessages: Int = getColumnIndexOrThrow(_stmt, "freeMessages")
      val _result: CharacterFreeMessageDbo?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpDate: Long?
        _tmpDate = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getLong(_columnIndexOfDate)
        val _tmpDate_1: Date = dao.dateConverter.run {
          checkNotNull(_tmpDate?.let { fromTimestamp(it) }) { "Expected NON-NULL 'java.util.Date', but it was NULL." }
        }
        val _tmpFreeMessages: Int
        // freeMessages is narrowed from a 64-bit column value with toInt, which keeps the low 32
        // bits.
        _tmpFreeMessages = _stmt.getLong(_columnIndexOfFreeMessages).toInt()
        _result = CharacterFreeMessageDbo(
          id = _tmpId,
          date = _tmpDate_1,
          freeMessages = _tmpFreeMessages,
        )
      } else {
        _result = null
      }
      _result
    }
  }
}
