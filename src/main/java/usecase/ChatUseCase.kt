package usecase

import com.nortalio.chat.domain.models.MessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.ChatRepository

/**
 * A character's chat: its stored history, the chat API's replies and the photos a character sends.
 */
class ChatUseCase(val repository: ChatRepository) {

    suspend fun getMessages(characterId: Int): List<MessageModel> = repository.getChatHistory(characterId.toLong())

    suspend fun saveMessage(messageModel: MessageModel, characterId: Int) =
        repository.saveMessage(messageModel, characterId.toLong())

    suspend fun addMessage(messageModel: MessageModel, characterId: Int) = saveMessage(messageModel, characterId)

    fun containsImageRequest(text: String): Boolean = repository.containsStopWordsForImage(text)

    /** onReply gets the conversation sent (the prompt, then the last messages) and the reply, or an empty list when the API failed. */
    suspend fun sendMessage(messages: List<MessageModel>, onReply: (List<MessageModel>) -> Unit) {
        onReply(reply(messages))
    }

    /** One emission: messages with the reply added, or an empty list when the API failed. */
    fun sendMessages(messages: List<MessageModel>): Flow<List<MessageModel>> = flow { emit(reply(messages)) }

    private suspend fun reply(messages: List<MessageModel>): List<MessageModel> =
        when (val state = repository.sendMessage(messages).value) {
            is ChatRepository.State.Success -> messages + MessageModel(message = state.text, sentByUser = false)
            else -> emptyList()
        }

    /** The name of the selfie a character sends first in a chat (sent blurred). */
    fun fetchImage(url: String): String = repository.buildImageNameSuffixS(url)

    /** The name of a photo a character sends when asked for one. */
    fun uploadImage(url: String): String = repository.buildImageNameSuffixC(url)
}
