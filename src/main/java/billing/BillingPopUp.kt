package billing

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper

/** Offers premium over the screen (PremiumHelper's premium offering), then runs [onShown]. */
fun billingPopUp(activity: Activity, onShown: () -> Unit) {
    PremiumHelper.getInstance().showPremiumOffering(activity, "billing")
    onShown()
}
