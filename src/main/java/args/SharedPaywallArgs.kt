package args

import androidx.fragment.app.Fragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs

/** Where a second onboarding paywall was opened from, its placement and the paywall screen, from its arguments. */
class SharedPaywallArgs(val paywallSource: String, val paywallPlacement: String, val paywallConfig: PaywallArgs) {
    companion object {
        fun from(fragment: Fragment): SharedPaywallArgs {
            val arguments = fragment.arguments
            return SharedPaywallArgs(
                arguments?.getString("source") ?: "",
                arguments?.getString("placement") ?: "",
                PaywallArgs(arguments?.getInt("destinationId", R.id.subscriptionFragment) ?: R.id.subscriptionFragment),
            )
        }
    }
}
