/*
 * Worker that, for users not ready in SharedState and without an active purchase, registers a
 * SpecialOfferReceiver for device unlocks and sets the IS_SPECIAL_PAYWALL preference. Otherwise it
 * does nothing. Any exception yields failure.
 */
package com.nortalio.chat.data.push_worker

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.chat2.SharedState
import com.zipoapps.premiumhelper.PremiumHelper
import app.di2.AppComponent
import com.nortalio.chat.App
import app.notifications.Prefs
import app.receiver.SpecialOfferReceiver

class SpecialOfferPushWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    private val messageSender: AppComponent by lazy {
        (applicationContext as App).appComponent
    }

    override suspend fun doWork(): Result {
        return try {
            messageSender.apply {
                // Both checks must pass; a purchase or a ready SharedState skips registration and
                // leaves the preference untouched.
                if (!SharedState.isReady && !PremiumHelper.getInstance().hasActivePurchase()) {
                    applicationContext.apply {
                        // Inside apply, this is the application context, so the receiver gets that
                        // context and stays registered after the worker finishes.
                        registerReceiver(SpecialOfferReceiver(this), IntentFilter().apply {
                            addAction(Intent.ACTION_USER_PRESENT)
                        })
                    }
                    Prefs.PrefsStore.putBoolean2("IS_SPECIAL_PAYWALL", true)

                }
            }

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
