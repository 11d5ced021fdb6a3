/*
 * Immutable UI state for a successful premium screen: two nullable price texts, two flags and an
 * Int for the CTA button text.
 */
package premium.ui

data class PhPremiumUiSuccess(
    val priceText: String?,
    val oldPriceText: String?,
    val isOneTimeOfferAvailable: Boolean,
    val ctaButtonText: Int,
    val isStartLikeAPro: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhPremiumUiSuccess) return false
        // Flags and the Int are compared before the strings; two null strings count as equal under
        // ==.
        if (isOneTimeOfferAvailable != other.isOneTimeOfferAvailable) return false
        if (isStartLikeAPro != other.isStartLikeAPro) return false
        if (ctaButtonText != other.ctaButtonText) return false
        if (priceText != other.priceText) return false
        if (oldPriceText != other.oldPriceText) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order equals checks them, times 31, with a null string adding 0;
        // e.g. false, true, 0 and two nulls give 1237, then 39578, 1226918, 38034458 and finally
        // 1179068198.
        var result = isOneTimeOfferAvailable.hashCode()
        result = result * 31 + isStartLikeAPro.hashCode()
        result = result * 31 + ctaButtonText
        result = result * 31 + (priceText?.hashCode() ?: 0)
        return result * 31 + (oldPriceText?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PhPremiumUiSuccess(isOneTimeOfferAvailable=$isOneTimeOfferAvailable, isStartLikeAPro=$isStartLikeAPro, " +
            "ctaButtonText=$ctaButtonText, priceText=$priceText, oldPriceText=$oldPriceText)"
    }
}
