// Stand-in for the Apphud SDK (com.apphud.sdk), not served: only the calls the paywalls make. No Apphud account is
// behind it: no paywall is configured, closing one reports nothing, restoring answers an error (nothing bought), and a
// purchase answers an error (nothing is bought, so nothing unlocks).
package com.apphud.sdk

import android.app.Activity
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

    @JvmStatic
    fun purchase(activity: Activity, productId: String, block: ((ApphudPurchaseResult) -> Unit)?) {
        block?.invoke(ApphudPurchaseResult(null, null, ApphudError("Billing is not available for $productId")))
    }
}

class ApphudError(message: String) : Error(message)

class ApphudPurchaseResult(
    val subscription: ApphudSubscription?,
    val purchase: ApphudNonRenewingPurchase?,
    val error: ApphudError?,
)
