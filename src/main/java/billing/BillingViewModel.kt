package billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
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
    val subscriptionManager: PremiumState get() = premiumState
    val subscriptionStatus: PremiumState get() = premiumState
    var screenName = ""
        private set

    fun setScreenName(name: String) { screenName = name }
    fun setPaywallName(name: String) = setScreenName(name)
    fun setSource(name: String) = setScreenName(name)

    /** The Apphud paywall with this id, or null when none is configured. */
    suspend fun loadPaywall(id: String): ApphudPaywall? = Apphud.paywalls().firstOrNull { it.identifier == id }

    /** Starts a screen: logs it and looks up its paywall. */
    fun load(name: String) {
        setScreenName(name)
        EventLogger.getInstance().logEvent(bundleOf("screen" to name), "paywall_load")
    }

    fun logEvent(name: String) = load(name)
    fun onScreenOpened(name: String) = load(name)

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

    /** Set when an offer screen is left, so the secondary paywall flow is not resumed over it. */
    var pauseSecondaryPaywallNewFlow = false
    val history = PurchaseHistory()

    /**
     * Buys the product: emits once whether the user is premium afterwards. The stand-in store answers with an error,
     * so nothing is bought and the purchase check stays false.
     */
    fun getProduct(activity: Activity, productId: String): Flow<Boolean> = callbackFlow {
        history.pending = true
        Apphud.purchase(activity, productId) { result ->
            history.pending = false
            trySend(result.error == null && premiumState.isPremium())
            close()
        }
        awaitClose { history.pending = false }
    }

    /** The offer's remaining time each second, counted from its first opening (dd.MM.yyyy HH:mm:ss), down to 0. */
    fun startTimerSpecialOffer(firstOpenTime: String): Flow<Long> = flow {
        val start = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).parse(firstOpenTime)!!.time
        do {
            val left = maxOf(0L, start + SPECIAL_OFFER_DURATION_MS - System.currentTimeMillis())
            offerTimeLeft.value = left
            emit(left)
            if (left > 0) delay(1000)
        } while (left > 0)
    }

    val offerTimeLeft = MutableStateFlow(-1L)

    class PurchaseHistory {
        var pending = false
        fun hasPending() = pending
    }

    companion object {
        const val SPECIAL_OFFER_DURATION_MS = 24 * 60 * 60 * 1000L
    }

    class LoadState {
        var loading = false
        fun isLoading() = loading
    }

    class PremiumState {
        fun isPremium() = PremiumHelper.getInstance().hasActivePurchase()
        fun hasActiveSubscription() = isPremium()
        fun isActive() = isPremium()
    }
}

/** Whether the app went to the background while a paywall was shown (read once). */
object AppState {
    var wentToBackground = false
    fun appToBackground(): Boolean = wentToBackground.also { wentToBackground = false }
}
