/*
 * Builds, for each created girl that has chat history, a GirlDbo paired with her message list,
 * working on a connection it is handed. The joined statement is stepped twice. The first pass only
 * gathers girl ids into a LongSparseArray of empty lists, which then goes to the DAO's
 * fetchChatHistory on the same connection. The second pass decodes each row's girl columns and
 * attaches that id's list from the array. The statement is closed in the finally block whatever
 * happens.
 */
package app.chat

import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.cache.GirlDaoImpl
import app.chat.dbo.ChatHistoryItemDbo
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import app.database.Converters

// Reads every created girl that has at least one chat message, together with its messages
internal class GirlsWithChatHistoryQuery(
    private val dao: GirlDaoImpl
) : Function1<SQLiteConnection, List<GirlWithMessagesDbo>> {
    override fun invoke(connection: SQLiteConnection): List<GirlWithMessagesDbo> {
        // The inner join leaves out girls with no chat_history row, and GROUP BY gives one row per
        // girl id.
        val statement = connection.prepare("SELECT created_girls.*, chat_history.* FROM created_girls INNER JOIN chat_history ON created_girls.id = chat_history.characterId GROUP BY created_girls.id HAVING COUNT(chat_history.characterId) >= 1")
        try {
            // Each column index is looked up once by name, so a missing column throws before any
            // row is read.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
            val beachGalleryIndex = getColumnIndexOrThrow(statement, "beachGallery")
            val nameIndex = getColumnIndexOrThrow(statement, "name")
            val ageIndex = getColumnIndexOrThrow(statement, "age")
            val peppersIndex = getColumnIndexOrThrow(statement, "peppers")
            val tagsIndex = getColumnIndexOrThrow(statement, "tags")
            val promptIndex = getColumnIndexOrThrow(statement, "prompt")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val relationshipIndex = getColumnIndexOrThrow(statement, "relationship")
            val priorityIndex = getColumnIndexOrThrow(statement, "priority")
            val timeWhenLikedIndex = getColumnIndexOrThrow(statement, "timeWhenLiked")
            val genderIndex = getColumnIndexOrThrow(statement, "gender")
            val likedStateFromUserIndex = getColumnIndexOrThrow(statement, "likedStateFromUser")
            val likedStateFromCharacterIndex = getColumnIndexOrThrow(statement, "likedStateFromCharacter")
            val isPremiumIndex = getColumnIndexOrThrow(statement, "isPremium")
            val isOnlineIndex = getColumnIndexOrThrow(statement, "isOnline")
            val chatPhotosMapIndex = getColumnIndexOrThrow(statement, "chatPhotosMap")
            val notificationStatusIndex = getColumnIndexOrThrow(statement, "notificationStatus")
            // The keys are girl ids, and each value starts as an empty list.
            val chatHistoryById = LongSparseArray<MutableList<ChatHistoryItemDbo>>()
            // In the first pass only the id column is read, and the containsKey check means each
            // id gets a single list.
            while (statement.step()) {
                val girlId = statement.getLong(idIndex)
                if (!chatHistoryById.containsKey(girlId)) {
                    chatHistoryById.put(girlId, ArrayList())
                }
            }
            // Rewinds the statement so that the second pass steps over the same rows again.
            statement.reset()
            // The array is passed with the same connection, and the second pass then attaches its
            // lists by id.
            dao.fetchChatHistory(connection, chatHistoryById)
            val converters = dao.converters
            val result = ArrayList<GirlWithMessagesDbo>()
            while (statement.step()) {
                val id = statement.getLong(idIndex).toInt()
                val imageUrl = statement.getText(imageUrlIndex)
                // Booleans come back as integers, so any non-zero value is true (1 → true, 0 →
                // false).
                val beachGallery = statement.getLong(beachGalleryIndex).toInt() != 0
                val name = statement.getText(nameIndex)
                val age = statement.getLong(ageIndex).toInt()
                val peppers = statement.getLong(peppersIndex).toInt()
                val tags = statement.getText(tagsIndex)
                val prompt = statement.getText(promptIndex)
                // A NULL description is passed to the converter as null rather than read as text;
                // chatPhotosMap is read the same way.
                val description = converters.stringToStringList(
                    if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                )
                val relationship = statement.getText(relationshipIndex)
                val priority = statement.getLong(priorityIndex).toInt()
                val timeWhenLiked = statement.getLong(timeWhenLikedIndex)
                val gender = Converters.stringToUserLikeEnum(statement.getText(genderIndex))
                val likedStateFromUser = Converters.stringToLikedState(statement.getText(likedStateFromUserIndex))
                val likedStateFromCharacter = Converters.stringToLikedState(statement.getText(likedStateFromCharacterIndex))
                val isPremium = statement.getLong(isPremiumIndex).toInt() != 0
                val isOnline = statement.getLong(isOnlineIndex).toInt() != 0
                val chatPhotosMap = converters.stringToBooleanMap(
                    if (statement.isNull(chatPhotosMapIndex)) null else statement.getText(chatPhotosMapIndex)
                )
                val notificationStatus = Converters.stringToNotificationStatus(statement.getText(notificationStatusIndex))
                // The arguments are positional and follow GirlDbo's constructor, not the read
                // order above. For example, likedStateFromUser comes before gender, and
                // timeWhenLiked comes after isOnline.
                val girl = GirlDbo(
                    id, imageUrl, beachGallery, name, age, peppers, tags, prompt, description, relationship,
                    priority, likedStateFromUser, gender, isPremium, isOnline, timeWhenLiked, chatPhotosMap,
                    notificationStatus, likedStateFromCharacter
                )
                // If this id was never put into the array, checkNotNull throws
                // IllegalStateException.
                val messages = checkNotNull(chatHistoryById.get(statement.getLong(idIndex)))
                result.add(GirlWithMessagesDbo(girl, messages))
            }
            // The girls are listed in the order the query returns them, and no matching rows gives
            // an empty list.
            return result
        } finally {
            statement.close()
        }
    }
}
