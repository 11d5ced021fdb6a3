// Stand-in for Apphud's ProductDetails extensions (com.apphud.sdk.managers), not served: the billing period and
// currency of a subscription, read from its first offer's pricing phases.
package com.apphud.sdk.managers

import com.android.billingclient.api.ProductDetails

// The recurring period is the last phase (earlier phases are trials or intro prices).
fun ProductDetails.subscriptionPeriod(): String? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod

fun ProductDetails.priceCurrencyCode(): String? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode
