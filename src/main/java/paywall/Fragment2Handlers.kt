package paywall

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.apphud.sdk.Apphud
import com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls.OnboardingBillingFragment2
import di.BillingEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The second onboarding paywall's actions, by kind: 0 its dependencies (this, answering from the app component),
 * 1 the purchase of the selected plan, 2 its view model factory.
 */
class Fragment2Actions(private val fragment: OnboardingBillingFragment2, private val kind: Int) :
    () -> ViewModelProvider.Factory, ViewModelProvider.Factory, BillingEntryPoint {

    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        1 -> also { fragment.purchaseProduct(fragment.selectedPlanId, fragment.paywallSource) }
        2 -> fragment.defaultViewModelProviderFactory
        else -> this
    }
}

/** The plan cards (0 monthly, 1 yearly), close (2), terms (3), privacy (4) and restore (5). */
class Fragment2ClickListener(private val fragment: OnboardingBillingFragment2, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val products = fragment.currentPaywall?.products
        when (kind) {
            0 -> fragment.selectPlan(products?.firstOrNull()?.productDetails, fragment.monthlyPlanIndex)
            1 -> fragment.selectPlan(products?.lastOrNull()?.productDetails, fragment.yearlyPlanIndex)
            // From settings it closes back; in the onboarding (isFromSettings false) the flow goes on: after "has to be"
            // (step 6) comes the notification step (7), as type 2 goes there straight.
            2 -> if (fragment.arguments?.getBoolean("isFromSettings") == false) fragment.findNavController()
                .navigate(com.nortalio.chat.R.id.onboardingNotificationFragment) else fragment.findNavController().popBackStack()
            3 -> fragment.openTermsOfUse()
            4 -> fragment.openPrivacyPolicy()
            5 -> fragment.restore()
        }
    }
}

/** Loads the Apphud paywall of this placement (else the screen's own), then its products. */
class Fragment2PaywallLoader(
    private val fragment: OnboardingBillingFragment2,
    private val placement: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.currentPaywall = Apphud.paywalls().firstOrNull { it.identifier == placement }
            ?: Apphud.paywalls().firstOrNull { it.identifier == "onb_sec_paywall" }
        fragment.loadProducts()
    }
}

/** Shows the loaded plans' prices and preselects the yearly plan; with no products the layout's text stays. */
class Fragment2ProductsLoader(private val fragment: OnboardingBillingFragment2, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val products = fragment.currentPaywall?.products
        val binding = fragment.requireBinding()
        products?.firstOrNull()?.productDetails?.let { binding.monthlyPlan.tvPlanPrice.text = price(it) }
        products?.lastOrNull()?.productDetails?.let { binding.yearlyPlan.tvPlanPrice.text = price(it) }
        fragment.selectPlan(products?.lastOrNull()?.productDetails, fragment.yearlyPlanIndex)
    }

    private fun price(product: com.android.billingclient.api.ProductDetails) =
        product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
}

/** What the paywall does to its activity's window. */
enum class PaywallWindowActions { FRAGMENT2_START, FRAGMENT12_START, FRAGMENT12_VIEWS_READY }
