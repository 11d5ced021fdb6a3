// Stand-in for Apphud's domain types (com.apphud.sdk.domain), not served: the paywall and product fields the paywall
// screens read, and the purchase types the restore callback names.
package com.apphud.sdk.domain

import com.android.billingclient.api.ProductDetails

class ApphudPaywall(val identifier: String, val products: List<ApphudProduct>?, val json: Map<String, Any>?)

class ApphudProduct(val productDetails: ProductDetails?)

class ApphudSubscription

class ApphudNonRenewingPurchase
