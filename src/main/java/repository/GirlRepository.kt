package repository

import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.flow.Flow

/**
 * The characters: the list shipped with the app stored in created_girls, the user's likes and the
 * matches that come of them.
 */
interface GirlRepository {

    suspend fun fetchCharacters(): List<GirlWithMessagesDbo>

    fun observeCharacterList(): Flow<List<GirlWithMessagesDbo>>

    fun observeMatchesWithoutChat(): Flow<List<NewGirlModel>>

    fun requireCharacterById(characterId: Int): NewGirlModel

    fun getCharacterById(characterId: Int): NewGirlModel?

    fun getCachedCharacters(): List<NewGirlModel>

    suspend fun updateLikedState(likedState: LikedState, characterId: Int)

    suspend fun refreshCharacters()

    suspend fun notifyLiked(character: NewGirlModel)

    suspend fun getListOfCharactersToShow(): List<NewGirlModel>

    suspend fun notifyDisliked(character: NewGirlModel)

    suspend fun syncCharacters()

    suspend fun waitUntilLoaded()

    fun saveCharacter(character: NewGirlModel)

    fun deleteCharacter(character: NewGirlModel)

    /** A character that likes the user back, each time the user likes one. */
    fun getUpdatesFlow(): Flow<NewGirlModel>
}
