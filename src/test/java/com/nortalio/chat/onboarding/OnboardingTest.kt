package com.nortalio.chat.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.notifications.Prefs
import com.nortalio.chat.R
import com.nortalio.chat.StartTest
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.data.database.AppDatabase
import com.nortalio.chat.databinding.FragmentUserNameBinding
import com.nortalio.chat.presentation.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import lanvevik.LanveVikAdapter
import java.time.Duration

/** Onboarding with the default remote config (type 1, no extra screens): from the name step to the partner's chat. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @After
    fun freshStart() = StartTest.freshStart()

    private lateinit var host: NavHostFragment
    private val view get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun start(): MainActivity {
        val activity = StartTest.launch().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        return activity
    }

    private fun go(id: Int) {
        waitFor { host.navController.currentDestination!!.id == id && host.childFragmentManager.primaryNavigationFragment?.view != null }
        assertEquals(id, host.navController.currentDestination!!.id)
    }

    private fun click(id: Int) = view.findViewById<View>(id).performClick()

    /** The step counter reads n/10 and the bar stands at n. */
    private fun assertStep(step: Int, text: Int, bar: Int) {
        assertEquals("$step/10", view.findViewById<TextView>(text).text.toString())
        assertEquals(step, view.findViewById<ProgressBar>(bar).progress)
    }

    /** Taps the item at [position] of the screen's list (the first is chosen from the start) and checks it shows as chosen. */
    private fun choose(list: Int, position: Int = 1) {
        val item = { view.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView }
        val chosen = { item().isSelected || (item() as? android.view.ViewGroup)?.getChildAt(0)?.isSelected == true }
        assertFalse(chosen())
        item().performClick()
        waitFor(chosen)
        assertTrue(chosen())
    }

    @Test
    fun newUserGoesThroughTheOnboardingToThePartnersChat() {
        Prefs.preferences.edit().clear().putBoolean("ACCEPT_PRIVACY_POLICY", true).commit() // accepted at an earlier start
        val activity = start()
        go(R.id.userNameFragment)

        // The name: an empty one is refused, an entered one is stored and greets the user.
        val name = FragmentUserNameBinding.bind(view)
        assertEquals("1/10", name.progressText.text.toString())
        name.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, name.contentLayout.visibility)
        assertEquals("User", Prefs.getUserData().name)
        name.nameInput.setText("Sam")
        name.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("Sam", Prefs.getUserData().name)
        assertEquals(activity.getString(R.string.onboarding_name_greeting, "Sam"), name.titleView.text.toString())

        // The first paywall after the greeting; skipped unpaid, the flow goes on to "has to be" (step 6).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        go(R.id.paywallFragment)
        click(R.id.btnSkip)
        go(R.id.hasToBeFragment)
        assertStep(6, R.id.count, R.id.progress)
        val option2 = view.findViewById<View>(R.id.option2)
        option2.performClick()
        assertTrue(option2.isSelected)
        click(R.id.btnContinue)
        go(R.id.likeLanveVikFragment)
        assertStep(4, R.id.count, R.id.progress)
        // Two more chips are chosen, and both are kept with the first
        choose(R.id.rvLanveVik, 1)
        choose(R.id.rvLanveVik, 2)
        assertEquals(setOf(0, 1, 2), (view.findViewById<RecyclerView>(R.id.rvLanveVik).adapter as LanveVikAdapter).selectedPositions)
        click(R.id.btnContinue)

        // The second paywall; closed unpaid, the onboarding goes on to the notification step (7).
        go(R.id.subscriptionFragment)
        click(R.id.btnClose)
        go(R.id.onboardingNotificationFragment)
        assertStep(7, R.id.progressText, R.id.progressBar)
        click(R.id.continueButton)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        assertEquals(1, activity.getSharedPreferences("NotificationsCount", 0).getInt("SystemDialogCount", 0))
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        go(R.id.whatYouFantasizeFragment)
        assertTrue(Prefs.sharedPrefs.getBoolean("IS_NOTIFICATION_TURN_ON", false))

        assertStep(8, R.id.progressText, R.id.progressBar)
        choose(R.id.recyclerView)
        click(R.id.nextButton)
        go(R.id.rolePlayFragment)
        assertEquals(9, view.findViewById<ProgressBar>(R.id.progressBar).progress)
        // A tap takes the first choice back: with none chosen, sending asks for one and stays
        val messages = view.findViewById<RecyclerView>(R.id.messageList)
        messages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(emptySet<Int>(), (messages.adapter as LanveVikAdapter).selectedPositions)
        click(R.id.sendButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(activity.getString(R.string.warn_select_your_goal), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.rolePlayFragment, host.navController.currentDestination!!.id)
        choose(R.id.messageList)
        click(R.id.sendButton)
        go(R.id.spicyMessageFragment)
        assertStep(10, R.id.progressText, R.id.progressBar)
        // On a device GenerateAi stores the scripted messages (some 3 s) long before its 10 s end; Robolectric runs the
        // screen's frames far faster, so the chat opens only once they are stored, as on a device.
        val db = AppDatabase.DatabaseProvider.getDatabase(activity)
        val history = { runBlocking { db.getRewardDao().getHistory(1000000) }.map { it.message } }
        host.navController.addOnDestinationChangedListener { _, destination, _ ->
            val end = System.currentTimeMillis() + 10_000
            while (destination.id == R.id.chatFragment && history().size < 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        click(R.id.sendButton)

        // GenerateAi creates the partner and opens its chat with the scripted first messages.
        go(R.id.chatFragment)
        assertEquals(1000000, Prefs.sharedPrefs.getInt("ID_ONBOARDING_PARTNER", 0))
        assertEquals("Alexa", db.getUserDao().getGirl(1000000)!!.name)
        assertEquals(listOf(activity.getString(R.string.your_camera_has_activated_move_in_front_it), "", "video_message"), history())

        // Back leaves the partner's chat for the step before the finished generation, and stores nothing again.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        go(R.id.spicyMessageFragment)
        assertEquals(3, history().size)
    }

    @Test
    fun genderChosenIsStoredAndLeadsOn() {
        Prefs.preferences.edit().clear().putBoolean("ACCEPT_PRIVACY_POLICY", true).commit()
        start()
        go(R.id.userNameFragment)
        // Step 2; the type-1 flow (name, paywall, "has to be") does not pass it, so it is opened here.
        host.navController.navigate(R.id.chooseGenderFragment)
        go(R.id.chooseGenderFragment)
        assertEquals(2, view.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals("Girls", Prefs.getGenderData().userLike) // the default, stored at start
        click(R.id.menTextView)
        assertTrue(view.findViewById<View>(R.id.menTextView).isSelected)
        assertFalse(view.findViewById<View>(R.id.womanTextView).isSelected)
        assertEquals("Boys", Prefs.getGenderData().userLike)
        click(R.id.genderActionButton)
        go(R.id.yourInterestsFragment)
    }

    @Test
    fun fantasiesStepLeadsOnToRolePlay() {
        Prefs.preferences.edit().clear().putBoolean("ACCEPT_PRIVACY_POLICY", true).commit()
        start()
        go(R.id.userNameFragment)
        // Reached from the choose-the-character step, which the type-1 flow does not pass, so it is opened here.
        host.navController.navigate(R.id.fantasiesWithYouFragment)
        go(R.id.fantasiesWithYouFragment)
        click(R.id.nextButton)
        go(R.id.likeRolePlayFragment)
    }

    @Test
    fun returningUserIsNotShownTheOnboarding() {
        Prefs.preferences.edit().clear().putBoolean("ACCEPT_PRIVACY_POLICY", true).putInt("ID_ONBOARDING_PARTNER", 1000000).commit()
        val activity = start()
        waitFor { host.navController.currentDestination!!.id != R.id.splashFragment }
        assertEquals(R.id.billingFragment1, host.navController.currentDestination!!.id) // the start paywall, unpaid
        assertFalse(runCatching { host.navController.getBackStackEntry(R.id.userNameFragment) }.isSuccess)
        // Back leaves the start paywall as its close does: on to swiping, with the splash gone
        go(R.id.billingFragment1)
        activity.onBackPressedDispatcher.onBackPressed()
        go(R.id.swipingFragment)
        assertFalse(runCatching { host.navController.getBackStackEntry(R.id.splashFragment) }.isSuccess)
    }
}
