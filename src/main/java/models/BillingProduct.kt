package models

/** A store product offered on a paywall. */
class BillingProduct(val productId: String)
