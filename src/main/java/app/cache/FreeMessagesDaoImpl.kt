/*
 * Keeps one free-message counter row per id in character_free_messages, together with the date of
 * that counter. Insert and update adapters bind a CharacterFreeMessageDbo to positional
 * placeholders, turning its Date into a timestamp through dateConverter. insert, update and
 * findById run through performSuspending, with writes inside a transaction and reads read-only.
 * FreeMessagesInsertAction and FreeMessagesQuery receive this DAO to reach its public adapter and
 * converter.
 */
package app.cache

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.chat.dbo.CharacterFreeMessageDbo
import app.database.Converters
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class FreeMessagesDaoImpl(
  @JvmField
  public final val database: RoomDatabase,
) : FreeMessagesDao {
  /**
   * Both adapters use this converter for writing and FreeMessagesQuery uses it for reading, so the
   * timestamp encoding must stay the same in both directions.
   */
  public final val dateConverter: Converters = Converters()

  public final val insertAdapter: EntityInsertAdapter<CharacterFreeMessageDbo> = object :
      EntityInsertAdapter<CharacterFreeMessageDbo>() {
    // INSERT OR REPLACE overwrites the character's stored counter, so a daily reset or a used
    // message takes effect when the row already exists.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `character_free_messages` (`id`,`date`,`freeMessages`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: CharacterFreeMessageDbo) {
      statement.bindLong(1, entity.id.toLong())
      val _tmpDate: Long = dateConverter.run { dateToTimestamp(entity.date) }
      statement.bindLong(2, _tmpDate)
      statement.bindLong(3, entity.freeMessages.toLong())
    }
  }

  public final val updateAdapter: EntityDeleteOrUpdateAdapter<CharacterFreeMessageDbo> = object :
      EntityDeleteOrUpdateAdapter<CharacterFreeMessageDbo>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `character_free_messages` SET `id` = ?,`date` = ?,`freeMessages` = ? WHERE `id` = ?"

    // The id fills both the SET list and the WHERE clause at position 4, so an update never
    // changes a row's id, and an id with no row changes nothing.
    protected override fun bind(statement: SQLiteStatement, entity: CharacterFreeMessageDbo) {
      val _tmpId: Long = entity.id
      statement.bindLong(1, _tmpId)
      val _tmpDate: Long = dateConverter.run { dateToTimestamp(entity.date) }
      statement.bindLong(2, _tmpDate)
      statement.bindLong(3, entity.freeMessages.toLong())
      statement.bindLong(4, _tmpId)
    }
  }

  public override suspend fun insert(entity: CharacterFreeMessageDbo): Unit =
      performSuspending(database, false, true, FreeMessagesInsertAction(this,
      entity))

  public override suspend fun update(entity: CharacterFreeMessageDbo): Unit =
      performSuspending(database, false, true) { _connection ->
        updateAdapter.handle(_connection, entity)
      }

  public override suspend fun findById(id: Long): CharacterFreeMessageDbo? =
      performSuspending(database, true, false,
      FreeMessagesQuery(id, this))
}
