/*
 * Stores and reads chat history rows in the chat_history table through Room. Two adapters hold the
 * SQL for inserting and updating a ChatHistoryItemDbo and bind its fields to positional
 * placeholders. The suspending DAO methods run them through performSuspending, which supplies a
 * connection. Writes run in a transaction that is not read-only, while getHistory runs read-only
 * without one and hands row mapping to ChatHistoryQuery. The insert adapter is public so
 * ChatHistoryInsertAction can reach it from outside this class.
 */
package app.cache

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.chat.dbo.ChatHistoryItemDbo
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ChatHistoryDaoImpl(
  @JvmField
  public final val database: RoomDatabase,
) : ChatHistoryDao {
  public final val insertAdapter: EntityInsertAdapter<ChatHistoryItemDbo> = object :
      EntityInsertAdapter<ChatHistoryItemDbo>() {
    // INSERT OR REPLACE removes any row that clashes on a unique or primary key before inserting,
    // so storing the same key twice leaves one row holding the newer values.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `chat_history` (`characterId`,`date`,`message`,`sendByUser`,`isIncludeImage`,`imageUrlChat`,`blurImagePosition`,`defaultBlurPosition`,`isSelfie`,`isRead`,`isModeratedMessage`,`onboardingMessage`,`isLiked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ChatHistoryItemDbo) {
      statement.bindLong(1, entity.characterId)
      statement.bindLong(2, entity.date)
      statement.bindText(3, entity.message)
      // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false;
      // ChatHistoryQuery reads any nonzero value back as true.
      val _tmp: Int = if (entity.sendByUser) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      val _tmp_1: Int = if (entity.isIncludeImage) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
      statement.bindText(6, entity.imageUrlChat)
      statement.bindLong(7, entity.blurImagePosition.toLong())
      statement.bindLong(8, entity.defaultBlurPosition.toLong())
      val _tmp_2: Int = if (entity.isSelfie) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.isRead) 1 else 0
      statement.bindLong(10, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.isModeratedMessage) 1 else 0
      statement.bindLong(11, _tmp_4.toLong())
      statement.bindText(12, entity.onboardingMessage)
      // isLiked has three states: null is stored as SQL NULL, so it stays distinct from false (0)
      // and true (1).
      val _tmpIsLiked: Boolean? = entity.isLiked
      if (_tmpIsLiked == null) {
        statement.bindNull(13)
      } else {
        val _tmp_5: Int = if (_tmpIsLiked) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
      }
    }
  }

  public final val updateAdapter: EntityDeleteOrUpdateAdapter<ChatHistoryItemDbo> = object :
      EntityDeleteOrUpdateAdapter<ChatHistoryItemDbo>() {
    // The row is found by its current date, and SET writes the same date back, so this adapter
    // cannot move a message to another date. Placeholder 14 repeats the date for the WHERE clause.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `chat_history` SET `characterId` = ?,`date` = ?,`message` = ?,`sendByUser` = ?,`isIncludeImage` = ?,`imageUrlChat` = ?,`blurImagePosition` = ?,`defaultBlurPosition` = ?,`isSelfie` = ?,`isRead` = ?,`isModeratedMessage` = ?,`onboardingMessage` = ?,`isLiked` = ? WHERE `date` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ChatHistoryItemDbo) {
      statement.bindLong(1, entity.characterId)
      val _tmpDate: Long = entity.date
      statement.bindLong(2, _tmpDate)
      statement.bindText(3, entity.message)
      val _tmp: Int = if (entity.sendByUser) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      val _tmp_1: Int = if (entity.isIncludeImage) 1 else 0
      statement.bindLong(5, _tmp_1.toLong())
      statement.bindText(6, entity.imageUrlChat)
      statement.bindLong(7, entity.blurImagePosition.toLong())
      statement.bindLong(8, entity.defaultBlurPosition.toLong())
      val _tmp_2: Int = if (entity.isSelfie) 1 else 0
      statement.bindLong(9, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.isRead) 1 else 0
      statement.bindLong(10, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.isModeratedMessage) 1 else 0
      statement.bindLong(11, _tmp_4.toLong())
      statement.bindText(12, entity.onboardingMessage)
      val _tmpIsLiked: Boolean? = entity.isLiked
      if (_tmpIsLiked == null) {
        statement.bindNull(13)
      } else {
        val _tmp_5: Int = if (_tmpIsLiked) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
      }
      statement.bindLong(14, _tmpDate)
    }
  }

  public override suspend fun insert(message: ChatHistoryItemDbo): Unit =
      performSuspending(database, false, true,
      app.cache.ChatHistoryInsertAction(this, message))

  /**
   * handle runs the UPDATE for this one entity and its affected-row count is dropped, so a date
   * that matches no row changes nothing and raises no error.
   */
  public override suspend fun update(message: ChatHistoryItemDbo): Unit =
      performSuspending(database, false, true) { _connection ->
        updateAdapter.handle(_connection, message)
      }

  public override suspend fun getHistory(characterId: Long): List<ChatHistoryItemDbo> =
      performSuspending(database, true, false,
      ChatHistoryQuery(characterId))
}
