/*
 * Shows an onboarding paywall screen. At attach time it reads the screen, the flow and a
 * PaywallArgs value from a Hilt entry point. When the view is created it logs an open event,
 * starts loading a paywall for the base class's paywallId in a coroutine, and wires the purchase,
 * restore, terms, privacy, info and close controls to actions of the base class. A price line
 * comes from the first pricing phase of the product that getSelectedProduct picks, and on every
 * resume four text views fade in. Closing leaves through navigateByStatus, which picks the next
 * onboarding destination from the stored step.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.firstpaywalls

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import billing.FlowBillingFragment as BaseBillingFragment
import billing.BillingFragmentArgs
import billing.BillingViewModel
import extensions.bindClick as setSafeOnClickListenerFragment
import com.nortalio.chat.R
import com.nortalio.chat.data.repositoriesimpl.OnboardingRepositoryImpl
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import dagger.hilt.android.EntryPointAccessors
import databinding.FragmentOnboardingBilling5Binding
import di.BillingEntryPoint
import dialogs.LoadingDialog
import extensions.currencySymbol as getCurrencySymbol
import utils.setOnBackPressed as handleBackPress
import extensions.setupFullscreen as hideSystemUi
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import transitions.FadeTransition
import formatters.periodUnit as getSubscriptionPeriod
import logging.logError as logException
import utils.toRoundedDouble

class OnboardingBillingFragment5 : BaseBillingFragment(FragmentOnboardingBilling5Binding::inflate) {

    var paywallHelper: PaywallArgs? = null
    /**
     * Set only when the loadPaywall coroutine completes; while it is null, getSelectedProduct
     * returns null.
     */
    var paywall: ApphudPaywall? = null

    /**
     * Lazy because requireContext only works once the fragment is attached; the first read happens
     * in onAttach.
     */
    private val argsHolder: BillingEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BillingEntryPoint::class.java)
    }
    private val viewModel: BillingViewModel by viewModels { viewModelFactory }
    private val navArgs: BillingFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // These fields are assigned before super.onAttach runs, so the superclass's attach step
        // already sees them set.
        with(argsHolder) {
            screen = provideScreen()
            flowName = provideFlowName()
            paywallHelper = providePaywallHelper()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onScreenOpened("onb_first_paywall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells Apphud the paywall was closed, but only if the base class holds a current one.
        currentPaywall?.let { Apphud.paywallClosed(it) }
        // Any exception from the dismiss is logged under the "LoadingDialog" tag instead of being
        // thrown, so tearing down the view carries on.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            e.logException("LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // beginDelayedTransition below records the current layout state. The visibility changes
        // that follow then play as a 1000 ms fade, limited to these four targeted views.
        val transition = FadeTransition().apply {
            this.duration = 1000L
            addTarget((binding as FragmentOnboardingBilling5Binding).titleTextView)
            addTarget((binding as FragmentOnboardingBilling5Binding).subtitleTextView)
            addTarget((binding as FragmentOnboardingBilling5Binding).priceTextView)
            addTarget((binding as FragmentOnboardingBilling5Binding).autoRenewedTextView)
        }
        TransitionManager.beginDelayedTransition((binding as FragmentOnboardingBilling5Binding).contentLayout, transition)
        (binding as FragmentOnboardingBilling5Binding).titleTextView.isVisible = true
        (binding as FragmentOnboardingBilling5Binding).subtitleTextView.isVisible = true
        (binding as FragmentOnboardingBilling5Binding).priceTextView.isVisible = true
        (binding as FragmentOnboardingBilling5Binding).autoRenewedTextView.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the nav controller has no current destination. A null label yields
        // "all_null".
        val eventName = "all_" + findNavController().currentDestination!!.label
        EventLogger.getInstance().logEvent(
            Bundle().apply { putInt("item", 1) },
            eventName
        )

        setFlowNameEnum(navArgs.flowName)
        val placementId = paywallId
        // loadPaywall runs inside the coroutine, so the paywall field is assigned whenever that
        // call returns and not in sequence with the code below.
        lifecycleScope.launch {
            paywall = loadPaywall(placementId)
        }
        hideSystemUi()

        // Passes an empty lambda as the back action for this screen.
        handleBackPress { }

        (binding as FragmentOnboardingBilling5Binding).also { ob ->
            (binding as FragmentOnboardingBilling5Binding).btnMakePurchaseBilling
                .setSafeOnClickListenerFragment(lifecycleScope) { buttonPurchase() }

            ob.infoButton.setOnClickListener {
                showPremiumInfo()
            }

            // Price line is filled only when the first pricing phase of the selected product is known
            getSelectedProduct()?.productDetails?.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let { pricingPhase ->
                    val currencySymbol = getCurrencySymbol(getSelectedProduct()?.productDetails?.priceCurrencyCode())
                    // Dividing the micros by one million gives the price, for example 4990000
                    // becomes 4.99. Going through toString keeps the decimal text:
                    // BigDecimal(double) would carry the binary expansion, and rounding down could
                    // then cut a value like 0.29 to 0.28.
                    val price = BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString())
                        .toRoundedDouble(2, RoundingMode.DOWN, ",", ".")
                    (binding as FragmentOnboardingBilling5Binding).priceTextView.text = getString(
                        R.string.label_onboarding_billing_first_text,
                        "$currencySymbol$price",
                        requireContext().getSubscriptionPeriod(
                            getSelectedProduct()?.productDetails?.subscriptionPeriod()
                        )
                    )
                }

            ob.restoreTextView.setOnClickListener {
                restorePurchases()
            }

            ob.termsTextView.setOnClickListener {
                openTermsOfUse()
            }

            ob.privacyTextView.setOnClickListener {
                openPrivacyPolicy()
            }

            ob.closeButton.setOnClickListener {
                navigateByStatus()
            }
        }
    }

    /**
     * The "year" plan maps to the last product of the paywall and any other plan to the first. A
     * null paywall or an empty product list yields null.
     */
    fun getSelectedProduct(): ApphudProduct? =
        if (getSelectedPlanType() == "year") {
            paywall?.products?.lastOrNull()
        } else {
            paywall?.products?.firstOrNull()
        }

    fun navigateByStatus() {
        // Step 2 goes to chooseYourGoalFragment. Step 1 and every other value go to
        // hasToBeFragment.
        when (OnboardingRepositoryImpl.getStep()) {
            1L -> findNavController().navigate(R.id.hasToBeFragment, null, null)
            2L -> findNavController().navigate(R.id.chooseYourGoalFragment, null, null)
            else -> findNavController().navigate(R.id.hasToBeFragment, null, null)
        }
    }
}
