/*
 * Shows an onboarding paywall with two selectable plan cards, monthly and yearly, plus close,
 * legal-link, restore and purchase controls. onAttach takes the services and paywall arguments
 * from the entry point object before the base class attaches. onViewCreated wires the listeners
 * and launches paywall loading, and loadProducts starts a separate product-loading coroutine.
 * selectPlan records the product id and marks the card whose index matches monthlyPlanIndex or
 * yearlyPlanIndex. Each resume navigates a premium user away.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import actions.PaywallNavigationAction

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import billing.BaseBillingFragment
import billing.BillingArgs
import billing.BillingViewModel

import clicks.ViewClicks

import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall

import databinding.FragmentOnboardingBilling2Binding

import di.BillingEntryPoint

import dialogs.LoadingDialog

import kotlinx.coroutines.launch

import navigation.NavigationHelper

import paywall.Fragment2Actions
import paywall.Fragment2ClickListener
import paywall.Fragment2PaywallLoader
import paywall.Fragment2ProductsLoader
import paywall.PaywallWindowActions

import ui.UiUtils

import helpers.AppUtils

class OnboardingBillingFragment2 : BaseBillingFragment<FragmentOnboardingBilling2Binding>(
    FragmentOnboardingBilling2Binding::inflate,
) {

    var paywallConfig: PaywallArgs? = null
    var currentPaywall: ApphudPaywall? = null
    var selectedPlanId = ""

    /**
     * onAttach casts this lazy value to BillingEntryPoint, so the initializer must return an
     * object implementing that interface.
     */
    val paywallConfigLazy = lazy(Fragment2Actions(this, 0))

    val billingViewModel: BillingViewModel by viewModels(factoryProducer = Fragment2Actions(this, 2))

    val sharedViewModel: BillingArgs by navArgs()

    /**
     * These indices are compared against the index passed to selectPlan; monthlyPlanIndex also
     * picks the billing wording, where 2 gives the monthly label and any other value, such as the
     * default 3, gives the weekly one.
     */
    var monthlyPlanIndex = 3
    var yearlyPlanIndex = 1


    override fun onAttach(context: Context) {
        (paywallConfigLazy.value as BillingEntryPoint).let {
            billingService = it.billingService()
            analyticsService = it.analyticsService()
            paywallConfig = it.paywallArgs()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billingViewModel.setScreenName("onb_sec_paywall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a non-null active paywall is reported closed to Apphud, and a failure to dismiss
        // the dialog is logged without interrupting teardown.
        activePaywall?.let(Apphud::paywallClosed)
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            AppUtils.logException(e, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a premium state reached while away moves the user on; a
        // failed navigation is only printed.
        if (billingViewModel.premiumState.isPremium()) {
            try {
                NavigationHelper.navigate(this, PaywallNavigationAction(
                    this,
                    9
                ))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UiUtils.applyWindowStyle(this)

        setSource(sharedViewModel.source)

        UiUtils.withActivity(this, PaywallWindowActions.FRAGMENT2_START)

        requireBinding().monthlyPlan.planContainer.setOnClickListener(Fragment2ClickListener(this, 0))

        requireBinding().yearlyPlan.planContainer.setOnClickListener(
            Fragment2ClickListener(this, 1))

        requireBinding().btnClose.setOnClickListener(
            Fragment2ClickListener(this, 2))

        requireBinding().tvTermsOfUse.setOnClickListener(
            Fragment2ClickListener(this, 3))

        requireBinding().tvPrivacyPolicy.setOnClickListener(
            Fragment2ClickListener(this, 4))

        requireBinding().tvRestorePurchases.setOnClickListener(
            Fragment2ClickListener(this, 5))

        // Only the purchase button goes through the throttled click helper; the other controls use
        // plain click listeners.
        ViewClicks.setThrottledClick(
            requireBinding().btnMakePurchaseBilling,
            lifecycleScope,
            Fragment2Actions(this, 1)
        )

        val placement = placementId
        lifecycleScope.launch(block = Fragment2PaywallLoader(
            this,
            placement,
            null
        ))
    }

    fun loadProducts() {
        // Runs in lifecycleScope, so product loading is cancelled together with the fragment's
        // lifecycle.
        lifecycleScope.launch(block = Fragment2ProductsLoader(this, null))
    }

    /**
     * Example with the defaults: index 1 selects the yearly card and the yearly billing text,
     * while index 3 selects the monthly card with the weekly wording. An index matching neither
     * index clears both cards, and a null product stores the string "null".
     */
    fun selectPlan(product: ProductDetails?, index: Int) {
        selectedPlanId = product?.productId.toString()
        requireBinding().monthlyPlan.radioButton.isChecked = index == monthlyPlanIndex
        requireBinding().yearlyPlan.radioButton.isChecked = index == yearlyPlanIndex
        requireBinding().monthlyPlan.planCard.isSelected = index == monthlyPlanIndex
        requireBinding().yearlyPlan.planCard.isSelected = index == yearlyPlanIndex
        requireBinding().monthlyPlan.tvPlanPrice.isSelected = index == monthlyPlanIndex
        requireBinding().yearlyPlan.tvPlanPrice.isSelected = index == yearlyPlanIndex
        requireBinding().monthlyPlan.tvPlanTitle.isSelected = index == monthlyPlanIndex
        requireBinding().yearlyPlan.tvPlanTitle.isSelected = index == yearlyPlanIndex
        requireBinding().tvBillingInfo.text = getString(
            R.string.label_billed_x_cancel_at_any_time,
            if (index == yearlyPlanIndex) getString(R.string.label_yearly)
            else getString(if (monthlyPlanIndex == 2) R.string.label_monthly else R.string.label_weekly)
        )
    }

}
