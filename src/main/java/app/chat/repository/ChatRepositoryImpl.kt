/*
 * Backs the chat screen with local history storage, a chat completion call, message moderation,
 * and helpers for image stop words and file names. On save and update, the mapper turns messages
 * into stored items keyed by character id, and it turns them back when history is read. Outgoing
 * messages are filtered, sent through the API service, and the outcome comes back as a state flow.
 * Moderation combines the API's category flags and scores with keyword matching from
 * matchesAnyTopic. A remote config mode picks the combination, and the defaults are used when that
 * mode is missing.
 */
package app.chat.repository

import app.cache.ChatHistoryDao
import app.config.getConfig
import app.data.RemoteConfigDefaults
import app.data.RemoteConfigDefaults as RemoteConfigReader
import com.nortalio.chat.data.network.ApiService
import com.nortalio.chat.data.network.models.ModerationRequest
import com.nortalio.chat.data.network.models.isAnyFieldTrue
import com.nortalio.chat.data.network.models.isSexualScoreOverRemoteLimit
import com.nortalio.chat.data.network.models.retrofitopenai.AiRequestBodyDto
import com.nortalio.chat.data.network.models.retrofitopenai.ChatMessageDto
import com.nortalio.chat.domain.models.MessageModel
import converters.ChatMessageMapper
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import repositories.ChatRepository

