package com.nortalio.chat.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import app.notifications.Prefs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.view.round_video_with_progress.RoundVideoWithProgressView
import androidx.lifecycle.ViewModelProvider
import app.chat.ChatViewModel
import app.chat.setOnboardingChat
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.app.Dialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import com.nortalio.chat.StartTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacement.ChatServer
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import androidx.lifecycle.Lifecycle
import com.zipoapps.premiumhelper.PremiumHelper
import databinding.FragmentUnBlurBillingBinding

/** The chat: open a character's chat as the app does, get the first reply, send and get the reply; message feedback. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @After
    fun freshStart() = StartTest.freshStart()

    /** Waits with the main looper's clock running (the screen shows a new list 100 ms after its state). */
    private fun waitFor(condition: () -> Boolean) = StartTest.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private fun openChat(which: Int, before: (MainActivity, NewGirlModel) -> Unit = { _, _ -> }): ChatFragment {
        ChatServer.startForApp()
        val app = RuntimeEnvironment.getApplication() as App
        val girls = app.notificationUseCase.repository
        // Prefs is a process-wide object: drop the list version an earlier test's app left, as on a fresh install
        Prefs.preferences.edit().remove("SWIPE_CHARACTER_JSON_VERSION").commit()
        runBlocking { girls.refreshCharacters() }
        val character = girls.getCachedCharacters()[which]
        val activity = StartTest.launch().get()
        before(activity, character)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        host.navController.navigate(R.id.chatFragment, bundleOf("character" to character))
        waitFor { host.childFragmentManager.fragments.firstOrNull() is ChatFragment }
        return host.childFragmentManager.fragments[0] as ChatFragment
    }

    @Test
    fun openChatGetsFirstReplyThenSendGetsReply() {
        val chat = openChat(0)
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

    @Test
    fun likeOpensFeedbackSheetWhichStoresTheLike() {
        val chat = openChat(1)
        waitFor { chat.adapter.currentList.size == 1 && chat.binding.sendButton.isEnabled }
        chat.binding.editEditText.setText("Hello there")
        chat.binding.sendButton.performClick()
        waitFor { chat.adapter.currentList.size == 3 && chat.binding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        // The like button shows on the last reply once the chat has more than two messages
        chat.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.likeButton).performClick()

        val nav = chat.findNavController()
        waitFor { nav.currentDestination!!.id == R.id.feedbackFragment }
        val sheet = chat.parentFragmentManager.fragments.filterIsInstance<MessageFeedBackBottomSheet>().single()
        assertEquals(chat.getString(R.string.best_choose), sheet.requireView().findViewById<TextView>(R.id.counterView).text.toString())
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.messageList)
        waitFor { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The sheet stores the like, then closes 300 ms later
        waitFor { runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.first().isLiked == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        waitFor { nav.currentDestination!!.id == R.id.chatFragment }
        assertEquals(R.id.chatFragment, nav.currentDestination!!.id)
        val stored = runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }
        assertEquals(3, stored.size)
        assertEquals(true, stored.first().isLiked)
    }

    @Test
    fun freeMessagesRunOutAndTheLimitRowShows() {
        val chat = openChat(2)
        // GIRL_FREE_MESSAGE_PER_DAY is 3: the first reply and two more use them up
        for (size in listOf(1, 3, 5)) {
            waitFor { chat.adapter.currentList.size == size && chat.binding.sendButton.isEnabled }
            chat.binding.editEditText.setText("Message ${size / 2}")
            chat.binding.sendButton.performClick()
        }
        val finalRow = { chat.binding.recyclerView.findViewHolderForAdapterPosition(6)?.itemView?.findViewById<View>(R.id.retryButton) }
        waitFor { chat.adapter.currentList.size == 7 && finalRow() != null }
        assertTrue(chat.adapter.currentList.last().isFinalMessage)
        assertEquals(chat.getString(R.string.offline), chat.binding.statusText.text.toString())
        assertEquals(false, chat.binding.sendButton.isEnabled)
        assertEquals(5, runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.size)
    }

    @Test
    fun premiumTopicReplyShowsMaskedToNonPremiumUser() {
        val chat = openChat(3)
        waitFor { chat.adapter.currentList.size == 1 && chat.binding.sendButton.isEnabled }
        // Two words of one category: the replacement server's moderation flags it (ENABLE_SEXUAL_SCORE_LIMIT 1: categories)
        chat.binding.editEditText.setText("Tell me something sexy, I feel horny")
        chat.binding.sendButton.performClick()
        val row = { chat.binding.recyclerView.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.moderatedText) }
        waitFor { chat.adapter.currentList.size == 3 && row() != null }
        val reply = chat.adapter.currentList[2]
        assertTrue(reply.isModeratedMessage)
        assertEquals(reply.message.map { if (it.isLetter()) '*' else it }.joinToString(""), row()!!.text.toString())
        assertTrue(runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.last().isModeratedMessage)
    }

    /** Asks for a photo after the first reply; the photo's row. */
    private fun requestPhoto(chat: ChatFragment): View {
        chat.binding.editEditText.setText("Send me a photo of you")
        chat.binding.sendButton.performClick()
        val row = { chat.binding.recyclerView.findViewHolderForAdapterPosition(1)?.itemView }
        // The photo comes 1.5 s later; the screen shows it 100 ms after the state
        waitFor { chat.adapter.currentList.size == 2 && row() != null }
        return row()!!
    }

    @Test
    fun photoRequestGetsBlurredPhotoFromTheServerWhoseUnlockOpensTheUnblurPaywall() {
        val chat = openChat(4)
        waitFor { chat.adapter.currentList.size == 1 && chat.binding.sendButton.isEnabled }
        val unlock = requestPhoto(chat).findViewById<View>(R.id.unlockButton)
        val photo = chat.adapter.currentList[1]
        assertTrue(photo.isIncludeImage)
        assertFalse(photo.isSelfie)
        // The photo is one the media server has
        assertEquals(200, (URL(photo.imageUrl).openConnection() as HttpURLConnection).responseCode)
        // The photo is stored with the chat, so it is still there when the chat is opened again
        waitFor { runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.any { it.isIncludeImage } }
        assertTrue(runBlocking { chat.chatViewModel.chatUseCase.getMessages(chat.newGirlModel.id) }.any { it.isIncludeImage })
        assertEquals(View.VISIBLE, unlock.visibility)
        unlock.performClick()
        val nav = chat.findNavController()
        waitFor { nav.currentDestination!!.id == R.id.unBlurBillingFragment && nav.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true }
        assertEquals(R.id.unBlurBillingFragment, nav.currentDestination!!.id)
        // Buying answers not paid (the billing stand-in)
        ShadowToast.reset()
        FragmentUnBlurBillingBinding.bind((chat.parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView())
            .continueBtn.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(chat.getString(R.string.generic_purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(PremiumHelper.getInstance().hasActivePurchase())
    }

    @Test
    @Config(qualifiers = "w411dp-h1200dp") // a tall phone: the three rows fit, so none is reset as scrolled off
    fun onboardingPartnersRoundVideoPlays() {
        val chat = openChat(5) { activity, partner ->
            // What onboarding's GenerateAi does for the partner it creates: its chat opens with a photo and the round video
            Prefs.sharedPrefs.edit().putInt("ID_ONBOARDING_PARTNER", partner.id).commit()
            val vm = ViewModelProvider(activity, activity.factory)[ChatViewModel::class.java].apply { character = partner }
            runBlocking { vm.setOnboardingChat(activity, partner) }
        }
        val video = { chat.binding.recyclerView.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<RoundVideoWithProgressView>(R.id.videoView) }
        // It starts on binding: the circle video is set on the ExoPlayer-backed player, prepared and played
        waitFor { chat.adapter.currentList.size == 3 }
        waitFor { video()?.isStarted == true }
        assertEquals("video_message", chat.adapter.currentList[2].message)
        assertTrue(video()!!.isStarted)
    }

    @Test
    fun reportAnImageSendsTheReasonAndClosesTheDialog() {
        // The Firebase function that takes reports, on loopback
        val reports = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/sendReport") { reports += String(it.requestBody.readAllBytes()); it.sendResponseHeaders(200, 0); it.close() }
            start()
        }
        System.setProperty("firebase.functions.url", "http://127.0.0.1:${server.address.port}")
        try {
            val chat = openChat(6)
            waitFor { chat.adapter.currentList.size == 1 && chat.binding.sendButton.isEnabled }
            requestPhoto(chat).findViewById<View>(R.id.imageActionButton).performClick()
            val dialog = ShadowDialog.getLatestDialog() as Dialog
            // The middle reason: the one sent is the one the dialog shows
            val reason = dialog.findViewById<TextView>(R.id.radioButton2).apply { performClick() }.text.toString()
            dialog.findViewById<View>(R.id.confirm_btn).performClick()
            waitFor { !dialog.isShowing }
            assertEquals(1, reports.size)
            assertTrue(reports[0], reports[0].contains(reason) && reports[0].contains(chat.newGirlModel.name))
            assertEquals(chat.getString(R.string.report_sent), ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop(0)
            System.clearProperty("firebase.functions.url")
        }
    }
}
