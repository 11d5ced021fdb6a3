/*
 * Reads the created_girls row whose id matches girlId and builds a GirlDbo from it, throwing when
 * no row matches. GirlDaoImpl.findGirl hands the object to performBlocking, which calls invoke
 * with an SQLiteConnection. invoke prepares the query, finds every column position by name, reads
 * one row and converts text columns through the DAO's converters and the Converters companion.
 * Because the statement is opened with use, it is closed on every exit, including the one that
 * throws.
 */
package app.cache

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat.dbo.GirlDbo
import app.database.Converters
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel

class FindGirlByIdTransaction(val girlId: Int, val girlDao: GirlDaoImpl) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val _girlDao = girlDao
        // The cast throws ClassCastException for any argument that is not a connection, so the
        // object only works when a connection runner calls it.
        val _connection = p1 as SQLiteConnection
        val _sql: String = "SELECT * FROM created_girls WHERE id = ? LIMIT 1"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, girlId.toLong())
            // Positions are found by name because SELECT * leaves column order to the table; a
            // column missing from the table throws here, before any row is read.
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt,
                "imageUrl")
            val _columnIndexOfBeachGallery: Int =
                getColumnIndexOrThrow(_stmt, "beachGallery")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
            val _columnIndexOfPeppers: Int = getColumnIndexOrThrow(_stmt, "peppers")
            val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
            val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
                "description")
            val _columnIndexOfRelationship: Int = getColumnIndexOrThrow(_stmt,
                "relationship")
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfTimeWhenLiked: Int = getColumnIndexOrThrow(_stmt,
                "timeWhenLiked")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfLikedState: Int = getColumnIndexOrThrow(_stmt,
                "likedStateFromUser")
            val _columnIndexOfBotLikedState: Int = getColumnIndexOrThrow(_stmt,
                "likedStateFromCharacter")
            val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "isPremium")
            val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "isOnline")
            val _columnIndexOfChatPhotosMap: Int = getColumnIndexOrThrow(_stmt,
                "chatPhotosMap")
            val _columnIndexOfNotificationStatus: Int =
                getColumnIndexOrThrow(_stmt, "notificationStatus")
            val _result: GirlDbo
            // step is true only when a row exists. On false the else branch throws
            // IllegalStateException rather than returning null, which is what separates this from
            // FindGirlOrNullTransaction.
            if (_stmt.step()) {
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpImageUrl: String
                _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                val _tmpBeachGallery: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfBeachGallery).toInt()
                // Booleans are stored as integers and any non-zero value counts as true: 0 reads
                // false, while 1 or 2 read true.
                _tmpBeachGallery = _tmp != 0
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpAge: Int
                _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                val _tmpPeppers: Int
                _tmpPeppers = _stmt.getLong(_columnIndexOfPeppers).toInt()
                val _tmpTags: String
                _tmpTags = _stmt.getText(_columnIndexOfTags)
                val _tmpPrompt: String
                _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
                // Description and chatPhotosMap are the only columns in this row checked for NULL;
                // a null description is handed to stringToStringList, which decides what list
                // results.
                val _tmpDescription: List<String>
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfDescription)
                }
                _tmpDescription = _girlDao.converters.stringToStringList(_tmp_1)
                val _tmpRelationship: String
                _tmpRelationship = _stmt.getText(_columnIndexOfRelationship)
                val _tmpPriority: Int
                _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
                val _tmpTimeWhenLiked: Long
                _tmpTimeWhenLiked = _stmt.getLong(_columnIndexOfTimeWhenLiked)
                val _tmpGender: UserLikeEnum
                // GirlDaoImpl's adapters write gender and notificationStatus as enum names, so
                // these parsers have to read those names back.
                _tmpGender = Converters.Companion.stringToUserLikeEnum(_stmt.getText(_columnIndexOfGender))
                val _tmpLikedStateFromUser: LikedState
                // Both liked states use one parser, the counterpart of the likedStateToString
                // format used when binding.
                _tmpLikedStateFromUser = Converters.Companion.stringToLikedState(_stmt.getText(_columnIndexOfLikedState))
                val _tmpLikedStateFromCharacter: LikedState
                _tmpLikedStateFromCharacter =
                    Converters.Companion.stringToLikedState(_stmt.getText(_columnIndexOfBotLikedState))
                val _tmpIsPremium: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                _tmpIsPremium = _tmp_2 != 0
                val _tmpIsOnline: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
                _tmpIsOnline = _tmp_3 != 0
                val _tmpChatPhotosMap: Map<String, Boolean>?
                val _tmp_4: String?
                if (_stmt.isNull(_columnIndexOfChatPhotosMap)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _stmt.getText(_columnIndexOfChatPhotosMap)
                }
                // A NULL chatPhotosMap also goes through the converter, and the field's type
                // allows a null map as the result.
                _tmpChatPhotosMap = _girlDao.converters.stringToBooleanMap(_tmp_4)
                val _tmpNotificationStatus: NewGirlModel.NotificationStatus
                _tmpNotificationStatus = Converters.Companion.stringToNotificationStatus(_stmt.getText(_columnIndexOfNotificationStatus))
                // Arguments are positional in GirlDbo's constructor order, not column order:
                // likedStateFromUser comes before gender, and timeWhenLiked comes after isOnline.
                // The two LikedState values would still compile if swapped, so any change to the
                // constructor needs the same change here.
                _result = GirlDbo(_tmpId,_tmpImageUrl,_tmpBeachGallery,_tmpName,_tmpAge,_tmpPeppers,_tmpTags,_tmpPrompt,_tmpDescription,_tmpRelationship,_tmpPriority,_tmpLikedStateFromUser,_tmpGender,_tmpIsPremium,_tmpIsOnline,_tmpTimeWhenLiked,_tmpChatPhotosMap,_tmpNotificationStatus,_tmpLikedStateFromCharacter)
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.nortalio.chat.`data`.database.entinies.GirlDbo>.")
            }
            return _result

        }
    }
}
