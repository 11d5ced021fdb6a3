/*
 * Answers whether a created_girls row with the given id exists, by reading the single 0 or 1 that
 * SELECT EXISTS returns.
 */
package app.cache

import androidx.sqlite.SQLiteConnection

@Suppress("CAST_NEVER_SUCCEEDS")
internal class GirlExistsQuery(
  private val girlId: Int,
) : (SQLiteConnection) -> Boolean {
  override fun invoke(_connection: SQLiteConnection): Boolean {
    return _connection.prepare("SELECT EXISTS (SELECT 1 FROM created_girls WHERE id = ? LIMIT 1)").use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, girlId.toLong())
      val _result: Boolean
      // SELECT EXISTS returns one row in each case, so the false branch serves only as a fallback.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }
}
