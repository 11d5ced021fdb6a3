package purchases

import analytics.EventLogger
import androidx.core.os.bundleOf
import billing.BaseBillingFragment
import paywalls.PaywallEvents
import java.util.Currency

object BillingUtils {
    /** Names the paywall after its screen. */
    fun initBilling(fragment: BaseBillingFragment<*>) = fragment.setupPaywall()

    /** Logs the paywall's event and closes it when a purchase made the user premium. */
    fun observe(fragment: BaseBillingFragment<*>, event: PaywallEvents) {
        EventLogger.getInstance().logEvent(bundleOf("source" to fragment.paywallSource), event.eventName)
        fragment.observeBilling()
    }

    /** The currency's symbol, e.g. "USD" → "$"; an unknown or missing code gives "". */
    fun currencySymbol(code: String?): String =
        code?.let { runCatching { Currency.getInstance(it).symbol }.getOrNull() } ?: ""
}
