package products

/** A plan offered on a paywall, by its store product id. */
class Offering(val productIdentifier: String)
