package com.nortalio.chat

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.data.RemoteConfigDefaults
import com.nortalio.chat.data.panel.service.startPanelService
import com.nortalio.chat.data.push_worker.background_message.BackgroundMessagesWorker
import com.nortalio.chat.data.push_worker.in_app_message.ForegroundMessageWorker
import java.util.concurrent.TimeUnit
import app.data.AppDataPrefs
import app.di2.AppComponent
import app.di2.AppComponentImpl
import usecase.GetCharactersUseCase
import dagger.hilt.internal.GeneratedComponentManager
import com.nortalio.chat.presentation.utils.PostBackLogger

/**
 * The application: holds the one component every screen, worker and receiver is injected from,
 * and the values the component hands to the app itself.
 */
class App : Application(), Configuration.Provider, GeneratedComponentManager<Any> {

    val appComponent: AppComponent by lazy { AppComponentImpl(this) }

    lateinit var appDataPrefs: AppDataPrefs
    lateinit var notificationUseCase: GetCharactersUseCase

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent.injectApp(this)
        startPanelService()
        startMessageWorkers()
        // The install postback: the install referrer's click id, posted once (later starts find it saved).
        PostBackLogger(this).retrieveReferrerUrl()
    }

    /** The first runs of the in-app and background message workers; each reschedules itself after that. */
    private fun startMessageWorkers() {
        val workManager = WorkManager.getInstance(this)
        val startDelay = RemoteConfigDefaults.getForegroundMessagesDelay().startDelay.toLong()
        workManager.enqueueUniqueWork("ForegroundMessageWorker", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<ForegroundMessageWorker>().setInitialDelay(startDelay, TimeUnit.SECONDS)
                .addTag("in app snackbar").build())
        workManager.enqueueUniqueWork("BackgroundAppMessagesWorker", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<BackgroundMessagesWorker>().setInitialDelay(5, TimeUnit.MINUTES).build())
    }

    /** WorkManager starts on demand with this configuration (no library initializers are merged into the manifest). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Hilt's entry points (EntryPointAccessors.fromApplication): the paywalls' BillingEntryPoint, whose members all have
     * defaults. It is apart from appComponent, whose preferences() answers Prefs where the entry point's answers Preferences.
     */
    override fun generatedComponent(): Any = object : di.BillingEntryPoint, dagger.hilt.internal.GeneratedComponent {}

    companion object {
        lateinit var instance: App
    }
}
