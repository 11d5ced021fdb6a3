/*
 * Runs as a WorkManager job that picks one character, then shows a notification, adds an image
 * message or saves a reply from the chat API, and then queues its next run. doWork injects the use
 * cases, hands the chosen character to handleNotifications, and calls scheduleNextWork on both
 * paths so the chain keeps going. Each branch that reaches a notification bumps the
 * NOTIFICATION_NUMBER counter in Prefs. scheduleNextWork later reads that counter to choose the
 * next delay.
 */
package com.nortalio.chat.data.push_worker.background_message

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import app.data.RemoteConfigDefaults
import app.cache.CreatedGirlsDao
import app.di2.AppComponent
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import com.nortalio.chat.App
import usecase.ChatUseCase
import usecase.GetCharactersUseCase
import app.notifications.Prefs
import app.notifications.ForegroundChecker
import app.notifications.NotificationUtils
import java.util.IllegalFormatException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random

class BackgroundMessagesWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var getCharactersUseCase: GetCharactersUseCase

    @Inject
    lateinit var createdGirlsDao: CreatedGirlsDao

    @Inject
    lateinit var chatUseCase: ChatUseCase

    /**
     * Resolved on first use from the App's component, so context.applicationContext must be the
     * App class.
     */
    private val backgroundScheduler: AppComponent by lazy { (context.applicationContext as App).appComponent }

    override suspend fun doWork(): Result {
        // Must run before anything else here, because the three lateinit fields stay unset until
        // the component injects them.
        backgroundScheduler.injectBackgroundMessagesWorker(this)
        withContext(Dispatchers.IO) {
            val listCharactersWithMessages = getCharactersUseCase.fetchCharacters()
            val characterToNotification = NotificationUtils.pickCharacterToNotify(listCharactersWithMessages, isNotificationTest = true)
            if (characterToNotification == null) {
                // Even with nobody to notify, the next run is still queued, so the repeating chain
                // does not stop.
                scheduleNextWork(this@BackgroundMessagesWorker)
                return@withContext
            }
            handleNotifications(this@BackgroundMessagesWorker, characterToNotification)
            scheduleNextWork(this@BackgroundMessagesWorker)
        }
        // Success is returned whichever branch ran.
        return Result.success()
    }

    /**
     * The branches are tried in order and only the first match runs. A character whose status is
     * SENT_SECOND or SENT_REMINDER, or who has fewer than two messages, only gets a plain
     * notification. Otherwise a roll of 70 to 99 calls the API. A roll below 70 adds an image when
     * the last message has none. If it does have one, the API is called only when the network is
     * up.
     */
    private suspend fun handleNotifications(
        backgroundMessagesWorker: BackgroundMessagesWorker,
        girlWithMessagesDbo: GirlWithMessagesDbo
    ) {
        // 70% of runs go to the API, the rest add an image message when the last one has none
        val randomValue = Random.nextInt(100)
        val isSentMessageToApi = randomValue < 70
        val messagesDbo = girlWithMessagesDbo.messages
        val characterDbo = girlWithMessagesDbo.character
        val isLastMessageContainsImage = messagesDbo.last().isIncludeImage
        when {
            characterDbo.notificationStatus == NewGirlModel.NotificationStatus.SENT_SECOND ||
                    characterDbo.notificationStatus == NewGirlModel.NotificationStatus.SENT_REMINDER ||
                    girlWithMessagesDbo.messages.size < 2 -> showNotification(characterDbo, false)

                !isSentMessageToApi -> sendMessageToApi(girlWithMessagesDbo)

            isSentMessageToApi && !isLastMessageContainsImage -> addImageMessage(characterDbo)


            NotificationUtils.isNetworkAvailable(context) -> sendMessageToApi(girlWithMessagesDbo)
        }
        // Runs after whichever branch matched, even when none did, so the status still moves to
        // the next value.
        createdGirlsDao.updateNotificationStatus(
            girlWithMessagesDbo.character.id,
            NotificationUtils.nextNotificationStatus(characterDbo.notificationStatus).name
        )
    }

    private suspend fun addImageMessage(character: GirlDbo) {
        Log.d("MyLog", "addImageMessageToDb: ${character.name}")
        val imagePath = ForegroundChecker.resolveImageUrl(character.imageUrl)
        // The returned tag id is used twice: it is stored on the message and added as a key in the
        // character's photo map.
        val imageTagId = chatUseCase.uploadImage(imagePath)
        val imageModel = MessageModel(
            System.currentTimeMillis(),
            context.getString(R.string.comment),
            false,
            ForegroundChecker.resolveImageUrl(character.imageUrl),
            false,
            true,
            imageTagId,
            null,
            null,
            false,
            false,
        )
        // apply adds the tag to a copy of the stored map. A null map stays null, so the new tag is recorded
        // only when the character already has a map.
        val updatedMap = character.chatPhotosMap?.toMutableMap()?.apply {
            put(imageTagId, false)
        }
        // The character is loaded fresh by id and only the photo map is replaced, so other stored
        // fields keep their saved values.
        val updatedGirl = getCharactersUseCase.getCharacter(character.id).copy(
            chatPhotosMap = updatedMap
        )
        getCharactersUseCase.save(updatedGirl)
        chatUseCase.saveMessage(imageModel, character.id)
        // Passing true switches the notification to the image title and text.
        showNotification(character, true)
    }

    private suspend fun sendMessageToApi(girlWithMessagesDbo: GirlWithMessagesDbo) {
        // The timestamp is fixed here, so every answer saved in the collect step below carries
        // this same time.
        var botMessage = MessageModel(System.currentTimeMillis(), "", false, null, false, false, null, null, null, false, false)
        val character = girlWithMessagesDbo.character
        Log.d("MyLog", "sendMessageToApi: ${character.name}")

        // An empty prompt falls back to the remote template, filled with name, description,
        // language and description again. A custom prompt is filled with the language only.
        val systemPrompt = if(character.prompt.isEmpty()) String.format(
            RemoteConfigDefaults.getPromptChat(),
            character.name,
            character.description,
            Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null) ?: Locale.getDefault().getDisplayLanguage(Locale.US),
            character.description
        ) else String.format(
            character.prompt,
            Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null) ?: Locale.getDefault().getDisplayLanguage(Locale.US),
        )

        val messageList = listOf(
            MessageModel(
                message = try {
                    // The already built prompt is formatted once more with the language.
                    // String.format ignores extra arguments, so "Reply in English" comes back
                    // unchanged.
                    String.format(
                        systemPrompt,
                        Prefs.sharedPrefs.getString(
                            "CHAT_LANGUAGE", null
                        ) ?: Locale.getDefault().getDisplayLanguage(Locale.US)
                    )
                } catch (e: IllegalFormatException) {
                    // If the prompt holds a bad format pattern, it is sent exactly as built above.
                    systemPrompt
                },
                sentByUser = false
            )
        )
        // The flow is collected here, so this returns after the answer is handled.
        val flowFromApi = chatUseCase.sendMessages(messageList)
        flowFromApi
            .mapNotNull { it.lastOrNull()?.message }
            .onEach { answer ->
                botMessage = botMessage.copy(message = answer)
                // This runs once per emission that ends in a non-null message, so a streamed reply
                // saves and notifies on every step.
                chatUseCase.saveMessage(botMessage, girlWithMessagesDbo.character.id)
                showNotification(girlWithMessagesDbo.character, false)
            }
            .collect()
    }

    /**
     * Does nothing at all, including the counter update, when
     * NotificationUtils.canShowNotification says no.
     */
    private fun showNotification(characterAvatar: GirlDbo, isAddImage: Boolean) {
        if (NotificationUtils.canShowNotification(applicationContext)) {
            val intent =
                Intent(applicationContext, MainActivity::class.java).apply {
                    action = "ACTION_FROM_PUSH_TO_CHAT"
                    putExtra("ACTION_FROM_PUSH_TO_CHAT", characterAvatar.id)
                    // CLEAR_TOP with SINGLE_TOP reuses a MainActivity that is already open instead
                    // of stacking a new one. The character id goes in the extra.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            val messageText = if (isAddImage) {
                applicationContext.getString(R.string.notification_message_image)
            } else {
                applicationContext.getString(R.string.notification_message)
            }
            val titleText = if (isAddImage) {
                applicationContext.getString(R.string.notification_title_image)
            } else {
                applicationContext.getString(R.string.notification_title)
            }
            // The request code is the same on every call, and FLAG_UPDATE_CURRENT writes the
            // newest character id into the existing PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                430924,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The message text is a format string, and the character's name fills its placeholder.
            NotificationUtils.showNotification(
                applicationContext,
                417555,
                pendingIntent,
                String.format(messageText, characterAvatar.name),
                titleText
            )

            if (isAddImage) {
                Bundle().putInt("item", 1)
            } else {
                Bundle().putInt("item", 1)
            }
            val prefs = Prefs.sharedPrefs
            // The counter defaults to 1 here, so the first stored value is 2, while
            // scheduleNextWork reads it with a default of 0.
            prefs.edit().putInt("NOTIFICATION_NUMBER", prefs.getInt("NOTIFICATION_NUMBER", 1) + 1)
                .apply()
        }
    }


    /**
     * Each run queues exactly one follow-up run under a fixed unique name.
     */
    fun scheduleNextWork(backgroundMessagesWorker: BackgroundMessagesWorker) {
        val notificationNumber = Prefs.sharedPrefs.getInt("NOTIFICATION_NUMBER", 0)
        // The delay comes from the notification counter, so it changes as more notifications are
        // shown.
        val delayForNotification = NotificationUtils.getNotificationDelayMillis(notificationNumber)
        val futureTimeMillis = System.currentTimeMillis() + delayForNotification
        // If now plus the delay falls outside the allowed hours, the time until ten is added on
        // top. For example, a three-hour delay becomes three hours plus getMillisUntilTenAm().
        val finalDelay = if (!NotificationUtils.isWithinNotificationHours(futureTimeMillis)) {
            delayForNotification + NotificationUtils.getMillisUntilTenAm()
        } else {
            delayForNotification
        }
        val workRequest = OneTimeWorkRequestBuilder<BackgroundMessagesWorker>()
            .setInitialDelay(finalDelay, TimeUnit.MILLISECONDS)
            .build()
        // APPEND_OR_REPLACE chains the request after any unfinished work with the same name,
        // including this running job, and replaces a chain that has failed or been cancelled.
        WorkManager.getInstance(backgroundMessagesWorker.applicationContext)
            .enqueueUniqueWork(
                "BackgroundAppMessagesWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
    }
}
