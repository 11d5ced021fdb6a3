/*
 * Sets likedStateFromUser on the created_girls row with girlId, as a block that
 * GirlDaoImpl.updateLikedState runs through performSuspending in a write transaction.
 */
package app.cache

import androidx.sqlite.SQLiteConnection
import app.database.Converters
import com.nortalio.chat.domain.models.LikedState

class UpdateLikedStateTransaction(
    val girlDao: GirlDaoImpl,
    val likedState: LikedState,
    val girlId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val _connection = p1 as SQLiteConnection
        // An id with no row updates nothing and raises no error; likedStateFromCharacter is left
        // as it is.
        val _sql: String = "UPDATE created_girls SET likedStateFromUser = ? WHERE id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, Converters.Companion.likedStateToString(likedState))
            _argIndex = 2
            _stmt.bindLong(_argIndex, girlId.toLong())
            _stmt.step()
        }
        return Unit
    }
}
