/*
 * Loads every chat history row for one character id and maps each row to a ChatHistoryItemDbo.
 * ChatHistoryDaoImpl.getHistory runs it read-only through performSuspending. The prepared
 * statement is closed by use once the list is built or if a read throws. Column positions are
 * looked up by name once before stepping, then each row is decoded field by field, turning stored
 * integers back into booleans and ints.
 */
package app.cache

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat.dbo.ChatHistoryItemDbo

internal class ChatHistoryQuery(
  private val characterId: Long,
) : (SQLiteConnection) -> List<ChatHistoryItemDbo> {
  override fun invoke(_connection: SQLiteConnection): List<ChatHistoryItemDbo> {
    // No ORDER BY is given, so the list comes back in whatever order SQLite scans the matching
    // rows.
    return _connection.prepare("SELECT * FROM chat_history WHERE characterId = ?").use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, characterId)
      // Resolving positions by name keeps the mapping correct whatever column order SELECT *
      // returns; a missing column throws before any row is read.
      val _columnIndexOfCharacterId: Int = getColumnIndexOrThrow(_stmt, "characterId")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
      val _columnIndexOfSendByUser: Int = getColumnIndexOrThrow(_stmt, "sendByUser")
      val _columnIndexOfIsIncludeImage: Int = getColumnIndexOrThrow(_stmt, "isIncludeImage")
      val _columnIndexOfImageUrlChat: Int = getColumnIndexOrThrow(_stmt, "imageUrlChat")
      val _columnIndexOfBlurImagePosition: Int = getColumnIndexOrThrow(_stmt, "blurImagePosition")
      val _columnIndexOfDefaultBlurPosition: Int = getColumnIndexOrThrow(_stmt, "defaultBlurPosition")
      val _columnIndexOfIsSelfie: Int = getColumnIndexOrThrow(_stmt, "isSelfie")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfIsModeratedMessage: Int = getColumnIndexOrThrow(_stmt, "isModeratedMessage")
      val _columnIndexOfOnboardingMessage: Int = getColumnIndexOrThrow(_stmt, "onboardingMessage")
      val _columnIndexOfIsLiked: Int = getColumnIndexOrThrow(_stmt, "isLiked")
      val _result: MutableList<ChatHistoryItemDbo> = mutableListOf()
      // Each step advances one row; when no row matches, the loop never runs and an empty list is
      // returned.
      while (_stmt.step()) {
        val _item: ChatHistoryItemDbo
        val _tmpCharacterId: Long
        _tmpCharacterId = _stmt.getLong(_columnIndexOfCharacterId)
        val _tmpDate: Long
        _tmpDate = _stmt.getLong(_columnIndexOfDate)
        val _tmpMessage: String
        _tmpMessage = _stmt.getText(_columnIndexOfMessage)
        val _tmpSendByUser: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfSendByUser).toInt()
        // Any nonzero value counts as true, so both 1 and a stray 2 read as true, and only 0 reads
        // as false.
        _tmpSendByUser = _tmp != 0
        val _tmpIsIncludeImage: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsIncludeImage).toInt()
        _tmpIsIncludeImage = _tmp_1 != 0
        val _tmpImageUrlChat: String
        _tmpImageUrlChat = _stmt.getText(_columnIndexOfImageUrlChat)
        val _tmpBlurImagePosition: Int
        // The value is stored as a 64-bit integer and narrowed with toInt, which keeps the low 32
        // bits; values written by the insert adapter came from an Int, so they fit.
        _tmpBlurImagePosition = _stmt.getLong(_columnIndexOfBlurImagePosition).toInt()
        val _tmpDefaultBlurPosition: Int
        _tmpDefaultBlurPosition = _stmt.getLong(_columnIndexOfDefaultBlurPosition).toInt()
        val _tmpIsSelfie: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsSelfie).toInt()
        _tmpIsSelfie = _tmp_2 != 0
        val _tmpIsRead: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp_3 != 0
        val _tmpIsModeratedMessage: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsModeratedMessage).toInt()
        _tmpIsModeratedMessage = _tmp_4 != 0
        val _tmpOnboardingMessage: String
        _tmpOnboardingMessage = _stmt.getText(_columnIndexOfOnboardingMessage)
        val _tmpIsLiked: Boolean?
        val _tmp_5: Int?
        _tmp_5 = if (_stmt.isNull(_columnIndexOfIsLiked)) null else _stmt.getLong(_columnIndexOfIsLiked).toInt()
        _tmpIsLiked = _tmp_5?.let { it != 0 }
        _item = ChatHistoryItemDbo(
          characterId = _tmpCharacterId,
          date = _tmpDate,
          message = _tmpMessage,
          sendByUser = _tmpSendByUser,
          isIncludeImage = _tmpIsIncludeImage,
          imageUrlChat = _tmpImageUrlChat,
          blurImagePosition = _tmpBlurImagePosition,
          defaultBlurPosition = _tmpDefaultBlurPosition,
          isSelfie = _tmpIsSelfie,
          isRead = _tmpIsRead,
          isModeratedMessage = _tmpIsModeratedMessage,
          onboardingMessage = _tmpOnboardingMessage,
          isLiked = _tmpIsLiked,
        )
        _result.add(_item)
      }
      _result
    }
  }
}
