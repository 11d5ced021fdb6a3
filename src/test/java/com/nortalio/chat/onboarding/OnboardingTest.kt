package com.nortalio.chat.onboarding

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.notifications.Prefs
import com.nortalio.chat.R
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.databinding.FragmentUserNameBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import com.nortalio.chat.StartTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Onboarding with the default remote config: the name step, then the first paywall (not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun freshStart() = StartTest.freshStart()

    @Test
    fun newUserEntersNameAndIsGreeted() {
        Prefs.preferences.edit().clear().putBoolean("ACCEPT_PRIVACY_POLICY", true).commit() // accepted at an earlier start
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        waitFor { host.navController.currentDestination!!.id == R.id.userNameFragment }
        waitFor { host.childFragmentManager.primaryNavigationFragment is UserNameFragment }

        val screen = FragmentUserNameBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertEquals("1/10", screen.progressText.text.toString())
        screen.nameInput.setText("Sam")
        screen.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)) // the greeting's delays; the paywall opens at 3 s

        assertEquals("Sam", Prefs.getUserData().name)
        assertEquals(activity.getString(R.string.onboarding_name_greeting, "Sam"), screen.titleView.text.toString())
        assertEquals(View.VISIBLE, screen.linearLayout.visibility)
        assertEquals(View.GONE, screen.contentLayout.visibility)
        // After the greeting the flow opens the first onboarding paywall (paywallFragment), which is not built yet.
        assertEquals(R.id.paywallFragment,
            host.navController.currentDestination!!.getAction(R.id.action_userNameOnboardingFragment_to_paywallFragment)!!.destinationId)
    }
}
