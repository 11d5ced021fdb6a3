package com.nortalio.chat.matches

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.match.MatchFragmentArgs
import app.notifications.Prefs
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.StartTest
import com.nortalio.chat.data.database.AppDatabase
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.domain.models.WorkerResultEvent
import converters.ChatMessageMapper
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The matches screen: chats with their last message, the "liked you" row, a worker's message refreshes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp") // a tall phone: room for the "liked you" row and the chats below it
class MatchesTest {

    @After
    fun freshStart() = StartTest.freshStart()

    private fun waitFor(condition: () -> Boolean) = StartTest.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    @Test
    fun listsChatsAndLikedYouThenOpensTheMatchAndRefreshesOnAWorkersMessage() {
        Prefs.sharedPrefs.edit().putBoolean("ACCEPT_PRIVACY_POLICY", true).putInt("ID_ONBOARDING_PARTNER", 1000000).apply()
        val app = App.instance
        val girls = app.notificationUseCase.repository
        runBlocking { girls.refreshCharacters() }
        val characters = girls.getCachedCharacters()
        // One character the user chats with, one who liked the user back and has no chat yet
        val chatting = characters[0]
        val likedYou = characters.first { it.id != chatting.id && it.likedStateFromCharacter == LikedState.LIKED }
        val history = AppDatabase.DatabaseProvider.getDatabase(app).getRewardDao()
        fun post(text: String, sentByUser: Boolean) = runBlocking {
            history.insert(ChatMessageMapper().toMessageItem(MessageModel(message = text, sentByUser = sentByUser), chatting.id.toLong()))
            Thread.sleep(2)
        }
        post("Hi, how are you?", false)
        post("Fine, thanks", true)
        runBlocking { girls.notifyLiked(likedYou) }

        val controller = StartTest.launch(setup = false).create()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // An unpaid user first gets the start paywall, then the matches tab
        controller.start().postCreate(null).resume().visible()
        waitFor { host.navController.currentDestination!!.id == R.id.billingFragment1 }
        host.navController.navigate(R.id.dashboardFragment)
        val screen = { host.childFragmentManager.fragments.last().requireView() }
        val chatRow = { screen().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)?.itemView }
        val description = { chatRow()?.findViewById<TextView>(R.id.descriptionTextView)?.text?.toString() }
        waitFor { description() == "Fine, thanks" }
        assertEquals("Fine, thanks", description())
        val likedRow = { screen().findViewById<RecyclerView>(R.id.rvMatchesRecommended).findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { likedRow() != null }
        assertEquals(likedYou.name, likedRow()!!.findViewById<TextView>(2131363088).text.toString())

        // A worker stores the character's message and tells the screen
        post("I missed you!", false)
        EventBus.getDefault().post(WorkerResultEvent(chatting.id, System.currentTimeMillis()))
        waitFor { description() == "I missed you!" }
        assertEquals("I missed you!", description())

        // Tapping the chat opens the character's match screen, from which the chat opens
        chatRow()!!.performClick()
        waitFor { host.navController.currentDestination!!.id == R.id.matchFragment }
        assertEquals(chatting.id, MatchFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).character.id)
    }
}
