package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import billing.BaseBillingFragment
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.zipoapps.premiumhelper.PremiumHelper
import paywall.PaywallConfig
import tracking.BillingTracker

/** Buys the chosen plan; with none chosen (an empty id), the paywall's own product, as [BaseBillingFragment.buy] picks it. */
fun PurchaseHandler(fragment: BaseBillingFragment<*>, productId: String) =
    if (productId.isEmpty()) fragment.buy() else fragment.purchaseProduct(productId, fragment.paywallSource)

/** Takes the paywall id and placement from the screen's arguments. */
fun BaseBillingFragment<*>.applyArgs(args: PaywallConfig) {
    applyPaywallId(args.paywallId)
    setPlacement(args.placementId)
}

/** The paywall as it (re)starts: the purchase state now (a premium user then leaves, see trackBillingEvents) and its Apphud paywall. */
suspend fun BaseBillingFragment<*>.loadPaywallOnStart() {
    isPremium.value = PremiumHelper.getInstance().hasActivePurchase()
    loadPaywall(paywallSource)
}

/** Follows the purchase state: once the user is premium, the tracker logs it and the paywall closes. */
suspend fun BaseBillingFragment<*>.trackBillingEvents(tracker: BillingTracker) {
    isPremium.collect {
        if (it) {
            tracker.onPremium(paywallSource)
            finish()
        }
    }
}

/** The Apphud paywall with this id, else the second onboarding paywall's; none leaves the layout's own text. */
private suspend fun BaseBillingFragment<*>.secondPaywall(id: String): ApphudPaywall? {
    loadedPaywall = Apphud.paywalls().firstOrNull { it.identifier == id }
        ?: Apphud.paywalls().firstOrNull { it.identifier == "onb_sec_paywall" }
    return loadedPaywall
}

/** Loads paywall 7's products: the plans' prices, and the yearly plan chosen. */
suspend fun OnboardingBillingFragment7.loadPaywallDetails(id: String) {
    paywall = secondPaywall(id)
    val products = paywall?.products
    products?.getOrNull(monthlyIndex)?.productDetails?.let { binding.planOne.price.text = formattedPrice(it) }
    products?.getOrNull(yearlyIndex)?.productDetails?.let { binding.planTwo.price.text = formattedPrice(it) }
    updatePlanSelection(products?.getOrNull(yearlyIndex)?.productDetails, yearlyIndex)
}

/** The paywall whose product paywall 8 shows and sells. */
suspend fun OnboardingBillingFragment8.observePlanSource(id: String) {
    paywall = secondPaywall(id)
}

private fun formattedPrice(product: com.android.billingclient.api.ProductDetails) =
    product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
