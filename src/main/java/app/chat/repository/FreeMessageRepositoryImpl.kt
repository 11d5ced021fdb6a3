/*
 * Keeps a per-character count of free messages in one stored row that holds the count and a date,
 * read and written through the DAO. setCountOfDailyFreeMessages writes a fresh count only when the
 * row's date is not the current calendar day. oneMessageUsed rewrites the row with the count
 * lowered by one. Every write stamps the row with the current time, so any write earlier today
 * keeps the daily refill from running again until the date changes.
 */
package app.chat.repository

import android.app.Application
import app.cache.FreeMessagesDao
import app.chat.dbo.CharacterFreeMessageDbo
import repositories.FreeMessageRepository
import java.util.Calendar
import java.util.Date

class FreeMessageRepositoryImpl(
    application: Application,
    private val characterFreeMessagesDao: FreeMessagesDao
) : FreeMessageRepository {

    /**
     * Overwrites the row through insert with a fixed count of 500 and today's date, whatever was
     * stored before.
     */
    override suspend fun resetDailyFreeMessages(characterId: Long) {

        characterFreeMessagesDao.insert(
            CharacterFreeMessageDbo(
                id = characterId,
                date = Date(),
                freeMessages = 500
            )
        )
    }

    override suspend fun oneMessageUsed(characterId: Long) {
        // With no stored row nothing is written, so the count stays absent instead of starting
        // from a default.
        val freeMessagesDbo =
            characterFreeMessagesDao.findById(characterId) ?: return

        characterFreeMessagesDao.insert(
            CharacterFreeMessageDbo(
                id = characterId,
                date = Date(),
                freeMessages = freeMessagesDbo.freeMessages - 1
            )
        )
    }

    override suspend fun setFreeMessageCount(characterId: Long, count: Int) {
        characterFreeMessagesDao.update(
            CharacterFreeMessageDbo(
                id = characterId,
                date = Date(),
                freeMessages = count
            )
        )
    }

    override suspend fun getCountOfFreeMessages(
        characterId: Long
    ): Int = try {
        // A missing row makes the non-null assertion throw, and the catch turns that into the
        // fallback value.
        characterFreeMessagesDao.findById(characterId)!!.freeMessages
    } catch (e: Exception) {
        // fall back to 3 when the stored count can't be read
        3
    }

    override suspend fun setCountOfDailyFreeMessages(
        characterId: Long,
        count: Int
    ) {
        val freeMessagesDbo =
            characterFreeMessagesDao.findById(characterId)
        // A character without a stored row counts as a new day.
        val dbDate = freeMessagesDbo?.date ?: Date(0)
        val currentDate = Date()

        val dbCalendar = Calendar.getInstance().apply {
            time = dbDate
        }
        val currentCalendar = Calendar.getInstance().apply {
            time = currentDate
        }

        // Compares calendar fields in the default time zone, so 23:59 on one day and 00:01 on the
        // next count as different days even though they are two minutes apart.
        val isToday =
            dbCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR] &&
                    dbCalendar[Calendar.MONTH] == currentCalendar[Calendar.MONTH] &&
                    dbCalendar[Calendar.DAY_OF_MONTH] == currentCalendar[Calendar.DAY_OF_MONTH]

        if (!isToday) {
            characterFreeMessagesDao.insert(
                CharacterFreeMessageDbo(
                    id = characterId,
                    date = Date(),
                    freeMessages = count
                )
            )
        }
    }
}
