package com.nortalio.chat

import android.app.Application
import androidx.work.Configuration
import app.data.AppDataPrefs
import app.di2.AppComponent
import app.di2.AppComponentImpl
import usecase.GetCharactersUseCase

/**
 * The application: holds the one component every screen, worker and receiver is injected from,
 * and the values the component hands to the app itself.
 */
class App : Application(), Configuration.Provider {

    val appComponent: AppComponent by lazy { AppComponentImpl(this) }

    lateinit var appDataPrefs: AppDataPrefs
    lateinit var notificationUseCase: GetCharactersUseCase

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent.injectApp(this)
    }

    /** WorkManager starts on demand with this configuration (no library initializers are merged into the manifest). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        lateinit var instance: App
    }
}
