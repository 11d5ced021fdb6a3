package mainscreen

import androidx.lifecycle.ViewModel
import app.notifications.Prefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.MutableStateFlow
import repository.GirlRepository

/** The main screen: the partners and chats it lists, the prompts it raises and the actions it allows. */
class NewMainViewModel(repository: GirlRepository) : ViewModel() {

    val publicData = PublicData(repository)
    val countersRepository = CountersRepository()
    val preferences = Prefs

    /** The prompt the screen raised last: "notification" on the first opening, "fifth_open" on every fifth, "ai_photo". */
    val prompt = MutableStateFlow<String?>(null)
    val isPremium = MutableStateFlow(false)

    /** Gallery mode (remote flag IS_GALLERY_PHOTOS) lists the partners' photos instead of the chats. */
    fun isGalleryPhotos() = FirebaseRemoteConfig.getInstance().getBoolean("IS_GALLERY_PHOTOS")

    suspend fun checkBillingParameters() { isPremium.value = PremiumHelper.getInstance().hasActivePurchase() }

    suspend fun showNotificationDialogFirstLaunch() { prompt.value = "notification" }

    suspend fun mainScreenOpenFifth() { prompt.value = "fifth_open" }

    fun tryToOpenAiPhotoGenerator() { if (!isPremium.value) prompt.value = "ai_photo" }
}

/** What the main screen's adapters list: every partner ("Your AI partners") and the mutual matches one chats with. */
class PublicData(private val repository: GirlRepository) {
    fun load() {
        characters = repository.getCachedCharacters()
        chats = characters.filter { it.likedStateFromUser == LikedState.LIKED && it.likedStateFromCharacter == LikedState.LIKED }
    }

    companion object {
        var characters: List<NewGirlModel> = emptyList()
        var chats: List<NewGirlModel> = emptyList()
    }
}

/** The actions the main screen lets through, one a visit outside gallery mode. */
class CountersRepository {
    val localSource = LocalSource()

    class LocalSource { val counters = Counters() }

    class Counters {
        var allowed = 0
        fun allowAction() { allowed++ }
    }
}
