package app.chat

import app.cache.GirlDaoImpl
import app.data.entities.ChatHistoryDbo
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

/**
 * Kind 0 handles an image tap in chat, kind 1 scrolls to an index, and kind 2 loads characters
 * with chat history. Any other kind calls c(null) on the owner.
 */
class ChatFunction(val owner: Any, val kind: Int) : (Any?) -> Any? {
    /**
     * This constructor fixes kind 3, which falls into the else branch.
     */
    constructor(other: jf.c_2, ignored: jf.c_2.a_2) : this(other, 3)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Premium users open the tapped image, the others get the dialog
                val fragment = owner as ChatFragment
                val url = p1 as String
                if (fragment.chatViewModel.isPremiumUnlocked()) {
                    val bundle = BundleUtils.toBundle("imageUrl", url)
                    // The keyboard is hidden before both navigation and the dialog.
                    fragment.hideKeyboardAndThen(NavigateAction(0, fragment, bundle))
                } else {
                    fragment.hideKeyboardAndThen(ShowDialogAction(fragment, 0))
                }
                Unit
            }
            1 -> {
                // Scrolls to an item index after checking its bounds
                val scope = owner as I.J_2
                val index = p1 as Int
                val itemProvider = scope.p.invoke()
                // An out-of-range index only logs a message. The scroll below is still launched
                // with it.
                if (index < 0 || index >= itemProvider.itemCount) {
                    F.a_2.a("Can't scroll to index " + index + ", it is out of bounds [0, " + itemProvider.itemCount + ')')
                }
                scope.g1().launch(block = I.J_2.a(scope, index, null))
                // Returns true for every index.
                true
            }
            2 -> {
                // Loads every character that has chat history, together with its messages
                val girlDao = owner as GirlDaoImpl
                val connection = p1 as M3.a_2
                // The INNER JOIN and HAVING COUNT >= 1 keep only characters with at least one
                // history row. GROUP BY reduces each character to one row.
                val statement = connection.I0("SELECT created_girls.*, chat_history.* FROM created_girls INNER JOIN chat_history ON created_girls.id = chat_history.characterId GROUP BY created_girls.id HAVING COUNT(chat_history.characterId) >= 1")
                try {
                    // Column indexes are looked up by name once, before any row is read.
                    val columnIndexOrThrow = I.q_2.l(statement, "id")
                    val columnIndexOrThrow2 = I.q_2.l(statement, "imageUrl")
                    val columnIndexOrThrow3 = I.q_2.l(statement, "beachGallery")
                    val columnIndexOrThrow4 = I.q_2.l(statement, "name")
                    val columnIndexOrThrow5 = I.q_2.l(statement, "age")
                    val columnIndexOrThrow6 = I.q_2.l(statement, "peppers")
                    val columnIndexOrThrow7 = I.q_2.l(statement, "tags")
                    val columnIndexOrThrow8 = I.q_2.l(statement, "prompt")
                    val columnIndexOrThrow9 = I.q_2.l(statement, "description")
                    val columnIndexOrThrow10 = I.q_2.l(statement, "relationship")
                    val columnIndexOrThrow11 = I.q_2.l(statement, "priority")
                    val columnIndexOrThrow12 = I.q_2.l(statement, "timeWhenLiked")
                    val columnIndexOrThrow13 = I.q_2.l(statement, "gender")
                    val columnIndexOrThrow14 = I.q_2.l(statement, "likedStateFromUser")
                    val columnIndexOrThrow15 = I.q_2.l(statement, "likedStateFromCharacter")
                    val columnIndexOrThrow16 = I.q_2.l(statement, "isPremium")
                    val columnIndexOrThrow17 = I.q_2.l(statement, "isOnline")
                    val columnIndexOrThrow18 = I.q_2.l(statement, "chatPhotosMap")
                    val columnIndexOrThrow19 = I.q_2.l(statement, "notificationStatus")
                    val chatHistory = w.u_2<MutableList<ChatHistoryDbo>>(null)
                    // The first pass gives every character id an empty list, so the histories can
                    // be loaded in one call.
                    while (statement.step()) {
                        val key = statement.getLong(columnIndexOrThrow)
                        if (chatHistory.c(key) < 0) {
                            chatHistory.e(key, ArrayList())
                        }
                    }
                    // reset rewinds the statement so the second pass reads the same rows again.
                    statement.reset()
                    // Fills the per-id lists before any row is mapped.
                    girlDao.loadChatHistoryForCharacters(connection, chatHistory)
                    val converters = girlDao.converters
                    val result = ArrayList<GirlWithMessagesDbo>()
                    while (statement.step()) {
                        val id = statement.getLong(columnIndexOrThrow).toInt()
                        val imageUrl = statement.r0(columnIndexOrThrow2)
                        // Booleans are stored as integers, and any non-zero value counts as true.
                        val beachGallery = statement.getLong(columnIndexOrThrow3).toInt() != 0
                        val name = statement.r0(columnIndexOrThrow4)
                        val age = statement.getLong(columnIndexOrThrow5).toInt()
                        val peppers = statement.getLong(columnIndexOrThrow6).toInt()
                        val tags = statement.r0(columnIndexOrThrow7)
                        val prompt = statement.r0(columnIndexOrThrow8)
                        // Only description and chatPhotosMap check for null first and hand null to
                        // the converter. The other text columns are read directly.
                        val description = converters.stringToStringList(if (statement.isNull(columnIndexOrThrow9)) null else statement.r0(columnIndexOrThrow9))
                        val relationship = statement.r0(columnIndexOrThrow10)
                        val priority = statement.getLong(columnIndexOrThrow11).toInt()
                        val timeWhenLiked = statement.getLong(columnIndexOrThrow12)
                        val gender = converters.stringToUserLikeEnum(statement.r0(columnIndexOrThrow13))
                        val likedStateFromUser = converters.stringToLikedState(statement.r0(columnIndexOrThrow14))
                        val likedStateFromCharacter = converters.stringToLikedState(statement.r0(columnIndexOrThrow15))
                        val isPremium = statement.getLong(columnIndexOrThrow16).toInt() != 0
                        val isOnline = statement.getLong(columnIndexOrThrow17).toInt() != 0
                        val chatPhotosMap = converters.stringToBooleanMap(if (statement.isNull(columnIndexOrThrow18)) null else statement.r0(columnIndexOrThrow18))
                        val notificationStatus = converters.stringToNotificationStatus(statement.r0(columnIndexOrThrow19))
                        val girlDbo = GirlDbo(id, imageUrl, beachGallery, name, age, peppers, tags, prompt, description, relationship, priority, likedStateFromUser, gender, isPremium, isOnline, timeWhenLiked, chatPhotosMap, notificationStatus, likedStateFromCharacter)
                        // Every id got a list in the first pass, so a missing one throws
                        // IllegalStateException.
                        val messages = chatHistory.b(statement.getLong(columnIndexOrThrow))
                            ?: throw IllegalStateException("Required value was null.")
                        result.add(GirlWithMessagesDbo(girlDbo, messages))
                    }
                    result
                } finally {
                    // The statement is closed even when a converter or lookup throws.
                    statement.close()
                }
            }
            else -> {
                (owner as jf.c_2).c(null)
                Unit
            }
        }
    }
}
