/*
 * Runs one SELECT on created_girls over the given connection and maps each row into a GirlDbo. The
 * dao's converters decode the description list and the photos map, and the static Converters
 * decode the enum-like text columns. Every column index is looked up by name before the first
 * step, so a missing column fails before any row is read. The result is a new list in the order
 * the rows come back.
 */
package app.callbacks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cache.GirlDaoImpl
import app.chat.dbo.GirlDbo
import app.database.Converters

/**
 * Reads created_girls rows for GirlDaoImpl: kind 5 only the mutual matches (liked from both
 * sides), any other kind every row. An empty result gives an empty list.
 */
class QueryCallable(val dao: GirlDaoImpl, val kind: Int) : (SQLiteConnection) -> List<GirlDbo> {
    override fun invoke(connection: SQLiteConnection): List<GirlDbo> {
        val sql = when (kind) {
            // Both liked-state columns are compared with the text 'LIKED', so a row matches only
            // when both store exactly that string.
            5 -> "SELECT * FROM created_girls WHERE likedStateFromUser = 'LIKED' AND likedStateFromCharacter = 'LIKED'"
            else -> "SELECT * FROM created_girls"
        }
        // use closes the statement after the loop, and also when a lookup or a converter throws
        // partway through.
        return connection.prepare(sql).use { stmt ->
            val id = getColumnIndexOrThrow(stmt, "id")
            val imageUrl = getColumnIndexOrThrow(stmt, "imageUrl")
            val beachGallery = getColumnIndexOrThrow(stmt, "beachGallery")
            val name = getColumnIndexOrThrow(stmt, "name")
            val age = getColumnIndexOrThrow(stmt, "age")
            val peppers = getColumnIndexOrThrow(stmt, "peppers")
            val tags = getColumnIndexOrThrow(stmt, "tags")
            val prompt = getColumnIndexOrThrow(stmt, "prompt")
            val description = getColumnIndexOrThrow(stmt, "description")
            val relationship = getColumnIndexOrThrow(stmt, "relationship")
            val priority = getColumnIndexOrThrow(stmt, "priority")
            val timeWhenLiked = getColumnIndexOrThrow(stmt, "timeWhenLiked")
            val gender = getColumnIndexOrThrow(stmt, "gender")
            val likedStateFromUser = getColumnIndexOrThrow(stmt, "likedStateFromUser")
            val likedStateFromCharacter = getColumnIndexOrThrow(stmt, "likedStateFromCharacter")
            val isPremium = getColumnIndexOrThrow(stmt, "isPremium")
            val isOnline = getColumnIndexOrThrow(stmt, "isOnline")
            val chatPhotosMap = getColumnIndexOrThrow(stmt, "chatPhotosMap")
            val notificationStatus = getColumnIndexOrThrow(stmt, "notificationStatus")
            val converters = dao.converters
            val list = ArrayList<GirlDbo>()
            // step returns false once the rows run out, so a query with no rows leaves the list
            // empty.
            while (stmt.step()) {
                // The arguments are positional and must keep GirlDbo's constructor order, which
                // differs from the lookup order above: likedStateFromUser comes before gender,
                // timeWhenLiked comes after isOnline, and likedStateFromCharacter comes last.
                // Flags are integers where any nonzero value reads as true, so 2 gives true. A
                // NULL description or chatPhotosMap is passed to its converter as null instead of
                // being read as text.
                list.add(GirlDbo(
                    stmt.getLong(id).toInt(), stmt.getText(imageUrl), stmt.getLong(beachGallery) != 0L,
                    stmt.getText(name), stmt.getLong(age).toInt(), stmt.getLong(peppers).toInt(),
                    stmt.getText(tags), stmt.getText(prompt),
                    converters.stringToStringList(if (stmt.isNull(description)) null else stmt.getText(description)),
                    stmt.getText(relationship), stmt.getLong(priority).toInt(),
                    Converters.stringToLikedState(stmt.getText(likedStateFromUser)),
                    Converters.stringToUserLikeEnum(stmt.getText(gender)),
                    stmt.getLong(isPremium) != 0L, stmt.getLong(isOnline) != 0L, stmt.getLong(timeWhenLiked),
                    converters.stringToBooleanMap(if (stmt.isNull(chatPhotosMap)) null else stmt.getText(chatPhotosMap)),
                    Converters.stringToNotificationStatus(stmt.getText(notificationStatus)),
                    Converters.stringToLikedState(stmt.getText(likedStateFromCharacter))
                ))
            }
            list
        }
    }
}
