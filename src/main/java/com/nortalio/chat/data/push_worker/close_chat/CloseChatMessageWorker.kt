/*
 * Runs as a background job that reads a character id from its input data, loads that character on
 * the IO dispatcher, posts a "chat closed" notification if notifications are allowed, and returns
 * the character's name and id as output data. The use case is injected at the start of doWork, so
 * it must not be touched before that call.
 */
package com.nortalio.chat.data.push_worker.close_chat

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import usecase.GetCharactersUseCase
import com.nortalio.chat.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notifications.NotificationUtils
import app.di2.AppComponent
import com.nortalio.chat.App

class CloseChatMessageWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Set only by the injection call at the start of doWork; reading it earlier throws because it
     * is uninitialized.
     */
    lateinit var getCharactersUseCase: GetCharactersUseCase
    private val injector: AppComponent by lazy { (applicationContext as App).appComponent }

    override suspend fun doWork(): Result {
        injector.injectCloseChatMessageWorker(this)
        // When the input has no "character_id", the job falls back to character 1.
        val characterId = inputData.getInt("character_id", 1)
        val news: NewGirlModel =
            withContext(Dispatchers.IO) { getCharactersUseCase.getCharacter(characterId) }

        // Switches to the IO dispatcher without doing any work there.
        withContext(Dispatchers.IO) { }

        // Built before the notification check, so callers get the name and id whether or not a
        // notification appears.
        val messageData = workDataOf(
            "character_name" to news.name,
            "character_id" to characterId,
        )

        if (NotificationUtils.canShowNotification(applicationContext)) {
            // Tapping the notification opens the chat with this character.
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.action = "ACTION_FROM_PUSH_TO_CHAT"
            intent.putExtra("ACTION_FROM_PUSH_TO_CHAT", characterId)
            // With both flags, an existing MainActivity in the task is brought to the top and
            // receives the intent instead of a new instance being created.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val title = applicationContext.getString(R.string.you_closed_chat_title)
            val body = applicationContext.getString(R.string.you_closed_chat_body)
            // The request code is fixed, so with FLAG_UPDATE_CURRENT each run replaces the extras
            // of the same PendingIntent, and the newest character id wins.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                190543,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            NotificationUtils.showNotification(
                applicationContext,
                653950,
                pendingIntent,
                String.format(title, news.name),
                body
            )
            val bundle = Bundle()
            bundle.putInt("item", 1)
        }

        // The job reports success even when notifications cannot be shown.
        return Result.success(messageData)
    }
}
