package listeners

import android.view.View
import com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls.OnboardingBillingFragment7
import com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls.OnboardingBillingFragment8

/**
 * Paywall 7's rows: the plans (0 planOne: the paywall's product at monthlyIndex, 1 planTwo: at yearlyIndex), then
 * close (2), terms (3), privacy (4) and restore (5).
 */
class PlanClickListener7(private val fragment: OnboardingBillingFragment7, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val products = fragment.paywall?.products
        when (kind) {
            0 -> fragment.updatePlanSelection(products?.getOrNull(fragment.monthlyIndex)?.productDetails, fragment.monthlyIndex)
            1 -> fragment.updatePlanSelection(products?.getOrNull(fragment.yearlyIndex)?.productDetails, fragment.yearlyIndex)
            2 -> fragment.closePaywall()
            3 -> fragment.openTermsOfUse()
            4 -> fragment.openPrivacyPolicy()
            5 -> fragment.restore()
        }
    }
}

/** Paywall 8 (one product, no plan to choose): close (0), terms (1), privacy (2) and restore (3). */
class PlanClickListener8(private val fragment: OnboardingBillingFragment8, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.closePaywall()
            1 -> fragment.openTermsOfUse()
            2 -> fragment.openPrivacyPolicy()
            3 -> fragment.restore()
        }
    }
}
