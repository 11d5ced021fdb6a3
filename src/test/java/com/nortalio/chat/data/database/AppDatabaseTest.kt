/*
 * Checks the Room database under Robolectric: characters, chat history and free-message rows
 * written through the DAOs read back equal, the mutual-match query filters on both like states,
 * and a file set back to schema version 10 opens at 11 with its rows. Every test opens the
 * database through the provider the app uses. The @After hook closes that instance and clears the
 * provider's static field by reflection, so the next open builds a new database object.
 */
package com.nortalio.chat.data.database

import android.database.sqlite.SQLiteDatabase
import app.chat.dbo.CharacterFreeMessageDbo
import app.chat.dbo.ChatHistoryItemDbo
import app.chat.dbo.GirlDbo
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.LikedState.DISLIKED
import com.nortalio.chat.domain.models.LikedState.LIKED
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The app's database file main.db through AppDatabase.DatabaseProvider and the DAOs the repositories use. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = AppDatabase.DatabaseProvider.getDatabase(app)

    // The provider keeps one database per process; each test starts from its own file.
    @After
    fun closeDatabase() {
        // The field is read and set with a null receiver, so it is static on the provider class.
        // Closing before clearing releases the SQLite connection, which the migration test relies
        // on when it calls this in the middle of the test.
        AppDatabase.DatabaseProvider::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    /**
     * Only the id and the two like states vary. The id also goes into the URL and the name, so id
     * 7 gives "Mia7".
     */
    private fun girl(id: Int, user: LikedState, character: LikedState) = GirlDbo(
        id, "https://media.example/$id/", false, "Mia$id", 23, 1, "#art", "You are Mia", listOf("Likes art"),
        "Friend", 2, user, UserLikeEnum.GIRLS, false, true, 1000L, mapOf("a.jpg" to true),
        NewGirlModel.NotificationStatus.DEFAULT, character
    )

    /**
     * The fourth constructor argument is true for even dates and false for odd ones: date 2 gives
     * true, date 1 gives false.
     */
    private fun message(characterId: Long, date: Long, text: String, isLiked: Boolean?) = ChatHistoryItemDbo(
        characterId, date, text, date % 2 == 0L, false, "", 0, 0, false, true, false, "", isLiked
    )

    @Test
    fun characterWithHistoryAndFreeMessagesComesBack() = runBlocking {
        val db = open()
        val mia = girl(7, LIKED, LIKED)
        db.getUserDao().insertGirl(mia)
        // The assertions sort by date, so they don't depend on the order getHistory or fetchGirls
        // return rows in.
        db.getRewardDao().insert(message(7, 1L, "Hi", null))
        db.getRewardDao().insert(message(7, 2L, "Hello!", true))
        // Two rows share id 7, and findById is expected to return the second one, (Date(6000),
        // 499), the one written last.
        db.getFreeMessagesDao().insert(CharacterFreeMessageDbo(7, Date(5000), 500))
        db.getFreeMessagesDao().insert(CharacterFreeMessageDbo(7, Date(6000), 499))

        assertEquals(mia, db.getUserDao().getGirl(7))
        assertEquals(listOf("Hi", "Hello!"), db.getRewardDao().getHistory(7).sortedBy { it.date }.map { it.message })
        // single() also checks that exactly one character was stored.
        val withMessages = db.getUserDao().fetchGirls().single()
        assertEquals(mia, withMessages.character)
        assertEquals(listOf(null, true), withMessages.messages.sortedBy { it.date }.map { it.isLiked })
        assertEquals(CharacterFreeMessageDbo(7, Date(6000), 499), db.getFreeMessagesDao().findById(7))
        // Id 8 was never written, so both lookups must give null rather than throw.
        assertNull(db.getFreeMessagesDao().findById(8))
        assertNull(db.getUserDao().getGirl(8))
    }

    @Test
    fun mutualMatchesAreOnlyLikesFromBothSides() = runBlocking {
        val dao = open().getUserDao()
        dao.insertGirl(girl(1, LIKED, LIKED))
        dao.insertGirl(girl(2, LIKED, DISLIKED))
        dao.insertGirl(girl(3, DISLIKED, LIKED))
        dao.insertGirl(girl(4, LikedState.UNKNOWN, LIKED))
        // Only id 1 is LIKED on both sides. Ids 2 and 3 each have a DISLIKED side, and id 4 has an
        // UNKNOWN user state.
        assertEquals(listOf(1), dao.observeAllGirls().first().map { it.id })

        // Setting id 3's disliked side to LIKED makes it mutual. sorted() keeps the check free of
        // the query's row order.
        dao.updateLikedState(LIKED, 3)
        assertEquals(listOf(1, 3), dao.observeAllGirls().first().map { it.id }.sorted())
    }

    @Test
    fun versionTenDatabaseOpensAtElevenWithItsRows() = runBlocking {
        open().run {
            // A character without chat photos is kept as JSON "null" and must still read back.
            getUserDao().insertGirl(girl(7, LIKED, LIKED).copy(chatPhotosMap = null))
            getRewardDao().insert(message(7, 1L, "Hi", true))
        }
        // Leaves the raw SQLiteDatabase below as the only connection to main.db.
        closeDatabase()
        // The schema before the last migration: chat_history without isLiked.
        SQLiteDatabase.openDatabase(app.getDatabasePath("main.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE chat_history DROP COLUMN isLiked")
            // Setting the version to 10 makes the next open run the 10-to-11 migration, which has
            // to bring isLiked back.
            it.version = 10
        }

        val db = open()
        assertEquals("Mia7", db.getUserDao().findGirl(7).name)
        val history = db.getRewardDao().getHistory(7).single()
        assertEquals("Hi", history.message)
        // The row written with isLiked = true comes back null, because the value was lost with the
        // dropped column.
        assertNull(history.isLiked)
        assertEquals(11, db.openHelper.readableDatabase.version)
    }
}
