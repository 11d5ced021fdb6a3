package paywall

import android.os.Bundle
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs

/** A first-onboarding paywall's identifiers from its arguments, and the paywall the flow names. */
class PaywallConfig(val paywallId: String, val placementId: String, val paywallData: PaywallArgs) {
    companion object {
        fun from(bundle: Bundle) = PaywallConfig(
            bundle.getString("paywallId") ?: "",
            bundle.getString("placementId") ?: "",
            PaywallArgs(bundle.getInt("destinationId", R.id.paywallFragment)),
        )
    }
}
