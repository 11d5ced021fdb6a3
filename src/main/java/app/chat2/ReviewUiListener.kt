/*
 * Forwards the rate flow's boolean result to a lambda and drops which rating UI was shown.
 */
package app.chat2

import com.zipoapps.premiumhelper.ui.rate.RateHelper

class ReviewUiListener(val callback: (Boolean) -> Unit) : RateHelper.OnRateFlowCompleteListener {

    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, value: Boolean) {
        callback.invoke(value)
    }
}
