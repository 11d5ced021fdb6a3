/*
 * A WorkManager job that picks a character to notify. It then either asks the chat API for a new
 * message from that character or stores a photo message for it. After that it advances the
 * character's notification status and enqueues its own next run. Each run re-enqueues itself under
 * one unique work name, so the runs form a chain. The attempt number passes between runs through
 * input data, and remote config sets the delay for each attempt. Listeners learn of new messages
 * through EventBus WorkerResultEvent posts and the run's output data.
 */
package com.nortalio.chat.data.push_worker.in_app_message

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.domain.models.WorkerResultEvent
import app.data.RemoteConfigDefaults
import app.cache.CreatedGirlsDao
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import java.util.IllegalFormatException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import usecase.ChatUseCase
import usecase.GetCharactersUseCase
import app.notifications.NotificationUtils
import app.notifications.Prefs
import app.notifications.ForegroundChecker
import com.nortalio.chat.App

class ForegroundMessageWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * These fields are set by injectForegroundMessageWorker at the start of doWork, and reading
     * them before that throws.
     */
    lateinit var createdGirlsDao: CreatedGirlsDao
    lateinit var getCharactersUseCase: GetCharactersUseCase
    lateinit var chatUseCase: ChatUseCase
    private val injector by lazy { (applicationContext as App).appComponent }


    override suspend fun doWork(): Result {
        // This must come first, because every later step uses the lateinit fields.
        injector.injectForegroundMessageWorker(this)

        // This key is absent on the first run of a chain, so the count starts at 1.
        val attemptNumber = inputData.getInt("ATTEMPT_NUMBER", 1)
        val characterId = withContext(Dispatchers.IO) {
            val characters = getCharactersUseCase.fetchCharacters()
            val character = NotificationUtils.pickCharacterToNotify(characters, false)
            Log.d("InAppCharactersMessageWorker", "character in app message" + character)
            character?.let {
                handleNotification(it)
                character.character.id
            } ?: 0
        }

        // The count advances only when a character was picked, even if handleNotification then
        // skipped it. For example, attempt 1 with a character schedules attempt 2 with the
        // secondMessage delay, while attempt 1 with none repeats attempt 1 with finalDelay.
        if (characterId != 0) {
            scheduleRestart(attemptNumber + 1)
        } else {
            scheduleRestart(attemptNumber)
        }
        val output = workDataOf(
            "character_id" to characterId,
            "date" to System.currentTimeMillis()
        )
        return Result.success(output)
    }

    private suspend fun handleNotification(girlWithMessage: GirlWithMessagesDbo) {
        // Roughly 70% of the runs try the image path
        val isImageNotification = Random.nextInt(100) < 70
        val messages = girlWithMessage.messages
        // Whether the newest message carries an image decides between the photo branch and the
        // foreground-only text branch below.
        val isMessageForImage = messages.last().isIncludeImage
        val mailingStatus = girlWithMessage.character.notificationStatus

        // A character at SENT_SECOND or IN_CHAT, or with fewer than two messages, is left as it is
        // and its status is not changed.
        if (mailingStatus == NewGirlModel.NotificationStatus.SENT_SECOND ||
            mailingStatus == NewGirlModel.NotificationStatus.IN_CHAT ||
            girlWithMessage.messages.size < 2
        ) {
            return
        }
        // In about 30% of runs a text message is requested. Otherwise a photo is stored when the
        // last message has no image. If the last message has an image, text is requested only
        // while the app is in the foreground. The status below advances in all three cases, even
        // when nothing was sent.
        if (!isImageNotification) {
            sendMessageToApi(girlWithMessage)
        } else if (!isMessageForImage && isImageNotification) {
            saveImageMessage(girlWithMessage.character)
        } else {
            if (NotificationUtils.isAppForeground(context)) {
                sendMessageToApi(girlWithMessage)
            }
        }

        val nextNotificationStatus =
            NotificationUtils.nextNotificationStatus(girlWithMessage.character.notificationStatus)
        createdGirlsDao.updateNotificationStatus(
            girlWithMessage.character.id,

            nextNotificationStatus.name
        )

    }


    private suspend fun saveImageMessage(character: GirlDbo) {
        Log.d("MyLog", "addImageMessageToDb: ${character.name}")
        // The uploaded URL is what the message and the photo map store, while the avatar keeps the
        // resolved source URL.
        val imageUrl = chatUseCase.uploadImage(ForegroundChecker.resolveImageUrl(character.imageUrl))
        val messageModel = MessageModel(
            message = context.getString(R.string.self_photo),
            sentByUser = false,
            characterAvatar = ForegroundChecker.resolveImageUrl(character.imageUrl),
            isIncludeImage = true,
            imageUrl = imageUrl,
        )
        // A character without a photo map keeps a null map in the saved copy.
        val chatPhotosMap = character.chatPhotosMap?.toMutableMap()
        chatPhotosMap?.put(imageUrl, false)
        getCharactersUseCase.save(
            getCharactersUseCase.getCharacter(character.id).copy(chatPhotosMap = chatPhotosMap)
        )
        chatUseCase.saveMessage(messageModel, character.id)
        EventBus.getDefault().post(
            WorkerResultEvent(
                character_id = character.id,
                date = System.currentTimeMillis()
            )
        )
    }

    private fun scheduleRestart(attemptNumber: Int) {

        val messageDelays = RemoteConfigDefaults.getForegroundMessagesDelay()

        // Attempt 2 waits secondMessage seconds (30 by the data class default), attempt 3 waits
        // thirdMessage (60), and any other value, such as 1 or 4, waits finalDelay (90).
        val delay = when (attemptNumber) {
            2 -> messageDelays.secondMessage
            3 -> messageDelays.thirdMessage
            else -> messageDelays.finalDelay
        }
        Log.d("InAppCharactersMessageWorker", "delay for restart in app message $delay")
        val inputData = workDataOf(
            "ATTEMPT_NUMBER" to attemptNumber,
        )
        val scheduleRequest =

            OneTimeWorkRequestBuilder<ForegroundMessageWorker>()

                .setInputData(inputData)

                .addTag("in app snackbar")
                .setInitialDelay(delay.toLong(), TimeUnit.SECONDS)
                .build()

        val workManager = WorkManager.getInstance(applicationContext)
        // This is called while the current work is still running, so APPEND_OR_REPLACE queues the
        // new request after it under the same name. If the existing chain has failed or been
        // cancelled, the new request replaces it instead.
        workManager.enqueueUniqueWork(
            "ForegroundMessageWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            scheduleRequest
        )

    }

    private suspend fun sendMessageToApi(girlWithMessage: GirlWithMessagesDbo) {
        var message = MessageModel(message = "", sentByUser = false)
        val character = girlWithMessage.character
        Log.d("MyLog", "sendMessageToApi: ${character.name}")
        // Without its own prompt, a character fills the remote-config template with name,
        // description, language and description again. A character prompt only receives the
        // language. The language is the CHAT_LANGUAGE preference, or else the device language's
        // English name, such as "German".
        val description = if (character.prompt.isEmpty()) {
            String.format(
                RemoteConfigDefaults.getPromptChat(),
                character.name,
                character.description,
                Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null)
                    ?: Locale.getDefault().getDisplayLanguage(Locale.US),
                character.description
            )
        } else {
            String.format(
                character.prompt,
                Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null)
                    ?: Locale.getDefault().getDisplayLanguage(Locale.US),
            )
        }
        // A second pass fills placeholders left after the first. If the text has no valid format,
        // the exception is caught and the text is sent unchanged.
        val q = try {
            String.format(
                description,
                Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null)
                    ?: Locale.getDefault().getDisplayLanguage(Locale.US),
            )
        } catch (e: IllegalFormatException) {
            description
        }
        // Only the reply, not this prompt, is passed to addMessage below.
        val messageModel = MessageModel(
            message = (q),
            sentByUser = true,
        )
        // The flow is collected here, so this returns after the responses are handled.
        chatUseCase.sendMessages(listOf(messageModel))
            .onEach { responseMessage ->
                // The list ends with the reply; it is empty when the API failed.
                message = responseMessage.lastOrNull() ?: return@onEach
                chatUseCase.addMessage(message, character.id)
                EventBus.getDefault().post(WorkerResultEvent(character.id, System.currentTimeMillis()))
            }.collect()
    }


}
