/*
 * The tests build repositories and use cases straight from their factories, giving each the
 * Application wrapped by InstanceFactory, with no activity launched. They act on the database
 * singleton held in AppDatabase.DatabaseProvider and on the "sharedPreferences" file. After every
 * test, closeDatabase closes that singleton and clears its field by reflection.
 */
package providers

import android.content.Context
import android.os.Looper
import app.chat.dbo.CharacterFreeMessageDbo
import appdata.AppDataFactory
import app.di2.AppModuleFactory
import app.di2.CreatedGirlsDaoFactory
import app.di2.StorageModuleFactory
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.domain.models.UserLevelModel
import datasource.DataSourceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import com.nortalio.chat.data.database.AppDatabase
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import leveling.LevelConfig
import repository.LimitOfSwipesRepository
import usecase.ChatHistoryUseCaseFactory
import java.time.Duration
import java.util.Date

/** The repositories and use cases as the component's providers build them, on the app's database file. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val application = InstanceFactory.create(app)

    @After
    fun closeDatabase() {
        // The private static field instance is read by reflection. The database it holds, if any,
        // is closed, and the field is set to null.
        AppDatabase.DatabaseProvider::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    @Test
    fun charactersToShowAreOfTheLikedGenderNotYetSwipedAndALikeReturnedIsAMatch() = runBlocking {
        app.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("GENDER_DATA", """{"userLike":"Girls"}""").commit()
        val characters = GirlRepositoryFactory(application, CreatedGirlsDaoFactory(application), AppDataFactory(application, 1),
            StorageModuleFactory(application, 0), DataSourceFactory(application, AppDataFactory(application, 0))).get()
        characters.refreshCharacters()
        val matches = mutableListOf<NewGirlModel>()
        // Unconfined runs the collector on this thread until its first suspension, so it is
        // subscribed before the notify calls below. toList appends each update to matches.
        val collecting = launch(Dispatchers.Unconfined) { characters.getUpdatesFlow().toList(matches) }
        characters.notifyLiked(characters.requireCharacterById(1))
        characters.notifyLiked(characters.requireCharacterById(2))
        characters.notifyDisliked(characters.requireCharacterById(4))
        // runBlocking waits for its child coroutines, so the collector is cancelled to let the
        // block end.
        collecting.cancel()
        assertEquals(listOf("Mia"), matches.map { it.name })
        // Ids 1, 2 and 4 were liked or disliked above and are left out; sorting keeps the list's
        // order out of the check.
        assertEquals(listOf(3, 5), characters.getListOfCharactersToShow().map { it.id }.sorted())
    }

    @Test
    fun freeMessagesCountDownPerMessageAndResetOnANewDay() = runBlocking {
        val freeMessages = ChatHistoryUseCaseFactory(ChatHistoryRepositoryFactory(application, AppModuleFactory(application, 0))).get()
        freeMessages.repository.setCountOfDailyFreeMessages(7, 3)
        freeMessages.incrementFreeCount(7)
        freeMessages.incrementFreeCount(7)
        // Three daily free messages less two sent leave 1; setting 3 again on the same day keeps
        // that 1.
        assertEquals(1, freeMessages.getFreeCount(7))
        freeMessages.repository.setCountOfDailyFreeMessages(7, 3)
        assertEquals(1, freeMessages.getFreeCount(7))

        val yesterday = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
        // After a row for character 7 dated 24 hours back, setting 3 gives the full 3 again.
        AppDatabase.DatabaseProvider.getDatabase(app).getFreeMessagesDao().insert(CharacterFreeMessageDbo(7, yesterday, 0))
        freeMessages.repository.setCountOfDailyFreeMessages(7, 3)
        assertEquals(3, freeMessages.getFreeCount(7))
    }

    @Test
    fun theMessageThatReachesTheLevelsCountAdvancesItsProgress() {
        val levels = UserLevelRepositoryFactory.InstanceHolder.INSTANCE.get()
        // The count starts one short of level 0's sendMessageCounter, so the single message sent
        // below reaches it.
        levels.getUserLevelFlow().value = UserLevelModel(currentSendMessages = LevelConfig.levels[0].sendMessageCounter - 1)
        val progress = mutableListOf<List<Int>?>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { levels.getUserLevelFlow().collect { progress += it?.progress?.toList() } }
        levels.notifyUserMessageSent()
        // Idling the main looper lets work the send posted there run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        collecting.cancel()
        assertEquals(listOf(100, 0), progress.last())
    }

    @Test
    fun swipeLimitLocksAfterTheAllowedCountAndUnlocksAfterItsTime() {
        val limit = MatchesRepositoryFactory(application).get()
        // SWIPES_PER_PERIOD - 1 swipes leave one, and the unlock time reads 0 while no lock is
        // set.
        repeat(LimitOfSwipesRepository.SWIPES_PER_PERIOD - 1) { limit.registerSwipe() }
        assertEquals(1, limit.getSwipesLeft())
        assertEquals(0L, limit.getMillisWhenUnlock())

        limit.registerSwipe()
        assertEquals(0, limit.getSwipesLeft())
        val unlockIn = limit.getMillisWhenUnlock() - System.currentTimeMillis()
        // The last allowed swipe sets an unlock time later than now and at most LOCK_MILLIS away.
        assertTrue(unlockIn in 1..LimitOfSwipesRepository.LOCK_MILLIS)

        // The lock's time has passed.
        app.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE).edit()
            .putLong("SWIPES_UNLOCK_MILLIS", System.currentTimeMillis() - 1).commit()
        // With SWIPES_UNLOCK_MILLIS 1 ms in the past, the full count is back and the unlock time
        // reads 0 again.
        assertEquals(LimitOfSwipesRepository.SWIPES_PER_PERIOD, limit.getSwipesLeft())
        assertEquals(0L, limit.getMillisWhenUnlock())
    }
}
