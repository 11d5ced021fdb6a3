/*
 * Shows a four-plan onboarding paywall whose footer states the price and billing period of one
 * product from the loaded paywall. onAttach copies shared arguments into the base fields, and
 * onCreate starts the view model load. onViewCreated logs a view event, applies navigation args,
 * starts coroutines that observe the plan source and track billing events, and wires the plans and
 * the purchase button. selectedProduct picks the last paywall product when getPeriod() is "year"
 * and the first one otherwise, and the footer is built from that product's first pricing phase.
 * onDestroy reports the close and dismisses the shared loading dialog.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod

import analytics.EventLogger

import args.SharedPaywallArgs

import billing.ArgsViewModel
import billing.BaseBillingFragment
import billing.BillingViewModel

import analytics.createParams

import extensions.bindClick

import databinding.FragmentOnboardingBilling8Binding

import dialogs.LoadingDialog

import extensions.currencySymbol
import extensions.setupBack
import ui.UiUtils

import formatters.PeriodFormatter.formatPeriod

import utils.logException
import utils.roundPrice

import kotlinx.coroutines.launch

import listeners.PlanClickListener8
import listeners.ScreenIds

import tracking.BillingTracker

import java.math.BigDecimal
import java.math.RoundingMode

class OnboardingBillingFragment8 :
    BaseBillingFragment<FragmentOnboardingBilling8Binding>(FragmentOnboardingBilling8Binding::inflate) {

    /**
     * Lazy, so the shared arguments are built from this fragment on first use in onAttach.
     */
    private val sharedArgs by lazy { SharedPaywallArgs.from(this) }
    private val billingViewModel by viewModels<BillingViewModel> { billingFactory() }

    private val argsViewModel by navArgs<ArgsViewModel>()

    /**
     * Read by selectedProduct; while it is null, no product is selected and the footer text is
     * left as it is.
     */
    var paywall: ApphudPaywall? = null
    var paywallConfig: PaywallArgs? = null

    override fun onAttach(context: Context) {
        val s = sharedArgs
        // These are set before super.onAttach, so they already hold these values while the base
        // class attaches.
        paywallSource = s.paywallSource
        paywallPlacement = s.paywallPlacement
        paywallConfig = s.paywallConfig
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the view model with the fixed "onb_sec_paywall" key once per fragment instance.
        billingViewModel.load("onb_sec_paywall")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the close only when the paywall was loaded.
        activePaywall?.let { Apphud.paywallClosed(it) }

        // Any exception from dismissing the shared dialog is logged and swallowed, so destruction
        // still completes.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logException(e, "LoadingDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event name is "all_" plus the current destination's numeric id; for example, an id
        // of 42 gives "all_42". The !! throws if the controller has no current destination.
        val eventName = "all_" + findNavController().currentDestination!!.id
        val params = createParams("item", 1)
        EventLogger.getInstance().logEvent(params, eventName)
        applyArgs(argsViewModel.args)

        val currentPaywallId = paywallId
        // paywallId is captured before launch, so the coroutine keeps this value even if the field
        // changes later.
        lifecycleScope.launch { observePlanSource(currentPaywallId) }
        UiUtils.applyWindowStyle(this)
        setupBack(ScreenIds.PAYWALL_8)

        // PurchaseHandler receives an empty product id, because this screen keeps no selected-id
        // field.
        binding.btnMakePurchaseBilling.bindClick(lifecycleScope) {
            PurchaseHandler(
                this, ""
            )
        }
        // Only the first offer and its first pricing phase are read; if the paywall, product,
        // offer or phase is missing, the chain ends at null and the footer is skipped.
        val pricingPhase = selectedProduct()?.productDetails?.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.firstOrNull()
        if (pricingPhase != null) {
            val currency = currencySymbol(selectedProduct()?.productDetails?.priceCurrencyCode())
            // Micros are divided by one million, so 4990000 becomes 4.99; that double's string
            // form goes into BigDecimal and then to roundPrice with two digits and
            // RoundingMode.DOWN.
            val price = roundPrice(
                BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString()),
                2, RoundingMode.DOWN, ",", "."
            )
            // The resource is parsed as HTML in legacy mode; the currency symbol goes directly
            // before the price, so "$" and "4.99" give "$4.99", and the period comes from
            // formatPeriod.
            binding.footerText.text = Html.fromHtml(
                getString(
                    R.string.price_x_billed_x_cancel_anytime_auto_renewed_text,
                    currency + price,
                    formatPeriod(
                        requireContext(),
                        selectedProduct()?.productDetails?.subscriptionPeriod()
                    )
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
        }

        with(binding) {
            // Indices 0 to 3 go to PlanClickListener8, and all four plans here are plain views.
            planOne.setOnClickListener(PlanClickListener8(this@OnboardingBillingFragment8, 0))
            planTwo.setOnClickListener(PlanClickListener8(this@OnboardingBillingFragment8, 1))
            planThree.setOnClickListener(PlanClickListener8(this@OnboardingBillingFragment8, 2))
            planFour.setOnClickListener(PlanClickListener8(this@OnboardingBillingFragment8, 3))
        }
        val tracker = BillingTracker()
        lifecycleScope.launch { trackBillingEvents(tracker) }
    }

    fun selectedProduct(): ApphudProduct? {
        // A null paywall or an empty product list gives null from either branch.
        return if (getPeriod() == "year") paywall?.products?.lastOrNull()
        else paywall?.products?.firstOrNull()
    }

    fun fetchPaywall() {
        // Runs on lifecycleScope, so the load is cancelled with the fragment's lifecycle.
        lifecycleScope.launch { loadPaywallOnStart() }
    }
}
