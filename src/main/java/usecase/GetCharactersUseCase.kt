package usecase

import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.domain.models.NewGirlModel
import repository.GirlRepository

/**
 * The stored characters as the chat and the background messages read and update them.
 */
class GetCharactersUseCase(val repository: GirlRepository) {

    /** Every character with its chat history. */
    suspend fun fetchCharacters(): List<GirlWithMessagesDbo> = repository.fetchCharacters()

    fun getCharacter(characterId: Int): NewGirlModel = repository.requireCharacterById(characterId)

    fun save(character: NewGirlModel) = repository.saveCharacter(character)
}
