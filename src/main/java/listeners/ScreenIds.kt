package listeners

import com.nortalio.chat.R

/** The second onboarding paywalls' destinations, which their back press leaves. */
object ScreenIds {
    val PAYWALL_7 = R.id.onboardingBillingFragment7
    val PAYWALL_8 = R.id.onboardingBillingFragment8
    val PAYWALL_9 = R.id.onboardingBillingFragment9
}
