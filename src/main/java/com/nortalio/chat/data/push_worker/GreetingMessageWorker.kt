/*
 * Runs as a self-rescheduling WorkManager job. Each doWork asks the app component to inject this
 * worker and reports success, or failure if that throws. The finally block then enqueues a fresh
 * copy of the worker 20 seconds later, so the chain continues whatever the outcome.
 */
package com.nortalio.chat.data.push_worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.nortalio.chat.domain.models.MessageModel
import app.di2.AppComponent
import com.nortalio.chat.App
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class GreetingMessageWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    /**
     * Resolved on first use from the App's component; the cast throws if the application context
     * is not App.
     */
    private val messageSender: AppComponent by lazy {
        (applicationContext as App).appComponent
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    private val greetingMessage = MessageModel(
        0L, "", false, null, false, false, null, null, null, false, false, false, "", null
    )

    override suspend fun doWork(): Result {
        return try {
            // Any exception here becomes failure, yet the finally block still schedules the next
            // run.
            messageSender.injectGreetingMessageWorker(this)
            Result.success()
        } catch (e: Exception) {
            return Result.failure()
        } finally {
            // Schedules the next run in 20 seconds, whatever the outcome of this one
            val oneWorker =
                OneTimeWorkRequestBuilder<GreetingMessageWorker>()
                    .setInitialDelay(20000, TimeUnit.MILLISECONDS)
                    .addTag("SendingGreetingMessageWorker")
                    .build()
            // Each run enqueues exactly one successor, so one run leads to the next indefinitely.
            WorkManager.getInstance(applicationContext)
                .apply {
                    cancelUniqueWork("SendingGreetingMessageWorker")
                    enqueue(oneWorker)
                }

        }
    }
}
