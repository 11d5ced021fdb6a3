/*
 * Keeps a local character table in step with a JSON character list and serves its rows as domain
 * models. Rows are read through createdGirlsDao and turned into NewGirlModel by characterMapper;
 * saves and deletes map the other way. refreshCharacters sets forceRefresh, loads the list from
 * remote config or the bundled asset, and refills the table only when its version marker changes;
 * waitUntilLoaded polls that flag. Like and dislike calls rewrite the user's liked state on the
 * stored row, and a like whose character side is already LIKED is also sent to the updates flow.
 */
package app.chat.repository

import android.app.Application
import android.util.Log
import app.cache.ChatHistoryDao
import app.cache.CreatedGirlsDao
import app.cache.OpenTomorrowGalleryDao
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import app.data.RemoteConfigDefaults
import app.notifications.Prefs
import com.nortalio.chat.data.network.models.AdapterRemoteJson
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import com.squareup.moshi.Moshi
import repository.GirlRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import mapper.MatchMapper

class GetCharactersRepositoryImpl(
    val application: Application,
    val createdGirlsDao: CreatedGirlsDao,
    val openTomorrowGalleryDao: OpenTomorrowGalleryDao,
    val chatHistoryDao: ChatHistoryDao,
    val characterMapper: MatchMapper,
) : GirlRepository {

    /**
     * Set by refreshCharacters and cleared at the end of reloadCharacters; waitUntilLoaded pauses
     * only while it is true.
     */
    private var forceRefresh = false
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * values emitted while nobody collects are dropped.
     */
    private val updatesFlow = MutableSharedFlow<NewGirlModel>()

    override suspend fun fetchCharacters(): List<GirlWithMessagesDbo> {
        return createdGirlsDao.fetchGirls()
    }

    override fun observeCharacterList(): Flow<List<GirlWithMessagesDbo>> {
        return createdGirlsDao.observeGirls()
    }

    override fun observeMatchesWithoutChat(): Flow<List<NewGirlModel>> = flow {
        // Each new table snapshot repeats the chat-history lookup for every row, so the list is
        // re-emitted when the table changes, not when only chat history changes.
        createdGirlsDao.observeAllGirls().collect { dboList: List<GirlDbo> ->
            // Filter out girls with existing messages
            val filtered = dboList.filter { dbo ->
                chatHistoryDao.getHistory(dbo.id.toLong()).isEmpty()
            }

            val mapped = filtered.map {
                characterMapper.fromDbo(it)
            }

            emit(mapped)
        }
    }

    override fun requireCharacterById(characterId: Int): NewGirlModel {
        val girlDbo = createdGirlsDao.findGirl(characterId)
        return characterMapper.fromDbo(girlDbo)
    }

    override fun getCharacterById(characterId: Int): NewGirlModel? {
        val girlDbo = createdGirlsDao.getGirl(characterId)
        // Null when getGirl finds no row for the id.
        return girlDbo?.let { characterMapper.fromDbo(it) }
    }

    override fun getCachedCharacters(): List<NewGirlModel> {
        return createdGirlsDao.getAllGirls().map {
            characterMapper.fromDbo(it)
        }
    }

    override suspend fun updateLikedState(likedState: LikedState, characterId: Int) {
        createdGirlsDao.updateLikedState(likedState, characterId)
    }

    override suspend fun refreshCharacters() {
        forceRefresh = true
        // Reading the asset and rewriting the table both happen on the IO dispatcher.
        withContext(Dispatchers.IO) { reloadCharacters() }
    }

    override suspend fun notifyLiked(character: NewGirlModel) {
        Log.d("search_pair", "Notify liked")

        withContext(Dispatchers.IO) {
            createdGirlsDao.getGirl(character.id)?.let { girlDbo ->
                val updatedGirl = girlDbo.copy(
                    likedStateFromUser = LikedState.LIKED,
                    timeWhenLiked = System.currentTimeMillis(),
                )

                // Emission comes before insertGirl, and emit waits for collectors, so they get the
                // liked model before the row is saved.
                if (updatedGirl.likedStateFromCharacter == LikedState.LIKED) {
                    Log.d("search_pair", "Notify liked, from char is liked, emit")
                    updatesFlow.emit(characterMapper.fromDbo(updatedGirl))
                }

                createdGirlsDao.insertGirl(updatedGirl)
            }
        }
    }

    override suspend fun getListOfCharactersToShow(): List<NewGirlModel> {

        val all = withContext(Dispatchers.IO) { createdGirlsDao.getAllGirls() }
        Log.d("search_pair", "all.size = ${all.size}")

        // A missing or null preference means ALL, and only GIRLS or BOYS narrow the list by
        // gender.
        val userLike = Prefs.getGenderData().userLike?.let {
            UserLikeEnum.fromType(it)
        } ?: UserLikeEnum.ALL

        val filtered = if (userLike == UserLikeEnum.GIRLS || userLike == UserLikeEnum.BOYS) {
            all.filter { it.gender == userLike }
        } else {
            all
        }

        val unknownNotInDb = filtered.filter { it.likedStateFromUser == LikedState.UNKNOWN }.map {
            characterMapper.fromDbo(it)
        }

        val disliked = filtered.filter { it.likedStateFromUser == LikedState.DISLIKED }.map {
            characterMapper.fromDbo(it)
        }

        Log.d("search_pair", "DB unknown ${unknownNotInDb.size}")

        // Unknown characters win only when there are at least two: with 1 unknown and 3 disliked
        // the 3 disliked are returned, and with 1 unknown and 0 disliked the result is empty.
        if (unknownNotInDb.size > 1) {
            return unknownNotInDb
        }

        Log.d("search_pair", "DB disliked ${disliked.size}")
        if (disliked.isNotEmpty()) {
           return disliked
        }

        return emptyList()
    }

    override suspend fun notifyDisliked(character: NewGirlModel) {
        withContext(Dispatchers.IO) {
            // Unlike notifyLiked, timeWhenLiked is left as stored and nothing is emitted.
            createdGirlsDao.getGirl(character.id)?.let { item ->
                val updatedGirl = item.copy(
                    likedStateFromUser = LikedState.DISLIKED,
                )

                createdGirlsDao.insertGirl(updatedGirl)
            }
        }
    }

    override suspend fun syncCharacters() {
        withContext(Dispatchers.IO) {
            println("MyLog reload characters ")
        }
    }

    override suspend fun waitUntilLoaded() {
        Log.d("search_pair", "waitUntilLoaded...")
        // While forceRefresh is true, each of the 100 passes waits 100 ms, about 10 seconds in
        // all; once the flag is false the remaining passes return at once without waiting.
        repeat(100) {
            if (forceRefresh) {
                delay(100L)
                Log.d("search_pair", "waitUntilLoaded... delay(100L)")
            }
        }
    }

    override fun saveCharacter(character: NewGirlModel) {
        val girlDbo = characterMapper.fromDomain(character)
        createdGirlsDao.upsertGirl(girlDbo)
    }

    override fun deleteCharacter(character: NewGirlModel) {
        val girlDbo = characterMapper.fromDomain(character)
        createdGirlsDao.deleteGirl(girlDbo)
    }

    override fun getUpdatesFlow(): Flow<NewGirlModel> {
        return updatesFlow.asSharedFlow()
    }

    /**
     * The character list: remote config's SWIPE_CHARACTER_JSON when one was fetched, else the list
     * shipped in assets/swipe_characters.json. updateCharactersInDb stores it when its version is new.
     */
    private suspend fun reloadCharacters() {
        // An empty or whitespace-only remote value falls back to the asset file.
        val json = RemoteConfigDefaults.getSwipeCharacterJson().ifBlank {
            application.assets.open("swipe_characters.json").bufferedReader().use { it.readText() }
        }
        // A JSON literal null trips the non-null assertion and malformed JSON makes Moshi throw;
        // either way forceRefresh is not cleared.
        val characters = Moshi.Builder().build().adapter(AdapterRemoteJson::class.java).fromJson(json)!!
        // Partners from every entry of the list are flattened into one list before mapping.
        updateCharactersInDb(characters, characters.list.flatMap { it.partners }.map { characterMapper.fromResponse(it) })
        forceRefresh = false
    }

    private suspend fun updateCharactersInDb(
        version: AdapterRemoteJson,
        allGirls: List<GirlDbo>
    ) {
        // do nothing if character list is up to date
        if (Prefs.preferences.getString("SWIPE_CHARACTER_JSON_VERSION", null) == version.version
            && Prefs.readBoolean("BOTH_GENDERS_UPDATED")
        ) {
            // Skipped only when the stored version equals the list's version and
            // BOTH_GENDERS_UPDATED is set; on a first run the flag is absent, so the table is
            // refilled.
            return
        }

        Log.e("MyLog", "updateCharactersBd")
        // Both markers are written once the table has been refilled.
        // Characters no longer in the list are removed; listed ones keep their rows.
        val listedIds = allGirls.map { it.id }.toSet()
        // Rows whose id is absent from the new list are deleted one by one before the list is
        // written.
        createdGirlsDao.getAllGirls().filter { it.id !in listedIds }.forEach { createdGirlsDao.deleteGirl(it) }

        for (girl in allGirls) {
            withContext(Dispatchers.IO) {
                // updateGirl rewrites only the listed content fields, so liked states and
                // timeWhenLiked already stored for that id are kept; only new ids are inserted
                // whole.
                if (createdGirlsDao.existsGirl(girl.id)) {
                    createdGirlsDao.updateGirl(
                        id = girl.id,
                        name = girl.name,
                        age = girl.age,
                        gender = girl.gender,
                        relationship = girl.relationship,
                        description = girl.description,
                        imageUrl = girl.imageUrl,
                        tags = girl.tags,
                        prompt = girl.prompt,
                        priority = girl.priority,
                    )
                } else {
                    createdGirlsDao.insertGirl(girl)

                    Log.d(
                        "search_pair",
                        "DB Insert new character ${girl.name} with liked state ${girl.likedStateFromCharacter}"
                    )
                }
            }
        }
        // The markers are written after the loop, so a run cut short by an exception redoes the
        // full pass on the next refresh.
        Prefs.putBoolean("BOTH_GENDERS_UPDATED", true)
        Prefs.putString("SWIPE_CHARACTER_JSON_VERSION", version.version)
    }
}