class ChatRepositoryImpl(
    private val chatHistoryDao: ChatHistoryDao,
    private val mapper: ChatMessageMapper,
    private val apiService: ApiService,
) : ChatRepository {

    companion object {
        /**
         * Returns true when any non-blank topic appears in the text as a whole word or phrase,
         * ignoring case; blank text or no usable topics gives false. For example, topics ["Dark
         * Web", " "] become ["dark web"], and "the dark-web forum" fails the word-boundary regex
         * but matches the hyphen variant below.
         */
        fun matchesAnyTopic(text: String, topics: List<String>): Boolean {
            val lowerText = text.lowercase()
            val cleanTopics =
                topics.filter { it.isNotBlank() }.map { it.lowercase() }

            if (lowerText.isBlank() || cleanTopics.isEmpty()) return false

            // матч по границам слов
            val regex = cleanTopics.joinToString(
                prefix = "\\b(",
                separator = "|",
                postfix = ")\\b",
            ).toRegex(RegexOption.IGNORE_CASE)
            if (regex.containsMatchIn(lowerText)) return true

            // матч для фраз с пробелом, включая варианты через дефис/длинное тире
            val multiWordTopics = cleanTopics.filter { it.contains(" ") }
            return multiWordTopics.any { topic ->
                lowerText.contains(topic) ||
                        lowerText.contains(topic.replace(" ", "-")) ||
                        lowerText.contains(topic.replace(" ", "—"))
            }
        }
    }

    override suspend fun saveMessage(model: MessageModel, characterId: Long) {
        chatHistoryDao.insert(mapper.toMessageItem(model, characterId))
    }

    override suspend fun updateMessage(model: MessageModel, characterId: Long) {
        chatHistoryDao.update(mapper.toMessageItem(model, characterId))
    }

    override fun clearHistory(id: String) {}

    /**
     * An absent or empty history gives an empty list; otherwise each stored item is mapped back to
     * a message model.
     */
    override suspend fun getChatHistory(characterId: Long): List<MessageModel> {
        val history = chatHistoryDao.getHistory(characterId)
        return try {
            if (history.isNullOrEmpty()) emptyList() else history.map {
                mapper.toMessageModel(it)
            }
        } catch (e: Exception) {
            if (history.isNullOrEmpty()) emptyList() else history.map {
                mapper.toMessageModel(it)
            }
        }
    }


    override suspend fun sendMessage(messages: List<MessageModel>): MutableStateFlow<ChatRepository.State> {
        return sendMessageStraightToApi(messages)
    }

    /**
     * Reports its answer through close rather than a return value: the map holds isPremiumTopic
     * when every step succeeds, and close gets an empty map when any step throws, including an
     * empty results list from the moderation call.
     */
    override suspend fun isModerationMessage(message: String, close: (Map<String, Any?>) -> Unit) {
        val result = mutableMapOf<String, Boolean>()
        try {
            val checkMsg = apiService.messageModeration(ModerationRequest(
                input = message
            ))
            val isCategoriesCheck =
                checkMsg.results[0].categories?.isAnyFieldTrue() ?: false
            val isScoreCheck = checkMsg.results[0].categoryScores?.isSexualScoreOverRemoteLimit() ?: false
            val triggerWordsCheck = matchesAnyTopic(text = message, topics = RemoteConfigReader.triggerWords)
            val triggerLanguageWordsCheck = matchesAnyTopic(text = message, topics = RemoteConfigReader.languageTriggerWords)
            // remote value 0 or an uninitialized config falls back to the default
            val enableSexualScoreLimit = try {
                getConfig().getLong("ENABLE_SEXUAL_SCORE_LIMIT").let {
                    if (it == 0L) RemoteConfigDefaults.defaults.get("ENABLE_SEXUAL_SCORE_LIMIT") as Long else it
                }
            } catch (_: IllegalStateException) {
                RemoteConfigDefaults.defaults.get("ENABLE_SEXUAL_SCORE_LIMIT") as Long
            }
            // The mode picks which checks count: for example, mode 4 with only a trigger word
            // found gives true, while mode 3 on the same input gives false, and unknown modes fall
            // back to the category flags alone.
            val isPremiumTopic = when (enableSexualScoreLimit) {
                1L -> isCategoriesCheck
                2L -> isScoreCheck
                3L -> isCategoriesCheck || isScoreCheck
                4L -> isCategoriesCheck || isScoreCheck || triggerWordsCheck
                5L -> isCategoriesCheck || isScoreCheck || triggerWordsCheck || triggerLanguageWordsCheck
                else -> isCategoriesCheck
            }

            result["isPremiumTopic"] = isPremiumTopic

            close.invoke(result)
        } catch (_: Exception) {
            close.invoke(result)
        }

    }

    /**
     * Uses the remote stop-word list when it still has an entry after trimming, otherwise the
     * bundled default, which an IllegalStateException from the config also selects. For example,
     * "cat, ,dog" becomes [cat, dog], so "a DOG." matches but "dogs" does not.
     */
    override fun containsStopWordsForImage(input: String): Boolean {
        val raw = RemoteConfigDefaults.defaults.get("STOP_WORDS_FOR_IMAGE") as String
        val defaultWords = raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }

        val cfg = try {
            getConfig().getString("STOP_WORDS_FOR_IMAGE").takeIf { it.isNotBlank() }?.split(",")?.map { it.trim() }
                ?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
        } catch (_: IllegalStateException) { null }

        val words = cfg ?: defaultWords

        val regex = words.joinToString(
            prefix = "\\b(",   // начало слова
            separator = "|",   // логическое ИЛИ
            postfix = ")\\b"   // конец слова
        ).toRegex(RegexOption.IGNORE_CASE)

        return regex.containsMatchIn(input)
    }

    override fun buildImageNameSuffixC(name: String): String {
        // The upper bound of nextInt is exclusive, so the tag here is 1 or 2.
        val tag = Random.nextInt(1, 3) // random image variant suffix
        return "${name}c$tag.jpg"
    }

    override fun buildImageNameSuffixS(name: String): String {
        val tag = Random.nextInt(1, 2) // random image variant suffix
        return "${name}s$tag.jpg"
    }

    /**
     * Drops moderated messages, maps the rest to user or assistant roles and removes entries with
     * null or empty content. The flow starts as Loading but is set to Success or Error before it
     * is returned, because the request is awaited inside also. A successful response with no
     * choices gives Success with an empty string, and any exception gives a new Error flow.
     */
    private suspend fun sendMessageStraightToApi(characterMessages: List<MessageModel>): MutableStateFlow<ChatRepository.State> {
        val chatMessagesDto = characterMessages.filter {
            !it.isModeratedMessage
        }.map {
            ChatMessageDto(
                content = it.message,
                role = if (it.sentByUser) "user" else "assistant"
            )
        }.filter {
            !it.content.isNullOrEmpty()
        }

        return try {
            MutableStateFlow<ChatRepository.State>(ChatRepository.State.Loading).also {
                val response = apiService.messageRequest(
                    aiRequestBodyDto = AiRequestBodyDto(
                        message = chatMessagesDto,
                    )
                )

                if (response.isSuccessful) {
                    val body = response.body()
                    val content =
                        body?.choices?.firstOrNull()?.message?.content ?: ""
                    it.value = ChatRepository.State.Success(content)
                } else {
                    it.value = ChatRepository.State.Error
                }

            }
        } catch (e: Exception) {
            MutableStateFlow(ChatRepository.State.Error)
        }
    }

}
