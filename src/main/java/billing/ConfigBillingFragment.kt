package billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.apphud.sdk.domain.ApphudPaywall
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortalio.chat.presentation.utils.PaywallArgs
import kotlinx.coroutines.launch

/**
 * The paywall screens that take the paywall flow and the remote config from the application (the second onboarding
 * paywalls 3 and 6), buy the product they pass, and may close once paid.
 */
abstract class ConfigBillingFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseBillingFragment<VB>(inflate) {

    var paywallConfig: PaywallArgs? = null
    var paywallRemoteConfig: FirebaseRemoteConfig? = null

    val apphudPaywall: ApphudPaywall? get() = loadedPaywall

    /** The Apphud paywall this screen shows: its name, else its destination's label. */
    val paywallIdentifier: String get() = paywallKey

    fun makePurchase(productId: String) = purchaseProduct(productId, paywallSource)

    /** With closePayBill the paywall closes as soon as a purchase or restore leaves the user premium. */
    fun setClosePayBill(closePayBill: Boolean) {
        if (closePayBill) lifecycleScope.launch { isPremium.collect { if (it) closePaywall() } }
    }

    /** Back closes the paywall while it is resumed; the paywall is named after its screen. */
    fun initBillingViews() = setupCommonViews()
}
