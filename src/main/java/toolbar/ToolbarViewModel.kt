package toolbar

import androidx.lifecycle.ViewModel
import com.zipoapps.premiumhelper.PremiumHelper
import usecase.UserLevelUseCase

/** The toolbar's state: the user's level (its rubies) and whether the user has paid. */
class ToolbarViewModel(userLevelUseCase: UserLevelUseCase) : ViewModel() {

    val userLevel = userLevelUseCase.repository.getUserLevelFlow()

    val billing = Billing()

    class Billing {
        fun isPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()
    }
}
