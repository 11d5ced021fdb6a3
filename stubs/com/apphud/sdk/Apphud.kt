// Stand-in for the Apphud SDK (com.apphud.sdk), not served: only the calls the paywalls make. No Apphud account is
// behind it: no paywall is configured, closing one reports nothing, and restoring answers an error (nothing bought).
package com.apphud.sdk

import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudSubscription

object Apphud {

    @JvmStatic
    fun paywalls(): List<ApphudPaywall> = emptyList()

    @JvmStatic
    fun paywallClosed(paywall: ApphudPaywall) {}

    @JvmStatic
    fun restorePurchases(
        callback: (List<ApphudSubscription>?, List<ApphudNonRenewingPurchase>?, ApphudError?) -> Unit,
    ) {
        callback(null, null, ApphudError("No purchases to restore"))
    }
}

class ApphudError(message: String) : Error(message)
