/*
 * Shows a first onboarding paywall that fades in a benefits block and keeps its subscription
 * button hidden. When the view is created it logs a screen event and finds the Apphud paywall
 * matching the navigation argument. It then fills the description with the selected product's
 * price and period title. The Hilt entry point is read in onAttach, ahead of the view model's
 * first use in onCreate. On destroy, Apphud is told the paywall closed and the loading dialog is
 * dismissed.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.firstpaywalls

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import androidx.transition.TransitionManager

import analytics.EventLogger
import analytics.createParams

import billing.BaseBillingFragment
import billing.BillingFragmentArgs
import billing.BillingViewModel

import com.nortalio.chat.R
import com.nortalio.chat.data.repositoriesimpl.onboardingVariant
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod

import app.data.RemoteConfigDefaults

import dagger.hilt.android.EntryPointAccessors

import databinding.FragmentOnboardingBilling4Binding

import di.BillingEntryPoint

import dialogs.LoadingDialog

import extensions.currencySymbol
import utils.setOnBackPressed
import extensions.setOnDebouncedClickListener
import extensions.setupFullscreen

import formatters.periodTitle

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import transitions.FadeTransition

import utils.logException
import utils.roundPrice

class OnboardingBillingFragment4 : BaseBillingFragment<FragmentOnboardingBilling4Binding>(
    FragmentOnboardingBilling4Binding::inflate
) {
    private val paywallData: BillingEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BillingEntryPoint::class.java)
    }

    /**
     * Must be assigned before billingViewModel is first read, because its delegate uses this value
     * as the factory.
     */
    lateinit var paywallConfig: PaywallArgs

    /**
     * Set asynchronously from the Apphud paywall list. It stays null when no identifier matches.
     */
    var paywall: ApphudPaywall? = null

    private val billingViewModel: BillingViewModel by viewModels { paywallConfig }

    private val navArgs: BillingFragmentArgs by navArgs()

    /**
     * Assigning before super.onAttach guarantees paywallConfig is ready for the view model lookup
     * in onCreate.
     */
    override fun onAttach(context: Context) {
        val data = paywallData
        this.billingRepository = data.billingRepository()
        this.preferences = data.preferences()
        this.paywallConfig = data.paywallArgs()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        billingViewModel.setSource("onb_first_paywall")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reported only when the base class holds a shown paywall.
        shownPaywall?.let { Apphud.paywallClosed(it) }
        // Failures are logged instead of thrown, so onDestroy finishes either way.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logException(e, "LoadingDialog")
        }
    }

    override fun onStart() {
        super.onStart()
        // The 700 ms fade is limited to benefitsContainer. It must begin before the visibility
        // change below, or that change would not animate. On later starts the container is already
        // visible, so nothing animates.
        val transition: Transition = FadeTransition()
        transition.setDuration(700L)
        transition.addTarget(binding.benefitsContainer)
        TransitionManager.beginDelayedTransition(binding.contentContainer, transition)
        val benefitsContainer = binding.benefitsContainer
        benefitsContainer.visibility = View.VISIBLE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription button is hidden, and its click listener below is empty, so it does
        // nothing here.
        val btnSub = binding.btnSub
        btnSub.visibility = View.GONE

        val destination = findNavController().currentDestination!!
        // For a destination labelled paywall_b, for example, the event is all_paywall_b.
        val eventName = "all_" + destination.label
        EventLogger.getInstance().logEvent(createParams("item", 1), eventName)

        selectPaywall(navArgs.paywallId)
        // Copied into a local after selectPaywall, so the coroutine's filter uses that value.
        val currentPaywallId = paywallId
        lifecycleScope.launch {
            paywall = Apphud.paywalls().firstOrNull { it.identifier == currentPaywallId }
        }
        setupFullscreen()
        setOnBackPressed { }

        binding.btnSub.setOnClickListener { }

        binding.btnMakePurchaseBilling.setOnDebouncedClickListener(lifecycleScope) {
            purchase(getSelectedProduct())
        }
        binding.btnClose.setOnClickListener { navigateAfterPurchase() }

        // Reads the first pricing phase of the first offer. When any link is null, including a
        // paywall not yet set, the description is left as laid out.
        val pricingPhase = getSelectedProduct()?.productDetails?.subscriptionOfferDetails
            ?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        if (pricingPhase != null) {
            val priceCurrencyCode = getSelectedProduct()?.productDetails?.priceCurrencyCode()
            val currency = currencySymbol(priceCurrencyCode)
            // For example, 12990000 micros gives 12.99. Passing through the double's string form
            // keeps BigDecimal exact, and rounding down to two decimals never overstates the
            // price.
            val price = roundPrice(
                BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString()),
                2,
                RoundingMode.DOWN,
                ",",
                "."
            )
            val formattedPrice = currency + price
            val period = getSelectedProduct()?.productDetails?.subscriptionPeriod()
            val context = requireContext()
            binding.tvDescription.text = getString(
                R.string.onb_paywall_benefit_4_text,
                formattedPrice,
                periodTitle(context, period)
            )
        }

        // Skipping leads to the same next screen as the close button.
        binding.tvSkip.setOnClickListener { navigateAfterPurchase() }
        binding.tvTerms.setOnClickListener { openTerms() }
        binding.tvPrivacy.setOnClickListener { openPrivacyPolicy() }
        binding.tvRestore.setOnClickListener { restorePurchases() }
    }

    /**
     * The year period picks the paywall's last product, and every other period picks the first. No
     * products yields null.
     */
    fun getSelectedProduct(): ApphudProduct? =
        if (getSelectedPeriod() == "year") paywall?.products?.lastOrNull() else paywall?.products?.firstOrNull()

    /**
     * The close and skip listeners also land here. Variant 2 goes to chooseYourGoalFragment;
     * variant 1 and every other value go to hasToBeFragment.
     */
    fun navigateAfterPurchase() {
        // Reads the remote config holder before asking for the onboarding variant
        RemoteConfigDefaults.defaults
        val variant = onboardingVariant()

        when {
            variant == 1L -> findNavController().navigate(
                R.id.hasToBeFragment,
                null,
                null
            )

            variant == 2L -> findNavController().navigate(
                R.id.chooseYourGoalFragment,
                null,
                null
            )

            else -> findNavController().navigate(
                R.id.hasToBeFragment,
                null,
                null
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
