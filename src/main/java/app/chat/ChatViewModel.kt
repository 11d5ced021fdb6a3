/*
 * Runs one chat screen between the user and a character. It keeps the in-memory message list,
 * publishes each change to messagesState as a ChatUiState and stores messages through ChatUseCase.
 * Every send first checks the free-message count: with no free messages left and no premium
 * access, an empty final placeholder is appended and ReachLimitMessagesState is emitted instead of
 * making a request. Requests carry a prompt built from the character and the chat language,
 * followed by the recent visible history; replies are appended, saved and counted as free
 * messages. Image requests take their own path, and character must be assigned before any method
 * that reads it.
 */
package app.chat

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.SharedState
import app.chat.callbacks.ChatUiState
import app.chat.callbacks.DownloadingMessagesState
import app.chat.callbacks.InitialChatState
import app.chat.callbacks.MessageListError
import app.chat.callbacks.NormalMessagesState
import app.chat.callbacks.ReachLimitMessagesState
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.nortalio.chat.data.push_worker.close_chat.CloseChatMessageWorker
import java.util.concurrent.TimeUnit
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.notifications.Prefs
import app.notifications.toFullImageUrl
import app.notifications.toImageRequestUrl
import app.data.EventPrefix
import app.data.RemoteConfigDefaults
import repository.NotificationsRepository
import usecase.ChatUseCase
import usecase.FreeMessageUseCase
import usecase.GetCharactersUseCase
import usecase.RatingUseCase
import usecase.UserLevelUseCase
import java.util.Locale
import kotlin.time.Duration.Companion.minutes

/**
 * The use cases and repositories are injected; application is the Context that sendMessage(text,
 * character) passes on to the full sendMessage.
 */
