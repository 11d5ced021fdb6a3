package billing

import androidx.lifecycle.ViewModel
import analytics.EventLogger
import androidx.core.os.bundleOf
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.zipoapps.premiumhelper.PremiumHelper

/** A paywall screen's state: which screen it is, whether products are loading, and the purchase check. */
class BillingViewModel : ViewModel() {

    val appState = AppState
    val state = LoadState()
    val premiumState = PremiumState()
    var screenName = ""
        private set

    fun setScreenName(name: String) { screenName = name }

    /** Starts a screen: logs it and looks up its paywall. */
    fun load(name: String) {
        setScreenName(name)
        EventLogger.getInstance().logEvent(bundleOf("screen" to name), "paywall_load")
    }

    /** The Apphud paywall named after this screen, or null when none is configured (the layout's text stays). */
    suspend fun getPaywallFromApphudById(paywallData: PaywallArgs, sourceName: String): ApphudPaywall? {
        state.loading = true
        try {
            EventLogger.getInstance().logEvent(bundleOf("screen" to screenName, "source" to sourceName), "paywall_request")
            return Apphud.paywalls().firstOrNull { it.identifier == screenName }
        } finally {
            state.loading = false
        }
    }

    class LoadState {
        var loading = false
        fun isLoading() = loading
    }

    class PremiumState {
        fun isPremium() = PremiumHelper.getInstance().hasActivePurchase()
    }
}

/** Whether the app went to the background while a paywall was shown (read once). */
object AppState {
    var wentToBackground = false
    fun appToBackground(): Boolean = wentToBackground.also { wentToBackground = false }
}
