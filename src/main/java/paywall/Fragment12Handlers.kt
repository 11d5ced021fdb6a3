package paywall

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.apphud.sdk.Apphud
import com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls.OnboardingBillingFragment12
import di.BillingEntryPoint
import kotlinx.coroutines.CoroutineScope
import navigation.PaywallNavigator
import state.PressState
import kotlin.coroutines.Continuation

/**
 * The carousel paywall's actions, by kind: 0 its dependencies (this, answering from the app component), 1 skip,
 * 2 the purchase of the plan shown, 3 its view model factory.
 */
class Fragment12Actions(private val fragment: OnboardingBillingFragment12, private val kind: Int) :
    () -> ViewModelProvider.Factory, ViewModelProvider.Factory, BillingEntryPoint {

    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        1 -> also { PaywallNavigator.next(fragment, fragment.paywallSource) }
        2 -> also { fragment.purchaseProduct(fragment.selectedPlanId, fragment.paywallSource) }
        3 -> fragment.defaultViewModelProviderFactory
        else -> this
    }
}

/** Terms (0), privacy (1) and restore (2). */
class Fragment12ClickListener(private val fragment: OnboardingBillingFragment12, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.openTermsOfUse()
            1 -> fragment.openPrivacyPolicy()
            2 -> fragment.restore()
        }
    }
}

/** A premium user leaves the paywall (kind 0) as skip does. */
class Fragment12PremiumAction(private val fragment: OnboardingBillingFragment12, kind: Int) : () -> Unit {
    override fun invoke() = PaywallNavigator.next(fragment, fragment.paywallSource)
}

/** Loads the Apphud paywall of this placement (else the second onboarding paywall's), then shows its plan. */
class Fragment12PaywallLoader(
    private val fragment: OnboardingBillingFragment12,
    private val placement: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.currentPaywall = Apphud.paywalls().firstOrNull { it.identifier == placement }
            ?: Apphud.paywalls().firstOrNull { it.identifier == "onb_sec_paywall" }
        OnboardingBillingFragment12.loadPaywall(fragment)
    }
}

/**
 * Shows the paywall's plan: with two products the first as a welcome offer priced against the second, else the
 * monthly plan of the only one (none: the plan title, and the layout's prices stay).
 */
class Fragment12ProductsLoader(private val fragment: OnboardingBillingFragment12, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val products = fragment.currentPaywall?.products.orEmpty().mapNotNull { it.productDetails }
        if (products.size > 1) fragment.showWelcomeOffer(products[0], products[1])
        else fragment.showMonthlyPlan(products.firstOrNull())
    }
}

/** Holding the carousel pauses its auto-scroll; letting go (CarouselTouchListener) starts it again. */
class CarouselLongClickListener(private val pressState: PressState, private val fragment: OnboardingBillingFragment12) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        pressState.pressed = true
        fragment.handler.removeCallbacks(fragment.delayedRunnable)
        pressState.onRelease = { fragment.handler.postDelayed(fragment.delayedRunnable, 0) }
        return true
    }
}