class ChatViewModel(
    val chatUseCase: ChatUseCase,
    val freeMessageUseCase: FreeMessageUseCase,
    private val ratingUseCase: RatingUseCase,
    private val userLevelUseCase: UserLevelUseCase,
    private val getCharactersUseCase: GetCharactersUseCase,
    val notificationsRepository: NotificationsRepository,
    private val application: Application,
) : ViewModel() {

    /**
     * Starts as InitialChatState and is replaced on every step, so observers see loading, limit,
     * error and normal states in the order these methods set them.
     */
    val messagesState = MutableStateFlow<ChatUiState>(InitialChatState)
    /**
     * Reads messageList on each access, so it follows the reassignments of messageList made in
     * sendMessage, startChat and sendMessages(character, onSent).
     */
    val messages: List<MessageModel> get() = messageList

    /**
     * Several methods replace this with a new copy instead of mutating it, so a reference kept
     * from an earlier read can drift from the current list.
     */
    var messageList = mutableListOf<MessageModel>()

    /**
     * Set true when the image path fetches a picture for a history with fewer than two stored
     * messages, and false otherwise; sendMessage resets it. It drives isSelfie, the photo map flag
     * and whether the 20-minute follow-up is scheduled.
     */
    private var imageBlurred: Boolean = false

    private var isBusy: Boolean = false

    /**
     * Restored by clearCharacterStatus; sendMessage resets it to DEFAULT whenever the user writes.
     */
    var notificationStatus: NewGirlModel.NotificationStatus =
        NewGirlModel.NotificationStatus.DEFAULT

    /**
     * Each read parses a fresh comma list and picks one entry at random. For example, "2, 4" gives
     * [2, 4] and returns 2 or 4. A blank remote value falls back to "1,2,3,4,5", and an
     * IllegalStateException from Firebase uses the bundled defaults. A non-numeric entry makes
     * toInt throw.
     */
    val defaultBlurImageToSend: Int
        get() {
            val defaultImages =
                try {
                    FirebaseRemoteConfig.getInstance()
                        .getString("DEFAULT_BLUR_IMAGES_TO_SEND")
                        .ifBlank { "1,2,3,4,5" }
                } catch (e: IllegalStateException) {
                    RemoteConfigDefaults.defaults["DEFAULT_BLUR_IMAGES_TO_SEND"] as String
                }.split(",").map { it.trim().toInt() }

            return defaultImages.random()
        }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException;
     * characterOrNull checks isInitialized first.
     */
    lateinit var character: NewGirlModel

    suspend fun sendMessage(
        context: Context,
        message: String,
        onSent: () -> Unit,
        onReceive: (List<MessageModel>) -> Unit,
    ) {
        notificationStatus = NewGirlModel.NotificationStatus.DEFAULT

        userLevelUseCase.repository.notifyUserMessageSent()

        imageBlurred = false

        // A count of zero or below means the free allowance is used up, unless
        // isPremiumUnlockedCharacter is true.
        val haveFreeMessages = freeMessageUseCase.getFreeCount(character.id)

        Log.d("test_tag", haveFreeMessages.toString())

        if (haveFreeMessages <= 0 && !isPremiumUnlockedCharacter()) {
            // On the limit path the user's text and an empty isFinalMessage placeholder go only
            // into a copy, not to storage, and no request is sent.
            val list = messageList.toMutableList()
            list.add(
                MessageModel(
                    message = message,
                    sentByUser = true,
                ),
            )
            list.add(
                MessageModel(
                    message = "",
                    sentByUser = false,
                    imageUrl = character.imageUrl.toFullImageUrl(),
                    isFinalMessage = true,
                ),
            )

            messageList = list.toMutableList()

            messagesState.value = ReachLimitMessagesState(list)
            return
        }

        // Image requests skip the text reply entirely; onSent is only run by
        // sendImageMessageToUser after the picture arrives.
        if (chatUseCase.containsImageRequest(message) && RemoteConfigDefaults.isSendImageToChat()) {
            sendImageMessageToUser(
                text = message,
                someAction = onSent,
                onReceive = onReceive,
            )

            return
        }

        // A premium topic (the moderation answer and trigger words) gives a reply masked for a non-premium user.
        var isPremiumTopic = false
        chatUseCase.repository.isModerationMessage(message) { isPremiumTopic = it["isPremiumTopic"] == true }

        // The user's message is shown and stored at once; the character types until the reply comes.
        val userMessage = MessageModel(message = message, sentByUser = true)
        messageList.add(userMessage)
        chatUseCase.saveMessage(userMessage, character.id)
        // A copy is emitted so that later additions to messageList do not change the list already
        // shown as loading.
        messagesState.value = DownloadingMessagesState(messageList.toList())

        // The request gets the prompt plus the trimmed history from getVisibleMessages, which
        // includes the user message just added.
        chatUseCase.sendMessage(getVisibleMessages()) { messages ->
            if (messages.isEmpty()) {
                messageList.add(
                    MessageModel(
                        message = "Contain error",
                        sentByUser = false,
                        imageUrl = character.imageUrl.toFullImageUrl(),
                    ),
                )

                messagesState.value = MessageListError(messageList)
                onReceive(messageList)
                return@sendMessage
            }

            val list = messageList.toMutableList()
            // Only the last returned message becomes the reply. It is masked only when all three
            // hold: premium topic, no premium access, and the remote flag enabled.
            val reply = MessageModel(
                    message = messages.last().message,
                    sentByUser = false,
                    imageUrl = character.imageUrl.toFullImageUrl(),
                    isModeratedMessage = isPremiumTopic && !isPremiumUnlockedCharacter() && RemoteConfigDefaults.isPremiumTopicEnabled(),
                )
            list.add(reply)

            messageList = list.toMutableList()
            // The reply is stored and uses one of the day's free messages.
            viewModelScope.launch {
                chatUseCase.saveMessage(reply, character.id)
                freeMessageUseCase.incrementFreeCount(character.id)
            }

            // The follow-up notification with the reply text is scheduled in 20 minutes only for
            // premium users and only when no blurred image was just sent.
            if (isPremiumUnlockedCharacter() && !imageBlurred) {
                notificationsRepository.scheduleNewMessage(
                    20.minutes,
                    character,
                    messages.last().message,
                )
            }

            messagesState.value = NormalMessagesState(list)
            onReceive(list)
        }
    }

    private suspend fun hasMultipleMessages(): Boolean {
        // Counts stored messages, not the in-memory list; two or more switches the image path to
        // upload mode.
        return chatUseCase.getMessages(character.id).size >= 2
    }

    /**
     * Stores booleanMap as isLiked on the first stored message. On an empty history first() throws
     * NoSuchElementException.
     */
    suspend fun updateMessageBlur(
        character: NewGirlModel,
        booleanMap: Boolean?,
    ) {
        val model = chatUseCase.getMessages(character.id)

        val first = model.first()

        chatUseCase.saveMessage(
            first.copy(
                isLiked = booleanMap,
            ),
            characterId = character.id,
        )
    }

    suspend fun startChat(
        character: NewGirlModel,
        onReceive: (List<MessageModel>) -> Unit,
    ) {
        val list = chatUseCase.getMessages(character.id)

        // The character's own prompt is used, with the language as its only format argument, when
        // it is non-empty and the new create flow is on. Otherwise the remote template gets name,
        // relationship, language and relationship. Any exception, such as a format mismatch, falls
        // back to the template. The language is the saved CHAT_LANGUAGE or the device language's
        // English name, such as "German".
        val prompt = try {
            if (character.prompt.isNotEmpty() &&
                RemoteConfigDefaults.isNewCreateFlow()
            ) {
                String.format(
                    this.character.prompt,
                    (
                        Prefs.preferences
                            .getString(
                                "CHAT_LANGUAGE",
                                null,
                            ) ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                        ),
                )
            } else {
                String.format(
                    RemoteConfigDefaults.getPromptChat(),
                    character.name,
                    this.character.relationship,
                    (
                        Prefs.preferences
                            .getString(
                                "CHAT_LANGUAGE",
                                null,
                            ) ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                        ),
                    this.character.relationship,
                )
            }
        } catch (e: Exception) {
            String.format(
                RemoteConfigDefaults.getPromptChat(),
                character.name,
                this.character.relationship,
                (
                    Prefs.preferences
                        .getString(
                            "CHAT_LANGUAGE",
                            null,
                        ) ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                    ),
                this.character.relationship,
            )
        }

        // With no history, the prompt alone is sent as a user message to get the character's
        // opening reply. messageList is not replaced, so the prompt itself is not shown.
        if (list.isEmpty()) {
            val eventName = "${EventPrefix.get()}_${character.id}_started_chat"
            Bundle().apply {
                putInt("item", 1)
            }
            val startMessages = listOf(
                MessageModel(
                    message = prompt,
                    sentByUser = true,
                ),
            )

            sendMessages(startMessages, onReceive)

            return
        }

        // Every character message gets the character's full image URL in the restored list; the
        // stored copies keep their own imageUrl.
        messageList =
            list
                .map {
                    if (!it.sentByUser) {
                        it.copy(imageUrl = character.imageUrl.toFullImageUrl())
                    } else {
                        it
                    }
                }.toMutableList()

        messagesState.value = NormalMessagesState(messageList)

        // Exactly one stored message means hasMultipleMessages is false, so the image path fetches
        // a picture and marks it blurred. This only happens when the remote selfie setting is 1.
        if (list.size == 1 &&
            RemoteConfigDefaults.getSendSelfieToChat() == 1L
        ) {
            sendImageMessageToUser(
                text = "",
                someAction = {},
                onReceive = onReceive,
            )
        }

        // Marks the history read by saving each original stored message again with isRead set.
        list.forEach { message ->
            chatUseCase.saveMessage(
                message.copy(isRead = true),
                character.id,
            )
        }
    }

    /**
     * Repeats the free-limit check of sendMessage, but appends the placeholder to messageList
     * itself rather than to a copy.
     */
    suspend fun sendMessages(
        messages: List<MessageModel>,
        onReceive: (List<MessageModel>) -> Unit,
    ) {
        val haveFreeMessages = freeMessageUseCase.getFreeCount(character.id)

        if (haveFreeMessages <= 0 && !isPremiumUnlockedCharacter()) {
            messageList.add(
                MessageModel(
                    message = "",
                    sentByUser = false,
                    imageUrl = character.imageUrl.toFullImageUrl(),
                    isFinalMessage = true,
                ),
            )

            messagesState.value = ReachLimitMessagesState(messageList)

            return
        }

        // The reply flow is collected in viewModelScope, so this function returns before any reply
        // arrives.
        messagesState.value = DownloadingMessagesState(messageList.toList())

        // The use case returns a flow; each emission is one attempt's list of messages.
        val messages = chatUseCase.sendMessages(
            messages = messages,
        )

        viewModelScope.launch {
            messages.collect {
                // An empty list is a failed request: the list stays as it was.
                if (it.isNotEmpty()) {
                    // Only the last emitted message is kept, with the character image attached; it
                    // is saved and counted as a free message.
                    val reply = it.last().copy(imageUrl = character.imageUrl.toFullImageUrl())
                    messageList.add(reply)
                    chatUseCase.saveMessage(reply, character.id)
                    freeMessageUseCase.incrementFreeCount(character.id)
                }
                messagesState.value = NormalMessagesState(messageList.toList())
                // onReceive gets the raw emitted list, not messageList, so an empty failure
                // reaches the caller as an empty list.
                onReceive(it)
            }
        }
    }

    fun updateCharacter(character: NewGirlModel) {
        // Fire-and-forget on the IO dispatcher; callers do not wait for the character to be
        // stored.
        viewModelScope.launch(Dispatchers.IO) {
            getCharactersUseCase.save(character)
        }
    }

    private fun sendImageMessageToUser(
        text: String,
        someAction: () -> Unit,
        onReceive: (List<MessageModel>) -> Unit,
    ) {
        // Runs in viewModelScope, so callers return at once and all state changes come later.
        viewModelScope.launch {
            messagesState.value = DownloadingMessagesState(messageList.toList())

            val messageModel = MessageModel(
                sentByUser = true,
                message = text,
            )

            // With fewer than two stored messages the picture is fetched without adding the user
            // message. Otherwise the user message is shown, saved and the picture is uploaded.
            val image = if (!hasMultipleMessages()) {
                val urlImage = character.imageUrl.toImageRequestUrl()

                val image = chatUseCase.fetchImage(
                    url = urlImage,
                )

                imageBlurred = true
                image
            } else {
                messageList.add(messageModel)

                onReceive(messageList)

                chatUseCase.saveMessage(
                    messageModel = messageModel,
                    characterId = character.id,
                )

                val sendImage = character.imageUrl.toImageRequestUrl()

                val image = chatUseCase.uploadImage(
                    url = sendImage,
                )

                imageBlurred = false
                image
            }

            // A fixed 1.5-second pause before the picture reply appears.
            delay(1500L)

            Log.d("QQQ", "sendImageMessageToUser: $imageBlurred")

            PremiumHelper.getInstance().analytics.logEvent("chat_message_received")

            val sendImageUrl = character.imageUrl.toFullImageUrl()

            // blurImagePosition is 1 or 2 at random; defaultBlurPosition comes from the remote
            // list through defaultBlurImageToSend.
            val randomPercentage = (1..2).random()

            val blurPercentage = defaultBlurImageToSend

            val messageModel2 = MessageModel(
                sentByUser = false,
                message = text,
                characterAvatar = sendImageUrl,
                isIncludeImage = true,
                imageUrl = image,
                blurImagePosition = randomPercentage,
                defaultBlurPosition = blurPercentage,
                isSelfie = !imageBlurred,
            )

            val map = character.chatPhotosMap

            // When chatPhotosMap is null, nothing is recorded, and the null map is passed to
            // updateCharacter.
            map?.put(image, imageBlurred)

            // The picture reply uses up a free message just like a text reply.
            freeMessageUseCase.incrementFreeCount(character.id)

            messageList.add(messageModel2)

            onReceive(messageList)

            messagesState.value = NormalMessagesState(messageList.toList())

            // The caller's action runs only after the picture is in the list and the state is
            // emitted.
            someAction()

            chatUseCase.saveMessage(
                messageModel = messageModel2,
                characterId = character.id,
            )

            // Stores the photo map and marks the character IN_CHAT in the background.
            updateCharacter(
                character.copy(
                    chatPhotosMap = map,
                    notificationStatus = NewGirlModel.NotificationStatus.IN_CHAT,
                ),
            )
        }
    }

    /**
     * Chooses only on whether the prompt is empty. It checks no remote flag and has no fallback,
     * so a bad format string throws here. For example, a prompt with one %s and language "English"
     * yields that text with "English" inserted.
     */
    fun buildPrompt(): String {
        val defaultPrompt =
            if (character.prompt.isEmpty()) {
                String.format(
                    RemoteConfigDefaults.getPromptChat(),
                    character.name,
                    character.relationship,
                    (
                        Prefs.preferences
                            .getString(
                                "CHAT_LANGUAGE",
                                null,
                            ) ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                        ),
                    character.relationship,
                )
            } else {
                String.format(
                    character.prompt,
                    (
                        Prefs.preferences
                            .getString(
                                "CHAT_LANGUAGE",
                                null,
                            ) ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                        ),
                )
            }

        return defaultPrompt
    }

    /**
     * Builds the request context from a copy of messageList: image-request messages are dropped
     * when image sending is on, then the prompt is put first.
     */
    private fun getVisibleMessages(): ArrayList<MessageModel> {
        var list = messageList.toMutableList()

        if (RemoteConfigDefaults.isSendImageToChat()) {
            list = list.filterNot {
                chatUseCase.containsImageRequest(it.message)
            }.toMutableList()
        }

        // Seven or more messages are cut to the last six. For example, 10 messages give the prompt
        // plus six, seven in all, while 5 messages give six.
        if (list.size >= 7) {
            val list2 = list.takeLast(6).toMutableList()

            val defaultPrompt = buildPrompt()

            list2.add(
                0,
                MessageModel(
                    sentByUser = true,
                    message = defaultPrompt,
                ),
            )
            return ArrayList(list2)
        }
        val defaultPrompt = buildPrompt()

        list.add(
            0,
            MessageModel(
                sentByUser = true,
                message = defaultPrompt,
            ),
        )
        return ArrayList(list)
    }

    /**
     * Loads the stored history and attaches the character's full image URL to each character
     * message.
     */
    private suspend fun getMessageHistory(character: NewGirlModel): List<MessageModel> {
        val list = chatUseCase.getMessages(character.id)

        return list.map { message ->
            if (!message.sentByUser) {
                message.copy(imageUrl = character.imageUrl.toFullImageUrl())
            } else {
                message
            }
        }
    }

    private fun isPremiumUnlockedCharacter(): Boolean {
        // Either SharedState.isReady or an active purchase counts as premium.
        return SharedState.isReady || PremiumHelper.getInstance().hasActivePurchase()
    }

    // What the chat screen, the feedback sheet and Settings call: the chat screen's names for the
    // members above, and the bodies of the callbacks version of this view model.
    var isLimitReached = false

    fun isPremium(): Boolean = isPremiumUnlockedCharacter()

    fun isPremiumUnlocked(): Boolean = isPremiumUnlockedCharacter()

    /** Signs the user out of the app's account. */
    fun singOut() = com.google.firebase.auth.FirebaseAuth.getInstance().signOut()

    /**
     * Returns null instead of throwing when character has not been assigned yet.
     */
    fun characterOrNull(): NewGirlModel? = if (::character.isInitialized) character else null

    /**
     * JvmName keeps this JVM signature apart from the generated getter of the character property.
     */
    @JvmName("requireCharacter") fun getCharacter(): NewGirlModel = character

    /** Today's free messages are counted from here on, then the history loads (or the first message is asked for). */
    suspend fun loadCharacterMessages(character: NewGirlModel, onLoaded: () -> Any) =
        setFirstMessageContinuation(this, character) { onLoaded() }

    /**
     * Only assigns character; it loads nothing.
     */
    suspend fun prepareMessages(character: NewGirlModel) {
        this.character = character
    }

    /**
     * Defaults to the current character, which must already be assigned.
     */
    suspend fun loadMessagesWithImages(character: NewGirlModel = this.character): List<MessageModel> =
        getMessageHistory(character)

    /** The stored history; the feedback sheet stores its like/dislike on its first entry. */
    suspend fun updateLastMessage(character: NewGirlModel): List<MessageModel> =
        chatUseCase.getMessages(character.id)

    fun updateMessage(character: NewGirlModel, message: MessageModel) {
        // Saves in the background; the message is stored under the given character's id, not the
        // current one.
        viewModelScope.launch { chatUseCase.saveMessage(message, character.id) }
    }

    fun sendMessage(text: String, character: NewGirlModel) {
        // Assigns character first, because the full sendMessage reads it right away for the free
        // count.
        this.character = character
        viewModelScope.launch { sendMessage(application, text, {}, {}) }
    }

    /** After a purchase: the paywall placeholder goes and the pending context is sent again. */
    suspend fun sendMessages(character: NewGirlModel, onSent: () -> Unit) {
        this.character = character
        // Drops a trailing limit placeholder so that it is not shown again or sent as context.
        messageList = removeEmptyLastMessage(ArrayList(messageList))
        // onSent runs once for each emission of the reply flow.
        sendMessages(getVisibleMessages()) { onSent() }
    }

    private fun removeEmptyLastMessage(list: ArrayList<MessageModel>): ArrayList<MessageModel> {
        // Removes at most one trailing entry, and only an empty character message. For example,
        // [user "hi", character ""] becomes [user "hi"], while [character "", user "hi"] stays
        // unchanged.
        val list1 = ArrayList(list)
        if (list1.lastOrNull()?.let { !it.sentByUser && it.message.isEmpty() } == true) {
            list1.removeAt(list1.size - 1)
        }

        return list1
    }

    /** The character waits to send its extra message once the user has left. */
    suspend fun setCharacterStatus(character: NewGirlModel) =
        getCharactersUseCase.save(character.copy(notificationStatus = NewGirlModel.NotificationStatus.QUEUE))

    /** The character keeps the status it had before this chat opened. */
    suspend fun clearCharacterStatus(character: NewGirlModel) =
        getCharactersUseCase.save(character.copy(notificationStatus = notificationStatus))

    /** The planned message arrives as the close-chat notification when it is due. */
    fun scheduleNotification(context: Context, character: NewGirlModel, notification: NotificationsRepository.NotificationData) {
        // A due time in the past gives a delay of zero, so the work runs as soon as WorkManager
        // allows.
        val delay = (notification.timeMillis - System.currentTimeMillis()).coerceAtLeast(0L)
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<CloseChatMessageWorker>()
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf("character_id" to character.id))
                .build(),
        )
    }
}

/**
 * Four chat states; every state except Empty carries a list of messages.
 */
sealed interface ChatMessagesState {
    data object Empty : ChatMessagesState

    data class MessagesLoaded(val messages: List<MessageModel>) : ChatMessagesState

    data class MessagesReady(val messages: List<MessageModel>) : ChatMessagesState

    data class Downloading(val messages: List<MessageModel>) : ChatMessagesState
}
