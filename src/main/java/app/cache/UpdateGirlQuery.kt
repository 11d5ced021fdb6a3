/*
 * Overwrites the editable fields of one created_girls row, matched by id, with a single UPDATE
 * statement. Values are bound in the order of the SQL's placeholders, using the DAO's converters
 * for the gender name and for JSON text.
 */
package app.cache

import androidx.sqlite.SQLiteConnection
import com.nortalio.chat.data.utils.UserLikeEnum

@Suppress("CAST_NEVER_SUCCEEDS")
internal class UpdateGirlQuery(
  private val name: String,
  private val age: Int,
  private val dao: GirlDaoImpl,
  private val gender: UserLikeEnum,
  private val relationship: String,
  private val tags: List<String>?,
  private val imageUrl: String,
  private val description: String,
  private val prompt: String,
  private val priority: Int,
  private val id: Int,
) : (SQLiteConnection) -> Unit {
  override fun invoke(_connection: SQLiteConnection) {
    _connection.prepare("UPDATE created_girls SET name = ?, age = ?, gender = ?, relationship = ?, description = ?, imageUrl = ?, tags = ?, prompt = ?, priority = ? WHERE id = ?").use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindLong(_argIndex, age.toLong())
      _argIndex = 3
      // Gender is stored as the enum constant's name rather than its ordinal.
      _stmt.bindText(_argIndex, dao.converters.run { gender.name })
      _argIndex = 4
      _stmt.bindText(_argIndex, relationship)
      _argIndex = 5
      val _tmp: String? = dao.converters.gson.toJson(tags)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
      _argIndex = 6
      _stmt.bindText(_argIndex, imageUrl)
      _argIndex = 7
      _stmt.bindText(_argIndex, description)
      _argIndex = 8
      _stmt.bindText(_argIndex, prompt)
      _argIndex = 9
      _stmt.bindLong(_argIndex, priority.toLong())
      _argIndex = 10
      _stmt.bindLong(_argIndex, id.toLong())
      // One step executes the UPDATE; its changed-row count is not read, so an id with no row
      // passes silently.
      _stmt.step()
    }
  }
}
