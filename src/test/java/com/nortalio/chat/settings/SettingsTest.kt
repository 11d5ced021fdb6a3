/*
 * Each test opens the settings tab the way a returning user reaches it. openSettings writes prefs
 * that skip the onboarding, launches MainActivity, waits past the splash and selects the settings
 * item of the bottom navigation. It also sets the controller and host fields the tests read later,
 * so every test calls it first. The tests then click rows of the real settings screen and check
 * the intents, navigation, dialogs and prefs that follow. They read the returned binding again to
 * see that the rows show what was stored.
 */
package com.nortalio.chat.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import language.LanguageAdapter
import androidx.navigation.fragment.NavHostFragment
import app.notifications.Prefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nortalio.chat.R
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.databinding.FragmentSettingsBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.nortalio.chat.data.utils.UserLikeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.nortalio.chat.StartTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Settings, a bottom-navigation tab of a returning user, through the real screen and prefs (sdk 35: the API 33 paths). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun freshStart() = StartTest.freshStart()

    /**
     * Kept so a test can drive the activity's lifecycle, as the pause and resume in the
     * notification test do.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var host: NavHostFragment

    private fun openSettings(): FragmentSettingsBinding {
        // A partner id and an accepted policy make this a returning user's start (compare
        // returningUserIsNotShownTheOnboarding). Spanish is stored so the check below shows the
        // language row reads the stored value.
        Prefs.preferences.edit().putInt("ID_ONBOARDING_PARTNER", 1000000).putBoolean("ACCEPT_PRIVACY_POLICY", true)
            .putString("CHAT_LANGUAGE", "Spanish").commit()
        controller = StartTest.launch()
        val activity = controller.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The tab is chosen only once the splash destination has been left.
        waitFor { host.navController.currentDestination!!.id != R.id.splashFragment }
        // Setting selectedItemId behaves like a tap on that item of the bottom navigation.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.settingsFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is SettingsFragment }
        val b = FragmentSettingsBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertEquals("Spanish", b.languageText.text.toString())
        return b
    }

    @Test
    fun contactPrivacyShareBannerAndBack() {
        val b = openSettings()
        val activity = controller.get()
        b.contactRow.performClick()
        // nextStartedActivity takes the oldest queued intent and removes it, so the share chooser
        // started below is the next one read.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        b.shareButton.performClick()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.nortalio.chat"))
        // An unpaid user sees the premium banner (its paywall is not in the build yet).
        assertEquals(View.VISIBLE, b.premiumBanner.visibility)
        b.policyRow.performClick()
        val nav = host.navController
        waitFor { nav.currentDestination!!.id == R.id.policyFragment }
        assertEquals(activity.getString(R.string.privacy_policy_url), nav.currentBackStackEntry!!.arguments!!.getString("url"))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav.currentDestination!!.id == R.id.settingsFragment }
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
    }

    @Test
    fun notificationSwitchAsksPermissionStoresOnAndStillWorksAfterResume() {
        val b = openSettings()
        val activity = controller.get()
        assertFalse(b.notificationSwitch.isChecked)
        b.notificationSwitch.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        // The permission is granted in the shadow application before the result is delivered, so
        // any permission check the app makes while handling the result also sees it granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(Prefs.readBoolean("IS_NOTIFICATION_TURN_ON") && Prefs.readBoolean("NOTIFICATION_TAKEN"))

        // Back from another screen (e.g. the system settings): the switch shows the stored choice and still answers.
        controller.pause().resume()
        // b still binds the same view, so this checks that the resume updated the switch from the
        // stored choice.
        assertTrue(b.notificationSwitch.isChecked)
        b.notificationSwitch.performClick()
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }
    @Test
    fun nameDialogSavesTheNameTheRowShows() {
        val b = openSettings()
        b.nameRow.performClick()
        // The latest dialog ShadowDialog has seen is taken; the cast fails if it is not an
        // android.app.AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<EditText>(R.id.editTextChangeName).setText("Alex")
        dialog.findViewById<View>(R.id.save_change_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Alex", Prefs.getUserData().name)
        assertEquals("Alex", b.nameText.text.toString())
    }

    @Test
    fun userLikeDialogStoresTheChoiceAndTheCharacterListFollowsIt() {
        val b = openSettings()
        (b.likeText.parent as View).performClick()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.findViewById<RadioButton>(R.id.rbBoys).performClick()
        dialog.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Boys", Prefs.getGenderData().userLike)
        assertEquals("Boys", b.likeText.text.toString())
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.swipingFragment
        // Waits until the swiping screen's adapter holds cards; on an empty list distinct() would
        // give an empty list and the check below would fail.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? SwipingFragment)?.adapter?.characters?.isNotEmpty() == true }
        val cards = (host.childFragmentManager.primaryNavigationFragment as SwipingFragment).adapter.characters
        // distinct() of the genders is a one-element BOYS list only when every card is BOYS.
        assertEquals(listOf(UserLikeEnum.BOYS), cards.map { it.gender }.distinct())
    }
    @Test
    fun languageDialogStoresTheCheckedLanguageTheRowShows() {
        val b = openSettings()
        b.languageRow.performClick()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val list = dialog.findViewById<RecyclerView>(R.id.languageList)
        // The list is measured and laid out by hand, since RecyclerView has view holders only for
        // rows that have been laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val german = (list.adapter as LanguageAdapter).currentList.indexOf("German")
        // German may lie past the first layout, so the list scrolls to it and lays out again
        // before its holder is looked up. If German is missing, indexOf gives -1 and the lookup
        // gives null.
        list.scrollToPosition(german); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(german)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("German", Prefs.sharedPrefs.getString("CHAT_LANGUAGE", null))
        assertEquals("German", b.languageText.text.toString())
    }
}
