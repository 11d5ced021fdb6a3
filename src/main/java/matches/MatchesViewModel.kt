package matches

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.dbo.GirlWithMessagesDbo
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mapper.MatchMapper
import repository.GirlRepository
import usecase.GetCharactersUseCase

/**
 * The matches screen: the chats (characters with a chat history) and the "liked you" row (mutual
 * likes without a chat yet, each kept for 24 hours from the like).
 */
class MatchesViewModel(
    val repository: GirlRepository,
    val chatsUseCase: GetCharactersUseCase,
    val girlMapper: MatchMapper,
) : ViewModel() {

    private val chatList = MutableStateFlow<List<GirlWithMessagesDbo>>(emptyList())

    val chats: StateFlow<List<GirlWithMessagesDbo>> = chatList.asStateFlow()

    val girls: Flow<List<NewGirlModel>> = repository.observeMatchesWithoutChat()

    fun isPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()

    /** Reads the chats once; refresh() reads them again. */
    suspend fun loadChats() {
        chatList.value = chatsUseCase.fetchCharacters().filter { it.messages.isNotEmpty() }
    }

    fun refresh() {
        viewModelScope.launch { loadChats() }
    }

    /** The present button opens the paywall. */
    fun onPresentClick(activity: Activity) {
        PremiumHelper.getInstance().showPremiumOffering(activity, "matches_screen")
    }

    /** The character's 24 hours are over: the like is reset, so she leaves the "liked you" row. */
    fun handleGirlLongClick(characterId: Int) {
        viewModelScope.launch { repository.updateLikedState(LikedState.DISLIKED, characterId) }
    }
}
