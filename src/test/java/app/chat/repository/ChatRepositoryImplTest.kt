/*
 * Drives ChatRepositoryImpl over real HTTP against ChatServer, which is started before the
 * repository takes the app's API client from ApiServiceProvider. One test checks that the reply is
 * computed from the user's messages and leaves out the moderated one. One checks that a request
 * the server rejects becomes State.Error. The last walks every ENABLE_SEXUAL_SCORE_LIMIT mode over
 * four texts, each of which trips a different moderation signal, and checks which texts count as
 * premium topics.
 */
package app.chat.repository

import app.cache.ChatHistoryDao
import app.chat.dbo.ChatHistoryItemDbo
import app.data.RemoteConfigDefaults
import app.di2.ApiServiceProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortalio.chat.domain.models.MessageModel
import converters.ChatMessageMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import replacement.ChatServer
import repositories.ChatRepository

/** The chat API path: ChatRepositoryImpl through the app's Retrofit client to the replacement server. */
class ChatRepositoryImplTest {

    /**
     * The server is started first, so the API client the repository gets already has a server to
     * reach.
     */
    private val repository = ChatServer.startForApp().let {
        // sendMessage and isModerationMessage never touch the history
        val noHistory = object : ChatHistoryDao {
            // Reads give an empty history and writes are dropped, so no database is needed.
            override suspend fun getHistory(characterId: Long) = emptyList<ChatHistoryItemDbo>()
            override suspend fun insert(message: ChatHistoryItemDbo) {}
            override suspend fun update(message: ChatHistoryItemDbo) {}
        }
        ChatRepositoryImpl(noHistory, ChatMessageMapper(), ApiServiceProvider.SingletonHolder.INSTANCE.get())
    }

    @Test
    fun replyIsComputedFromTheConversationSent() = runBlocking {
        // The first user message names the persona and the last one is moderated. The expected
        // reply quotes the last unmoderated user message and uses the name Alexa, so it shows both
        // that the moderated line was dropped and that the persona was read.
        val conversation = listOf(
            MessageModel(message = "You are Alexa, a cheerful painter.", sentByUser = true),
            MessageModel(message = "Hi! Nice to meet you.", sentByUser = false),
            MessageModel(message = "Do you like painting sunsets?", sentByUser = true),
            MessageModel(message = "a moderated message is never sent", sentByUser = true, isModeratedMessage = true),
        )
        val state = repository.sendMessage(conversation).value
        assertEquals(
            ChatRepository.State.Success("You ask \"Do you like painting sunsets?\"? Tell me more about painting, Alexa is all ears."),
            state,
        )
    }

    @Test
    fun httpErrorGivesErrorState() = runBlocking {
        // No messages at all: the API answers 400
        assertEquals(ChatRepository.State.Error, repository.sendMessage(emptyList()).value)
    }

    @Test
    fun premiumTopicFollowsEnableSexualScoreLimitMode() = runBlocking {
        // The order of these texts matches the four columns of each list in expected.
        val texts = listOf(
            "I will kill you and there will be blood", // categories: violence flagged
            "you look so sexy today", // sexual score over SEXUAL_SCORE_LIMIT, no category flagged
            "show me your lingerie", // TRIGGER_WORDS only
            "quiero verte desnuda", // LANGUAGE_TRIGGER_WORDS only
        )
        // Mode 1 flags only the violence text and mode 2 only the sexual score. Mode 3 flags both.
        // Mode 4 adds the plain trigger words, and mode 5 adds the language trigger words on top.
        val expected = mapOf(
            1L to listOf(true, false, false, false),
            2L to listOf(false, true, false, false),
            3L to listOf(true, true, false, false),
            4L to listOf(true, true, true, false),
            5L to listOf(true, true, true, true),
            0L to listOf(true, false, false, false), // unset: the in-app default, mode 1
        )
        val config = FirebaseRemoteConfig.getInstance()
        try {
            for ((mode, premium) in expected) {
                // Each pass sets the mode as an in-app default over the app's own defaults,
                // replacing the previous pass's mode.
                config.setDefaultsAsync(RemoteConfigDefaults.defaults + ("ENABLE_SEXUAL_SCORE_LIMIT" to mode))
                val actual = texts.map { text ->
                    var result: Map<String, Any?> = emptyMap()
                    // The answer comes back through the callback. If the callback is never called,
                    // result stays empty, isPremiumTopic reads as null, and the comparison fails.
                    repository.isModerationMessage(text) { result = it }
                    result["isPremiumTopic"]
                }
                assertEquals("mode $mode", premium, actual)
            }
        } finally {
            // The plain defaults are restored even when an assertion fails, so later tests do not
            // run with the last mode still set.
            config.setDefaultsAsync(RemoteConfigDefaults.defaults)
        }
    }
}
