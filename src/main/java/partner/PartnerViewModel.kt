package partner

import androidx.lifecycle.ViewModel
import com.nortalio.chat.domain.models.NewGirlModel
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.MutableStateFlow
import repository.GirlRepository

/**
 * The create-partner flow (choose a partner, then customise her character): the partners to choose from, the one
 * being created and whether the user has paid. Activity-scoped, so both screens edit the same newGirlModel.
 */
class PartnerViewModel(private val repository: GirlRepository) : ViewModel() {

    val girls = MutableStateFlow<List<NewGirlModel>>(emptyList())

    /** The chosen partner's position in girls; null until one is chosen. */
    val selectedIndex = MutableStateFlow<Int?>(null)

    lateinit var newGirlModel: NewGirlModel

    private var premium = PremiumHelper.getInstance().hasActivePurchase()

    /** Whether the user had paid at the last check. */
    fun isPremium(): Boolean = premium

    fun checkSubscription() {
        premium = PremiumHelper.getInstance().hasActivePurchase()
    }

    /** The partners the app holds, to choose from. */
    fun loadGirls() {
        girls.value = repository.getCachedCharacters()
    }
}
