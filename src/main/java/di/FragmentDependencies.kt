package di

import analytics.EventLogger
import app.notifications.Prefs
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.zipoapps.premiumhelper.PremiumHelper

/** What a screen without an inject method of its own takes from its activity. */
class FragmentDependencies(private val activity: MainActivity) {
    fun viewModelFactory() = activity.factory
    fun billingManager(): PremiumHelper = PremiumHelper.getInstance()
    fun paywallArgs() = PaywallArgs(R.id.billingFragment1)
    fun preferences(): Prefs = Prefs
    fun analyticsTracker(): EventLogger = EventLogger.getInstance()
}
