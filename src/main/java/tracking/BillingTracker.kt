package tracking

import analytics.EventLogger
import androidx.core.os.bundleOf

/** Logs a paywall's billing outcome: the purchase that made the user premium, with where the paywall was opened from. */
class BillingTracker {
    fun onPremium(source: String) =
        EventLogger.getInstance().logEvent(bundleOf("source" to source), "purchase_success")
}
