/*
 * Runs one chat screen for a single character. It loads stored history, builds the system prompt,
 * sends user text to the repository for a reply and sends image messages. State lives in the
 * mutable `messages` list and in `messagesFlow`, which moves between empty, typing, normal and
 * limit-reached states. `character` must be assigned before any method that reads it runs. Before
 * sending, the free-message count is checked; when it is zero or less and the user is not premium,
 * a limit-reached placeholder is added instead of a request.
 */
package app.chat.callbacks

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.zipoapps.premiumhelper.PremiumHelper
import config.ChatDefaults
import config.analyticsPrefix
import flags.AppFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig
import repository.PurchaseRepository
import usecase.AnalyticsRepository
import usecase.ChatRepository
import usecase.ConfigRepository
import usecase.SettingsRepository
import usecase.UserRepository
import util.AppPreferences
import util.toImageKey
import util.toUriOrNull
import java.util.Locale

/**
 * Each field below is used through its `repository` property or a direct call, under the name
 * given here.
 */
class ChatViewModel constructor(
    private val chatUseCase: AnalyticsRepository,
    private val freeMessageUseCase: ChatRepository,
    private val ratingUseCase: UserRepository,
    private val userLevelUseCase: SettingsRepository,
    private val getCharactersUseCase: ConfigRepository,
    private val notificationsRepository: PurchaseRepository,
    application: Application
) :
    ViewModel() {
    /**
     * Stays `EmptyStateHandler` until a refresh or send emits a state.
     */
    private val _messagesFlow: MutableStateFlow<MessagesState> =
        MutableStateFlow(MessagesState.EmptyStateHandler)
    /**
     * Working chat list shared by every send path. Emitted states wrap this list object itself, so
     * later `add` calls also change lists already emitted.
     */
    private var messages: ArrayList<MessageModel> = ArrayList()
    private var notificationStatus: NewGirlModel.NotificationStatus =
        NewGirlModel.NotificationStatus.DEFAULT
    val messagesFlow: StateFlow<MessagesState> = _messagesFlow.asStateFlow()
    /**
     * Set by the image path and copied into both the image message and `chatPhotosMap`.
     */
    private var isImageBlurred = false

    private var isSendInProgress = false
    private var isLimitReached = false
    /**
     * Reading this before it is assigned throws `UninitializedPropertyAccessException`.
     */
    lateinit var character: NewGirlModel
    /**
     * Parses a comma list of indices from remote config and picks one at random. For example, a
     * blank value becomes "1,2,3,4,5" and yields 1 to 5. If remote config throws
     * `IllegalStateException`, the value from `ChatDefaults` is used instead. The result becomes
     * the image message's `id`.
     */
    private fun pickBlurImageIndex(): Int {
        val raw = try {
            RemoteConfig.get().getString("DEFAULT_BLUR_IMAGES_TO_SEND")
                .ifBlank { "1,2,3,4,5" } // last-resort hard default
        } catch (e: IllegalStateException) {
            ChatDefaults.defaults["DEFAULT_BLUR_IMAGES_TO_SEND"] as String
        }
        val choices = raw.split(",").map { it.trim().toInt() }

        return choices.random()
    }

    /**
     * An image is sent unblurred only when at least two messages are stored for this character.
     */
    private suspend fun hasEnoughHistory(): Boolean {
        return chatUseCase.repository.loadChatHistory(character.id).size >= 2
    }

    /**
     * This reads the `character` parameter for id and name but the `character` field for prompt
     * and relationship, so both should refer to the same character.
     */
    private suspend fun refreshChatMessages(
        character: NewGirlModel,
        onRefresh: (List<MessageModel>) -> Unit
    ) {
        val history = chatUseCase.repository.loadChatHistory(character.id)
        // The custom prompt gets one argument, the language. The default prompt gets four: name,
        // relationship, language and relationship again. The language is the saved `CHAT_LANGUAGE`
        // preference, else the device language's English name, such as "German". Any exception
        // while formatting, such as a prompt with more placeholders than arguments, falls back to
        // the default prompt.
        val systemText = try {
            if (character.prompt.isNotEmpty() && ChatDefaults.isCustomPromptEnabled()) {
                String.format(
                    this.character.prompt,
                    AppPreferences.prefs.getString("CHAT_LANGUAGE", null)
                        ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                )
            } else {
                String.format(
                    ChatDefaults.defaultPrompt(),
                    character.name,
                    this.character.relationship,
                    AppPreferences.prefs.getString("CHAT_LANGUAGE", null)
                        ?: Locale.getDefault().getDisplayLanguage(Locale.US),
                    this.character.relationship
                )
            }
        } catch (e: Exception) {
            // Fallback to defaults if user prompt fails to format
            String.format(
                ChatDefaults.defaultPrompt(),
                character.name,
                this.character.relationship,
                AppPreferences.prefs.getString("CHAT_LANGUAGE", null)
                    ?: Locale.getDefault().getDisplayLanguage(Locale.US),
                this.character.relationship
            )
        }

        // With no history, the system text is sent as the opening message, marked as sent by the
        // user.
        if (history.isEmpty()) {
            val eventName = "${analyticsPrefix()}_${character.id}_started_chat"
            Bundle().putInt("item", 1)

            // Create welcome message
            val welcomeMessage = MessageModel(
                message = systemText,
                sentByUser = true
            )
            // Send welcome message
            return sendMessages(
                listOf(
                    welcomeMessage,
                ), onRefresh
            )
        } else {
            // Character messages get their `imageUri` from `character.imageUrl`. User messages are
            // kept as they are.
            messages = history.map { message ->
                if (!message.sentByUser) {
                    message.copy(imageUri = character.imageUrl.toUriOrNull())
                } else {
                    message
                }
            }.toCollection(ArrayList())
            _messagesFlow.emit(MessagesState.NormalMessagesState(messages))

            // When exactly one message is stored and `welcomeImageMode` is 1, an image is
            // requested. That call launches its own coroutine, so it runs alongside the re-save
            // below.
            if (history.size == 1) {
                if (ChatDefaults.welcomeImageMode() == 1L) {
                    sendImageMessageToUser("", ViewCallback(), onRefresh)
                }
            }
            // Every stored message is saved again with `isRestored = true`.
            history.map {
                chatUseCase.repository.saveMessage(it.copy(isRestored = true), character.id)
            }
        }
    }

    /**
     * Builds the request context. It copies `messages`, drops image-request texts when image
     * sending is on, keeps at most the last six, and puts a fresh system prompt at index 0. For
     * example, 10 messages with 2 image requests leave 8, then the last 6 plus the prompt make 7.
     */
    private fun buildContextMessages(): ArrayList<MessageModel> {
        var recentMessages = messages.toList()
        if (ChatDefaults.isImageSendingEnabled()) {
            recentMessages = recentMessages.filterNot { message ->
                chatUseCase.repository.isImageRequest(message.message)
            }
        }
        return if (recentMessages.size > 6) {
            recentMessages.takeLast(6).toCollection(
                ArrayList()
            ).apply {
                val systemMessage = MessageModel(
                    message = buildSystemPrompt(),
                    sentByUser = true
                )
                add(0, systemMessage)
            }
        } else {
            recentMessages.toCollection(
                ArrayList()
            ).apply {
                val systemMessage = MessageModel(
                    message = buildSystemPrompt(),
                    sentByUser = true
                )
                add(0, systemMessage)
            }
        }
    }

    /**
     * Works on a copy and leaves the input list unchanged. It removes the last entry only if it is
     * a character message with empty text, such as the limit placeholder.
     */
    private fun removeEmptyLastMessage(list: ArrayList<MessageModel>): ArrayList<MessageModel> {
        val list1 = ArrayList(list)
        if (list1.lastOrNull()?.let { !it.sentByUser && it.message.isEmpty() } == true) {
            list1.removeAt(list1.size - 1)
        }

        return list1
    }

    /**
     * Unlike the prompt in `refreshChatMessages`, a non-empty custom prompt is used here whatever
     * the `ChatDefaults` flag says, and formatting errors are not caught.
     */
    private fun buildSystemPrompt(): String {
        val chosenLanguage = AppPreferences.prefs.getString("CHAT_LANGUAGE", null)
            ?: Locale.getDefault().getDisplayLanguage(Locale.US)
        return if (character.prompt.isEmpty()) {
            String.format(
                ChatDefaults.defaultPrompt(),
                character.name,
                character.relationship,
                chosenLanguage,
                character.relationship
            )
        } else {
            String.format(
                character.prompt,
                chosenLanguage
            )
        }
    }

    /**
     * Premium if the local flag is set or the premium helper reports an active purchase.
     */
    private fun isPremium(): Boolean {
        return AppFlags.isPremiumUnlocked || PremiumHelper.getInstance().hasActivePurchase()
    }

    /**
     * Launches on the IO dispatcher and returns at once; callers are not suspended until the image
     * arrives.
     */
    fun sendImageMessageToUser(
        imageUrl: String,
        onImagesReceived: () -> Unit,
        onRefresh: (List<MessageModel>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _messagesFlow.value =
                MessagesState.TypingMessagesState(messages)
            val messageModel = MessageModel(
                message = imageUrl,
                sentByUser = true,
            )
            // Until the chat has some history the picture is sent blurred
            val imageResult = if (!hasEnoughHistory()) {
                // Short history: the user's text is not added to the list or stored, and the
                // default image tag is used.
                val defaultTag = character.imageUrl.toImageKey()
                chatUseCase.repository.getDefaultImageTag(defaultTag).also {
                    isImageBlurred = true
                }
            } else {
                messages.add(messageModel)
                onRefresh.invoke(messages)
                chatUseCase.saveMessage(messageModel, character.id)
                val characterTag = character.imageUrl.toImageKey()
                chatUseCase.repository.getImageTag(characterTag).also {
                    isImageBlurred = false
                }
            }
            // Waits 1.5 seconds before the image message appears.
            delay(1500L)
            Log.d("QQQ", "sendImageMessageToUser: $isImageBlurred")
            PremiumHelper.getInstance().analytics.logEvent("chat_message_received")
            val imageUri = character.imageUrl.toUriOrNull()
            // `btnId` is 1 or 2 at random, and `id` comes from the remote blur index list.
            val buttonId = (1..2).random()
            val blurImageId = pickBlurImageIndex()
            val chatMessageModel = MessageModel(
                message = imageUrl,
                sentByUser = false,
                imageUri = imageUri,
                isImage = true,
                imageTag = imageResult,
                btnId = buttonId,
                id = blurImageId,
                isImageBlurred = isImageBlurred
            )
            // When the map is present, it is changed in place, mapping the image tag to its
            // blurred flag, and then passed into the character copy below.
            val id = character.chatPhotosMap
            id?.put(imageResult, isImageBlurred)
            // One free message is used up per image, whether or not the user is premium.
            freeMessageUseCase.repository.decrementMessageCount(character.id)
            messages.add(chatMessageModel)
            onRefresh.invoke(messages)
            _messagesFlow.value =
                MessagesState.NormalMessagesState(messages)
            onImagesReceived.invoke()
            chatUseCase.saveMessage(messages.last(), character.id)
            // Stores the character as `IN_CHAT` together with the updated photo map.
            updateCharacter(character.copy(
                notificationStatus = NewGirlModel.NotificationStatus.IN_CHAT,
                chatPhotosMap = id
            )
            )
        }
    }

    /**
     * Routes one user message in three ways: a limit placeholder, an image send, or a repository
     * reply sent through `ChatStreamCallback`.
     */
    suspend fun sendMessage(
        context: Context,
        text: String,
        onImagesReceived: () -> Unit,
        onRefresh: (List<MessageModel>) -> Unit
    ) {
        notificationStatus = NewGirlModel.NotificationStatus.DEFAULT
        userLevelUseCase.repository.registerMessageSent()
        isImageBlurred = false
        val countMessages = freeMessageUseCase.repository.getAvailableMessages(character.id)
        Log.d("test_tag",countMessages.toString())
        // At the limit, the user's text and an empty `isLimitReached` character message are
        // appended. `messages` is replaced by the new list and no request is made.
        if (countMessages <= 0 && !isPremium()) {
            val updatedMessages = (messages.toList() + MessageModel(
                message = text,
                sentByUser = true,
            ) + MessageModel(
                message = "",
                sentByUser = false,
                imageUri = character.imageUrl.toUriOrNull(),
                isLimitReached = true
            )).toCollection(ArrayList())
            messages = ArrayList(updatedMessages)
            _messagesFlow.value =
                MessagesState.LimitReachedMessagesState(updatedMessages)
            return
        }

        // An image request counts only when image sending is enabled; otherwise it goes out as
        // normal text.
        if (chatUseCase.repository.isImageRequest(text) && ChatDefaults.isImageSendingEnabled()) {
            sendImageMessageToUser(
                text,
                onImagesReceived,
                onRefresh
            )
            return
        }

        chatUseCase.repository.sendMessage(
            text,
            ChatStreamCallback(
                0,
                text,
                this,
                onRefresh,
                context
            )
        )
    }

    /**
     * Same limit rule as `sendMessage`, but here the placeholder is appended to `messages` in
     * place.
     */
    private suspend fun sendMessages(
        list: List<MessageModel>,
        onRefresh: (List<MessageModel>) -> Unit
    ) {
        val countMessages = freeMessageUseCase.repository.getAvailableMessages(character.id)

        if (countMessages <= 0 && !isPremium()) {
            messages.add(
                MessageModel(
                    message = "",
                    sentByUser = false,
                    imageUri = character.imageUrl.toUriOrNull(),
                    isLimitReached = true
                )
            )
            _messagesFlow.value =
                MessagesState.LimitReachedMessagesState(messages)
        } else{
            _messagesFlow.value =
               MessagesState.TypingMessagesState(messages)

            val updatedMessages = chatUseCase.repository.requestReply(list)
            // The reply flow is collected in a separate coroutine on `viewModelScope`. Each
            // emission calls `onRefresh` with `messages`, not with the emitted value.
            viewModelScope.launch {
                updatedMessages.collect {
                    onRefresh.invoke(messages)
                }
            }
        }
    }

    /**
     * Runs the store update on the IO dispatcher without waiting for it.
     */
    fun updateCharacter(character: NewGirlModel) {
        viewModelScope.launch(Dispatchers.IO) {
            getCharactersUseCase.updateCharacter(character)
        }
    }

    suspend fun updateLastMessage(
        character: NewGirlModel,
        isBlurred: Boolean?
    ) {
        // Rewrites only the newest stored message. An empty history makes `last()` throw
        // `NoSuchElementException`.
        val lastMessage = chatUseCase.repository.loadChatHistory(character.id).last().copy(isBlurred = isBlurred)
        chatUseCase.repository.saveMessage(lastMessage, character.id)
    }

    /**
     * Same image mapping as the restore path in `refreshChatMessages`, but it reads only: no state
     * is emitted and nothing is saved.
     */
    suspend fun loadMessagesWithImages(character: NewGirlModel): List<MessageModel> {
        return chatUseCase.repository.loadChatHistory(character.id)
            .map {
                if (!it.sentByUser) {
                    it.copy(imageUri = character.imageUrl.toUriOrNull())
                } else {
                    it
                }
            }
    }


}
