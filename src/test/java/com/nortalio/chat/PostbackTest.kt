/*
 * Starts the app with an install referrer that holds a click id, then checks two things: the
 * install postback reached the server at the expected address, and the click id was stored in
 * Prefs. The referrer is set as a system property for the whole class and cleared afterwards. Each
 * test ends with StartTest.freshStart(), so the next test starts without this state.
 */
package com.nortalio.chat

import app.notifications.Prefs
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.ChatServer

/** The install postback at App start: the install referrer's click id goes to the postback address (the replacement server). */
@RunWith(RobolectricTestRunner::class)
class PostbackTest {

    companion object {
        /**
         * The server is started before any App is created, so the postback goes to it.
         */
        @BeforeClass @JvmStatic
        fun referrer() { ChatServer.startForApp(); System.setProperty("install.referrer", "utm_source=ads&click_id=abc42") }

        @AfterClass @JvmStatic
        fun noReferrer() { System.clearProperty("install.referrer") }
    }

    @After
    fun reset() = StartTest.freshStart()

    @Test
    fun appStartPostsTheInstallOfTheReferrersClickId() {
        val log = FirebaseFirestore.getInstance().collection("referrer_urls").documents
        // Only documents whose result field is the string 200 count as answered postbacks.
        fun answered() = synchronized(log) { log.map { it.data as Map<*, *> }.filter { it["result"] == "200" } }
        StartTest.waitFor { answered().isNotEmpty() }
        // single() also requires that exactly one postback was answered.
        assertEquals(ChatServer.startForApp().baseUrl() + "index.php?&cnv_id=abc42&cnv_status=install", answered().single()["url"])
        assertEquals("abc42", Prefs.sharedPrefs.getString("KEY_REFERRER_CLICK_ID", null))
    }
}
