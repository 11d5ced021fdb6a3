package com.nortalio.chat

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import androidx.work.WorkManager
import app.notifications.Prefs
import billing.AppState
import com.nortalio.chat.data.database.AppDatabase
import com.nortalio.chat.presentation.ui.MainActivity
import databinding.FragmentSplashBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The program's start: App from the manifest, MainActivity with the splash, privacy acceptance, the next screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun reset() = freshStart()

    @Test
    fun newUserAcceptsPrivacyAndReachesOnboarding() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        Prefs.preferences.edit().clear().commit() // a new user (Prefs keeps the first test's file open across tests)
        val activity = launch().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)

        val splash = FragmentSplashBinding.bind(host.childFragmentManager.fragments[0].requireView())
        assertEquals(View.VISIBLE, splash.acceptButton.visibility)
        splash.acceptButton.performClick()

        waitFor { host.navController.currentDestination!!.id == R.id.userNameFragment }
        assertEquals(R.id.userNameFragment, host.navController.currentDestination!!.id)
    }

    companion object {
        private val launched = mutableListOf<ActivityController<MainActivity>>()

        /** Builds MainActivity and, unless [setup] is false, starts it; freshStart() destroys it after the test. */
        fun launch(intent: Intent? = null, setup: Boolean = true): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java, intent).also { launched += it }.apply { if (setup) setup() }

        /**
         * Prefs, the database and WorkManager are held in statics that outlive a test's App: after a test they are
         * cleared, so the next starts fresh (and no message worker the App scheduled runs into another test).
         * The activities the test launched are destroyed first, so their view models' work ends with the test.
         */
        fun freshStart() {
            launched.onEach { it.close() }.clear()
            AppState.wentToBackground = false
            WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
            Prefs.sharedPrefs.edit().clear().commit()
            AppDatabase.DatabaseProvider::class.java.getDeclaredField("instance").run {
                isAccessible = true
                (get(null) as AppDatabase?)?.close()
                set(null, null)
            }
        }

        /** Runs the main looper until the condition holds (work also runs on background threads), at most 10 s. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
        }
    }
}
