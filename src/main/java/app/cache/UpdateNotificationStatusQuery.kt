/*
 * Sets the notificationStatus text of the created_girls row with the given id.
 */
package app.cache

import androidx.sqlite.SQLiteConnection

@Suppress("CAST_NEVER_SUCCEEDS")
internal class UpdateNotificationStatusQuery(
  private val notificationStatus: String,
  private val id: Int,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    _connection.prepare("UPDATE created_girls SET notificationStatus = ? WHERE id = ?").use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, notificationStatus)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      // step runs the UPDATE once; an id with no row changes nothing and raises no error.
      _stmt.step()
    }
  }
}
