/*
 * Sends a chat history as a streaming completion request and reports the growing reply through
 * callbacks. sendMessage builds one request, opens a server-sent event stream and accumulates each
 * text delta in a StringBuilder. A 3-second watchdog restarts the same request through
 * secondRequest if no text has arrived yet. That second attempt has its own 4-second watchdog and
 * gives up through onError instead of retrying again. Failures are also written to a Firestore
 * collection, and the two timer fields hold the watchdog of whichever call ran last.
 */
package com.nortalio.chat.data.network

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager

import com.nortalio.chat.data.mappers.MessageMapper
import com.nortalio.chat.data.network.models.AiResponseDto
import com.nortalio.chat.data.repositoriesimpl.getPoorCountries
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.utils.KEYS
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class ChatCommunication(
    private val messageMapper: MessageMapper,
    private val db: FirebaseFirestore,
    private val application: Application
) {

    /**
     * The call timeout spans the whole call, including reading the streamed body, so a reply is
     * cut off after 30 seconds even though reads alone may wait 60.
     */
    private val client = OkHttpClient.Builder().apply {
        callTimeout(30, TimeUnit.SECONDS)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(60, TimeUnit.SECONDS)
    }.build()

    /**
     * Built on first use, so every stream shares the one client and its timeouts.
     */
    private val factory: EventSource.Factory by lazy {
        EventSources.createFactory(client)
    }

    /**
     * Each call overwrites these fields, and they are only used to schedule the timer that was
     * just created.
     */
    private var secondTimeoutTimer: Timer? = null
    private var firstTimeoutTimer: Timer? = null

    /**
     * Both delays are in milliseconds and count from when the stream is opened, not from its first
     * event.
     */
    private val firstTimeoutDuration = 3000L
    private val secondTimeoutDuration = 4000L

    /**
     * Unknown keys in stream chunks are ignored instead of failing the decode, and default fields
     * of ChatRequest are still written into the request body.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    private fun createRequest(
        messages: List<ChatMessage>, isFirstKey: Boolean, isSteam: Boolean
    ): Request {
        val gson = Request.Builder().apply {
            url(baseUrl)
        }

        // The model name and numeric settings are fixed here; only the message list and the stream
        // flag vary per call.
        gson.post(json.encodeToString(
            ChatRequest(
                "gpt-3.5-turbo",
                messages,
                1.0,
                120,
                isSteam,
                0.5,
                1.0
            )
        ).toRequestBody(mediaType))

        // Users whose SIM country is in the poor-countries list get a separate key
        val key = if (isFirstKey) {
            if ((application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.uppercase() in getPoorCountries(
                    application
                )
            )
                getKey("KEY_OPEN_AI_V4_POOR")
            else
                getKey("KEY_OPEN_AI_V4")
        } else {
            if ((application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.uppercase() in getPoorCountries(
                    application
                )
            )
                getKey("KEY_OPEN_AI_V4_POOR_2")
            else
                getKey("KEY_OPEN_AI_V4_2")
        }
        // The header is set to the stored string as it is, so that string must already be the
        // complete header value.
        gson.addHeader("Authorization", key)
        return gson.build()
    }

    // Remote config value, falling back to the bundled key when blank or unavailable
    private fun getKey(key: String): String {
        return try {
            Firebase.remoteConfig.getString(key).ifBlank {
                // Every name passed in must exist in KEYS, because casting a missing entry to
                // String throws.
                KEYS[key] as String
            }
        } catch (e: IllegalStateException) {
            KEYS[key] as String
        }
    }

    private fun extractCompletionText(data: String?): String? {
        return if (data.isNullOrBlank()) {
            null
        } else {
            try {
                // First line of the event without its "data: " prefix
                val chunk = data.trim().split("\n")[0].removeRange(0..5)
                val jsonObject = Gson().fromJson(chunk, AiResponseDto::class.java)
                val completionText = jsonObject.choices[0].delta
                completionText?.content
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Makes the last attempt with the caller's request, builder and callbacks. A parse failure
     * here reports and stops without a further retry.
     */
    private fun secondRequest(
        isFirstKey: Boolean,
        request: Request,
        builder: StringBuilder,
        onEvent: (String) -> Unit,
        onCompletion: () -> Unit = {},
        onError: (Boolean, Boolean) -> Unit,
    ) {
        val secondTimer = Timer().also { secondTimeoutTimer = it }
        val eventSource = factory.newEventSource(request, object : EventSourceListener() {
            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                output: String
            ) {
                // The stream ends with this literal payload, so completion fires once and the
                // source is closed.
                if (output == "[DONE]") {
                    onCompletion()
                    eventSource.cancel()
                    return
                }

                if (output.isEmpty()) return

                try {
                    val completion = json.decodeFromString(ChatCompletionDelta.serializer(), output)
                    // Only chunks with text are forwarded, and onEvent receives the whole reply so
                    // far. Deltas "Hel" then "lo" produce onEvent("Hel") and then
                    // onEvent("Hello").
                    if (completion.choices.first().delta.content != null) {
                        builder.append(completion.choices.first().delta.content ?: "")
                        onEvent(builder.toString())
                    }
                } catch (e: Exception) {
                    sendErrorToFireStore("catch ${e.message}")
                    // The second flag is false for a decode failure and true only for the watchdog
                    // timeout below.
                    onError(isFirstKey, false)
                    eventSource.cancel()
                }
            }
        })

        // After 4 seconds with no text, the attempt is abandoned and reported as a timeout. If any
        // text arrived, the stream is left running.
        secondTimeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                secondTimer.cancel()
                if (builder.isEmpty()) {
                    sendErrorToFireStore("Timeout2")
                    onError(isFirstKey, true)
                    eventSource.cancel()
                }
            }
        }, secondTimeoutDuration)
    }

    private fun sendErrorToFireStore(text: String) {
        // The document ID is the current date's text, which only goes down to seconds, so two
        // errors in the same second share one document and the later set replaces the earlier one.
        db.collection(ERRORS_COLLECTION_NAME)
            .document("${java.util.Date()}")
            .set(mutableMapOf(
                "error" to text,
            ))
    }


    /**
     * The callbacks may be invoked from stream or timer threads, and onError may be called more
     * than once per message when a retry follows a failure.
     */
    fun sendMessage(
        isFirstKey: Boolean,
        messages: List<MessageModel>,
        onError: (Boolean, Boolean) -> Unit,
        onEvent: (String) -> Unit,
        onCompletion: () -> Unit,
    ) {
        // Counts each use of the second key set in analytics.
        if (!isFirstKey) {
            Firebase.analytics.logEvent("used_reserved_key") {
                param("item", 1L)
            }
        }
        val builder = StringBuilder()
        val firstTimer = Timer().also { firstTimeoutTimer = it }

        // Moderated messages are dropped before mapping, and entries with empty text are removed
        // afterwards.
        val request = createRequest(
            messages.filterNot { it.isModeratedMessage }.map {
                ChatMessage(
                    it.message, if (it.sentByUser) ChatRole.User else ChatRole.Assistant
                )
            }.filter { it.content.length > 0 },
            isFirstKey,
            true
        )

        val eventSource = factory.newEventSource(request, object : EventSourceListener() {
            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                output: String
            ) {
                if (output == "[DONE]") {
                    onCompletion()
                    eventSource.cancel()
                    return
                }

                if (output.isEmpty()) return

                try {
                    val completion = json.decodeFromString(ChatCompletionDelta.serializer(), output)
                    if (completion.choices.first().delta.content != null) {
                        builder.append(completion.choices.first().delta.content ?: "")
                        onEvent(builder.toString())
                    }
                } catch (e: Exception) {
                    sendErrorToFireStore("catch ${e.message}")
                    onError(isFirstKey, false)
                    eventSource.cancel()
                    // Stopping the watchdog keeps it from starting a second retry alongside the
                    // one begun here.
                    firstTimer.cancel()
                    // The retry reuses the same request, and so the same key. It also shares the
                    // builder, which is emptied first because the answer starts again.
                    builder.setLength(0)
                    secondRequest(
                        isFirstKey,
                        request,
                        builder,
                        onEvent,
                        onCompletion,
                        onError
                    )
                }
            }
        })

        // If no text has arrived within 3 seconds, the first stream is closed and the second
        // attempt starts, with no error reported at this step.
        firstTimeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling after the single run ends the timer's thread.
                firstTimer.cancel()
                if (builder.isEmpty()) {
                    eventSource.cancel()
                    secondRequest(
                        isFirstKey,
                        request,
                        builder,
                        onEvent,
                        onCompletion,
                        onError
                    )
                }
            }
        }, firstTimeoutDuration)
    }

    companion object {
        private val mediaType = "application/json; charset=utf-8".toMediaType()
        private const val baseUrl = "https://api.openai.com/v1/chat/completions"
        /**
         * Collection that receives the error documents written by sendErrorToFireStore.
         */
        private const val ERRORS_COLLECTION_NAME = "errors"
    }

}
