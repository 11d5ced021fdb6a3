package com.nortalio.chat.chat

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import replacement.ChatServer

/** The chat (issue 9): open a character's chat as the app does, get the first reply, send, get the reply. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    private fun openChat(): ChatFragment {
        ChatServer.startForApp()
        val app = RuntimeEnvironment.getApplication() as App
        val girls = app.notificationUseCase.repository
        runBlocking { girls.refreshCharacters() }
        val character = girls.getCachedCharacters().first()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        host.navController.navigate(R.id.chatFragment, bundleOf("character" to character))
        waitFor { host.childFragmentManager.fragments.firstOrNull() is ChatFragment }
        return host.childFragmentManager.fragments[0] as ChatFragment
    }

    @Test
    fun openChatGetsFirstReplyThenSendGetsReply() {
        val chat = openChat()
        // No history: the character's prompt goes out as the first user message; only the reply is shown and saved
        waitFor { chat.adapter.currentList.size == 1 && chat.binding.sendButton.isEnabled }
        assertEquals(false, chat.adapter.currentList.single().sentByUser)
        assertEquals(1, runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.size)

        chat.binding.editEditText.setText("Do you like painting sunsets?")
        chat.binding.sendButton.performClick()
        waitFor { chat.adapter.currentList.size == 3 }
        val shown = chat.adapter.currentList
        assertEquals("Do you like painting sunsets?", shown[1].message)
        assertTrue(shown[2].message, shown[2].message.contains("painting"))
        assertEquals(chat.getString(R.string.online), chat.binding.statusText.text.toString())
        assertEquals(3, runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.size)
    }
}
