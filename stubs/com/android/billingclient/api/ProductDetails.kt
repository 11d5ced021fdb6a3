// Stand-in for Play Billing's ProductDetails (com.android.billingclient.api), not served: the product id and the
// subscription pricing phases the paywalls read.
package com.android.billingclient.api

class ProductDetails(val productId: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {

    class SubscriptionOfferDetails(val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val billingPeriod: String,
        val priceCurrencyCode: String,
    )
}
