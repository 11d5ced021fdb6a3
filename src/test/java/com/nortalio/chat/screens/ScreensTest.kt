/*
 * Two Robolectric tests launch MainActivity through StartTest and fill the character repository of
 * the running App from ChatServer. They then drive screens by navigating the NavHostFragment's
 * controller directly and clicking views found through generated bindings. Each screen is awaited
 * with waitFor, because a fragment's view appears only after the navigation's fragment transaction
 * has run. The fragment is then read from the host's childFragmentManager. In both tests the
 * server is started and the characters refreshed before host() launches the activity.
 */
package com.nortalio.chat.screens

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.notifications.Prefs
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.StartTest
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.newmain.NewMainFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.domain.models.LikedState
import databinding.FragmentNewMainBinding
import com.nortalio.chat.databinding.FragmentSettingsBinding
import org.junit.Assert.assertTrue
import com.nortalio.chat.presentation.ui.fragments.toolbar.ToolbarNestedFragment
import com.nortalio.chat.presentation.ui.fragments.rubies.RubiesFragment
import databinding.FragmentRubiesBinding
import databinding.FragmentToolbarNestedBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import replacement.ChatServer

/** Screens from other versions, each opened from the place the program has for it. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * JUnit calls this after every test method, failed ones too, so StartTest.freshStart runs
     * between any two launches.
     */
    @After
    fun freshStart() = StartTest.freshStart()

    /**
     * Each call launches a new MainActivity and returns its NavHostFragment. Tests navigate with
     * its navController and take the current screen as the first fragment of its
     * childFragmentManager.
     */
    private fun host(): NavHostFragment {
        val activity = StartTest.launch().get()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
    }

    @Test
    fun chatToolbarOpensRubiesAndSettings() {
        ChatServer.startForApp()
        val girls = (RuntimeEnvironment.getApplication() as App).notificationUseCase.repository
        // The stored character-list version is removed, so refreshCharacters below runs without
        // one left in prefs.
        Prefs.preferences.edit().remove("SWIPE_CHARACTER_JSON_VERSION").commit()
        runBlocking { girls.refreshCharacters() }
        val host = host()
        // getCachedCharacters()[0] needs the refresh above to have filled the cache; an empty
        // cache would throw here. The character reaches the chat as its "character" argument.
        host.navController.navigate(R.id.chatFragment, bundleOf("character" to girls.getCachedCharacters()[0]))
        waitFor { (host.childFragmentManager.fragments.firstOrNull() as? ChatFragment)?.view != null }
        val chat = host.childFragmentManager.fragments[0] as ChatFragment
        val toolbar = chat.childFragmentManager.findFragmentById(R.id.toolbar) as ToolbarNestedFragment
        val binding = FragmentToolbarNestedBinding.bind(toolbar.requireView())
        // IS_COINS_LOGIC is on and PRESENT_LEVEL_TOOLBAR is 2: the ruby counter and the present show for an unpaid user
        assertEquals(View.VISIBLE, binding.tvRuby.visibility)
        assertEquals(View.VISIBLE, binding.ivPresent.visibility)
        // The ruby counter opens the rubies screen; its back button returns to the chat
        binding.tvRuby.performClick()
        waitFor { (host.childFragmentManager.fragments.firstOrNull() as? RubiesFragment)?.view != null }
        val rubies = host.childFragmentManager.fragments[0] as RubiesFragment
        assertEquals(rubies.getString(R.string.label_rubies), rubies.binding<FragmentRubiesBinding>().titleTextView.text.toString())
        rubies.binding<FragmentRubiesBinding>().backButton.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.chatFragment }
        assertEquals(R.id.chatFragment, host.navController.currentDestination!!.id)
        // The chat fragment stays on the back stack while its view is destroyed, so the same chat
        // object is polled until it has a view again. The earlier toolbar binding refers to the
        // old view.
        waitFor { chat.view != null }
        // The chat's view is new: the menu of the toolbar shown now opens settings
        FragmentToolbarNestedBinding.bind(chat.childFragmentManager.findFragmentById(R.id.toolbar)!!.requireView()).ivMenu.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.settingsFragment }
        assertEquals(R.id.settingsFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun settingsBackOpensTheMainScreenWithPartnersAndChats() {
        ChatServer.startForApp()
        val girls = (RuntimeEnvironment.getApplication() as App).notificationUseCase.repository
        Prefs.preferences.edit().remove("SWIPE_CHARACTER_JSON_VERSION").commit()
        runBlocking { girls.refreshCharacters() }
        val all = girls.getCachedCharacters()
        // A copy liked both by the user and by the character is saved before launch. That makes
        // all[1] the one mutual match the chats list is checked for below.
        girls.saveCharacter(all[1].copy(likedStateFromUser = LikedState.LIKED, likedStateFromCharacter = LikedState.LIKED))
        val host = host()
        host.navController.navigate(R.id.settingsFragment)
        waitFor { (host.childFragmentManager.fragments.firstOrNull() as? SettingsFragment)?.view != null }
        FragmentSettingsBinding.bind(host.childFragmentManager.fragments[0].requireView()).backButton.performClick()
        waitFor { (host.childFragmentManager.fragments.firstOrNull() as? NewMainFragment)?.view != null }
        val main = host.childFragmentManager.fragments[0] as NewMainFragment
        val b = FragmentNewMainBinding.bind(main.requireView())
        assertEquals(main.getString(R.string.label_your_ai_partners), b.includeTopBar.tvTitle.text.toString())
        // Every partner in the first row; the chats list holds the one mutual match
        assertEquals(all.size, b.rvCharacter.adapter!!.itemCount)
        // One item, the character saved above; the assert depends on no other character being
        // stored as liked both ways.
        assertEquals(1, b.rvCurrentUser.adapter!!.itemCount)
        // A chat opens the partner's details
        main.chatsAdapter.onCharacterClickListener(main.chatsAdapter.items[0])
        waitFor { host.navController.currentDestination!!.id == R.id.characterDetailsFragment }
        assertEquals(all[1].id, host.navController.currentBackStackEntry!!.arguments!!.getParcelable<com.nortalio.chat.domain.models.NewGirlModel>("character")!!.id)
        // Back on the main screen finishes the activity
        host.navController.popBackStack()
        // After popBackStack the main fragment's view is rebuilt, so both its view and the current
        // destination are awaited before back is pressed.
        waitFor { main.view != null && host.navController.currentDestination!!.id == R.id.mainFragment }
        main.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(main.requireActivity().isFinishing)
    }
}
