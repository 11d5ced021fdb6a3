package billing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.apphud.sdk.domain.ApphudPaywall
import navigation.PaywallNavigator

/**
 * The paywall screens that hold their binding as a plain ViewBinding (the first and second onboarding paywalls 5
 * and 11): the screen that opened them, the flow they run in, and where that flow goes after them.
 */
abstract class FlowBillingFragment(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
) : BaseBillingFragment<ViewBinding>(inflate) {

    /** The screen that opened the paywall; purchases are reported from it. */
    var screen: String
        get() = paywallSource
        set(value) = setSource(value)

    /** The flow the paywall runs in ("onboarding"), unless its arguments name another. */
    var flowName = ""

    val viewModelFactory: ViewModelProvider.Factory get() = billingFactory()

    val currentPaywall: ApphudPaywall? get() = loadedPaywall

    fun setFlowNameEnum(name: String) {
        if (name.isNotEmpty()) flowName = name
    }

    fun getSelectedPlanType(): String = getPeriod()

    fun buttonPurchase() = buy()

    fun showPremiumInfo() = openFaq()

    fun navigateNext() = PaywallNavigator.next(this, flowName)
}
