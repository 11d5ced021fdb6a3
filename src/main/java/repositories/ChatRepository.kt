package repositories

import com.nortalio.chat.domain.models.MessageModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat's messages: the history stored per character and the replies of the chat API.
 */
interface ChatRepository {

    sealed class State {
        object Loading : State()
        data class Success(val text: String) : State()
        object Error : State()
    }

    suspend fun saveMessage(model: MessageModel, characterId: Long)

    suspend fun updateMessage(model: MessageModel, characterId: Long)

    fun clearHistory(id: String)

    suspend fun getChatHistory(characterId: Long): List<MessageModel>

    suspend fun sendMessage(messages: List<MessageModel>): MutableStateFlow<State>

    /** close gets a map holding "isPremiumTopic", or an empty map when the check failed. */
    suspend fun isModerationMessage(message: String, close: (Map<String, Any?>) -> Unit)

    fun containsStopWordsForImage(input: String): Boolean

    fun buildImageNameSuffixC(name: String): String

    fun buildImageNameSuffixS(name: String): String
}
