/*
 * Holds a fixed default character model and stores it through GirlRepository on request. The model
 * lives in newGirl, built once per ViewModel instance; saveGirl reads it inside a coroutine on
 * viewModelScope and hands it to saveCharacter. loadingState starts false and is exposed as a
 * MutableStateFlow for observers.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.GirlRepository
import usecase.GetCharactersUseCase

class GenerateAiViewModel(
    private val getCharactersRepository: GirlRepository,
    useCase: GetCharactersUseCase
) : ViewModel() {

    val loadingState = MutableStateFlow(false)
    /**
     * Arguments are positional and follow NewGirlModel's constructor order, so inserting or
     * reordering a constructor parameter shifts every value after it. The prompt text carries a %s
     * placeholder for a language value.
     */
    val newGirl = NewGirlModel(
        10_00_000,
        "/women/20/",
        true,
        "Alexa",
        24,
        0,
        "#SlideIntoMyDMs 😘, #ConnectionVibes 💋, #LetsSeeWhereThisGoes 😍",
        "You are Alexa, girl I met in Heartly dating app. You like to flirt. Let's keep the answers short and continue the conversation!!! Use emojis. Don't mention that you are an AI!!! For me - you are real. If I ask you to date say that we can do it tonight!!! Be naughty!!! Use acronyms like lol, lmao etc. Write me short messages like in real chat app. Answer in the language %s!!!",
        listOf("Hey baby!😘 it's Alex! I just had to drop into your DMs. Let's skip the small talk and see where this connection takes us!❤️ You've got my full attention!"),
        "Student",
        0,
        LikedState.LIKED,
        UserLikeEnum.GIRLS,
        false,
        true,
        0L,
        mutableMapOf(),
        NewGirlModel.NotificationStatus.IN_CHAT,
        LikedState.LIKED
    )

    /**
     * Stores the default model with saveCharacter, twice in that order. viewModelScope
     * cancels both calls if the ViewModel is cleared first.
     */
    internal fun saveGirl() {
        viewModelScope.launch {
            // Both saves receive this same reference; no second instance is built here.
            val girl = newGirl
            getCharactersRepository.saveCharacter(girl)
            getCharactersRepository.saveCharacter(girl)
        }
    }

}
