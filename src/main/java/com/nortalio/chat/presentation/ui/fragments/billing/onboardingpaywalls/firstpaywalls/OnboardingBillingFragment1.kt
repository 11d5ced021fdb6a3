/*
 * Shows the first onboarding paywall. It reads the paywall configuration from the fragment
 * arguments into the base billing fragment's fields, loads the Apphud paywall through
 * BillingViewModel, and wires the purchase, restore, legal-page and exit buttons. The price line
 * is built from the selected product's first pricing phase, and the selected product is the last
 * or the first paywall product depending on getPeriod(). Title, subtitle and price fade in on each
 * start. On stop the loaded paywall is reported closed and the loading dialog is dismissed, and
 * closing or skipping moves on to a screen chosen by the stored onboarding step.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.firstpaywalls

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import androidx.transition.TransitionManager
import analytics.EventLogger
import billing.BaseBillingFragment
import billing.BillingNavArgs
import billing.BillingViewModel
import com.nortalio.chat.R
import com.nortalio.chat.data.repositoriesimpl.OnboardingRepositoryImpl
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import databinding.FragmentFirstPaywallBinding
import dialogs.LoadingDialog
import extensions.bindClick
import formatters.PeriodFormatter
import helpers.AppUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import paywall.PaywallConfig
import paywalls.PaywallEvents
import purchases.BillingUtils

class OnboardingBillingFragment1 :
    BaseBillingFragment<FragmentFirstPaywallBinding>(FragmentFirstPaywallBinding::inflate) {

    /**
     * Built lazily because requireArguments() throws while the fragment has no arguments; onAttach
     * is the first place that reads it.
     */
    private val paywallArgs = lazy { PaywallConfig.from(requireArguments()) }
    private val navArgs by navArgs<BillingNavArgs>()
    private val viewModel: BillingViewModel by viewModels { defaultViewModelProviderFactory }
    private var paywall: ApphudPaywall? = null
    private var paywallData: PaywallArgs? = null

    /**
     * Copies the configuration into paywallId and placementId before super.onAttach, so both are
     * already set when the base class's attach logic runs.
     */
    override fun onAttach(context: Context) {
        val config = paywallArgs.value
        paywallId = config.paywallId
        placementId = config.placementId
        paywallData = config.paywallData
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads under the same key that the tenth onboarding paywall in this package uses.
        viewModel.load("onb_first_paywall")
    }

    /**
     * Returns the last paywall product when getPeriod() is "year" and the first one otherwise. A
     * null paywall or an empty product list gives null, and then the price line is left unset.
     */
    fun getSelectedProduct(): ApphudProduct? {
        return if (getPeriod() == "year") {
            paywall?.products?.lastOrNull()
        } else {
            paywall?.products?.firstOrNull()
        }
    }

    companion object{
        const val STEP_INDEX = 0
    }

    override fun onStart() {
        super.onStart()

        // Fades the three text views in over 1000 ms. beginDelayedTransition has to run before the
        // visibility changes so that they animate instead of appearing at once.
        val transition: Transition = androidx.transition.Fade().apply {
            setDuration(1000)
            addTarget(binding.titleTextView)
            addTarget(binding.subtitleTextView)
            addTarget(binding.priceTextView)
        }
        TransitionManager.beginDelayedTransition(binding.container, transition)
        binding.titleTextView.visibility = View.VISIBLE
        binding.subtitleTextView.visibility = View.VISIBLE
        binding.priceTextView.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // loadedPaywall belongs to the base class, and nothing is reported when it is null.
        // Dismissing the shared loading dialog can throw, so any exception is only logged.
        loadedPaywall?.let { Apphud.paywallClosed(it) }
        try {
            LoadingDialog.dialog.dismiss()
        } catch (ex: Exception) {
            AppUtils.logError(ex, "LoadingDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSub.visibility = View.GONE

        val destination = findNavController().currentDestination!!
        // A destination labelled "paywall" yields the event "all_paywall". The !! throws if the
        // controller has no current destination.
        val eventName = "all_${destination.label}"
        val params = bundleOf("item" to 1)
        EventLogger.getInstance().logEvent(params, eventName)

        setPlacement(navArgs.placementId)
        val source = sourceName
        lifecycleScope.launch {
            // paywall stays null until this coroutine assigns it, and until then
            // getSelectedProduct() returns null.
            paywall = viewModel.getPaywallFromApphudById(paywallData!!, sourceName = source)
        }

        BillingUtils.initBilling(this)
        // Purchase events are observed with PaywallEvents.FIRST, while the tenth paywall passes
        // SECOND.
        BillingUtils.observe(this, PaywallEvents.FIRST)

        binding.btnSub.setOnClickListener { }

        binding.btnMakePurchaseBilling.bindClick(lifecycleScope) {
            buy()
        }

        binding.btnClose.setOnClickListener {
            navigateNext()
        }

        // The price is shown only when the selected product has a pricing phase
        val pricingPhase = getSelectedProduct()?.productDetails
            ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        if (pricingPhase != null) {
            // priceAmountMicros is in millionths, so 4990000 becomes 4.99. That value goes to
            // AppUtils.roundPrice with two places, RoundingMode.DOWN, "," grouping and "."
            // decimals, and the result is prefixed with the symbol for the product's currency
            // code.
            binding.priceTextView.text = getString(
                R.string.only_s_s_cancel_at_any_time,
                BillingUtils.currencySymbol(
                    getSelectedProduct()?.productDetails?.priceCurrencyCode()
                ) + AppUtils.roundPrice(
                    price = BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString()),
                    power = 2,
                    mode = RoundingMode.DOWN,
                    group = ",",
                    decimal = "."
                ),
                PeriodFormatter.format(requireContext(), getSelectedProduct()?.productDetails?.subscriptionPeriod())
            )
        }

        binding.btnRestore.setOnClickListener {
            restore()
        }

        binding.btnPolicy.setOnClickListener {
            safeNavigate(OnboardingBillingFragment1Directions.actionBillingFlowOnbFragmentToPrivacyPolicyFragment())
        }

        binding.btnTerms.setOnClickListener {
            safeNavigate(OnboardingBillingFragment1Directions.actionBillingFlowOnbFragmentToTermsFragment())
        }

        binding.btnSkip.setOnClickListener {
            navigateNext()
        }
    }

    private fun navigateNext() {
        // Step 1 and any unlisted step go to hasToBeFragment; only step 2 goes to
        // chooseYourGoalFragment.
        val nextDestinationId = when (OnboardingRepositoryImpl.getStep()) {
            1L -> R.id.hasToBeFragment
            2L -> R.id.chooseYourGoalFragment
            else -> R.id.hasToBeFragment
        }
        findNavController().navigate(
            nextDestinationId,
            null,
            null
        )
    }
}
