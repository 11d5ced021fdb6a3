// Stand-in for PremiumHelper's rate flow types (com.zipoapps.premiumhelper.ui.rate), not served: the listener the app
// passes to PremiumHelper.showRateDialog and the review UI it reports.
package com.zipoapps.premiumhelper.ui.rate

class RateHelper private constructor() {

    fun interface OnRateFlowCompleteListener {
        fun onRateFlowComplete(reviewUiShown: RateUi, negativeIntent: Boolean)
    }

    enum class RateUi { NONE }
}
