/*
 * Shows an onboarding paywall with six clickable plans and a purchase button, built on
 * BaseBillingFragment. Shared arguments are copied into the base fields in onAttach, and the view
 * model starts loading in onCreate. onViewCreated wires the plans, the button and two coroutines,
 * one that loads the paywall and one that tracks billing events. Plan taps go to
 * PlanClickListener7 with the tapped index. updatePlanSelection stores the chosen product id,
 * which the purchase button hands to PurchaseHandler, and redraws the two plan cards and the
 * footer; onDestroy reports the close and dismisses the shared loading dialog.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall

import args.SharedPaywallArgs

import billing.ArgsViewModel
import billing.BaseBillingFragment
import billing.BillingViewModel

import extensions.bindClick

import databinding.FragmentOnboardingBilling7Binding

import dialogs.LoadingDialog

import extensions.setupBack
import ui.UiUtils

import utils.logException

import kotlinx.coroutines.launch

import listeners.PlanClickListener7
import listeners.ScreenIds

import premium.BillingHelper

import tracking.BillingTracker

class OnboardingBillingFragment7 :
    BaseBillingFragment<FragmentOnboardingBilling7Binding>(FragmentOnboardingBilling7Binding::inflate) {

    /**
     * Lazy, so the shared arguments are built from this fragment on first use, which is in
     * onAttach.
     */
    private val sharedArgs by lazy { SharedPaywallArgs.from(this) }
    private val billingViewModel by viewModels<BillingViewModel> { billingFactory() }

    private val argsViewModel by navArgs<ArgsViewModel>()

    var paywall: ApphudPaywall? = null
    var paywallConfig: PaywallArgs? = null

    /**
     * Product id sent by the purchase button; it stays empty until updatePlanSelection runs, so a
     * tap before any plan is chosen passes "".
     */
    private var selectedProductId: String = ""

    /**
     * Indices that map to the cards planOne and planTwo; they are vars, so updatePlanSelection
     * uses whatever values they hold when it is called.
     */
    var monthlyIndex = 3
    var yearlyIndex = 1

    override fun onAttach(context: Context) {
        val s = sharedArgs
        // Source, placement and config are set before super.onAttach, so they already hold these
        // values while the base class attaches.
        paywallSource = s.paywallSource
        paywallPlacement = s.paywallPlacement
        paywallConfig = s.paywallConfig
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the view model with the fixed "onb_sec_paywall" key once per fragment instance,
        // not once per view.
        billingViewModel.load("onb_sec_paywall")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the close only when the paywall was loaded.
        activePaywall?.let { Apphud.paywallClosed(it) }

        // The dialog is shared through LoadingDialog.dialog; any exception from dismissing it is
        // logged rather than thrown, so teardown still completes.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logException(e, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // The reload only runs for premium users.
        if (billingViewModel.premiumState.isPremium()) {
            try {
                // BillingHelper.onResume gets the fragment and a callback that reloads the paywall
                // through fetchPaywall; an exception is only printed, and the screen keeps its
                // current state.
                BillingHelper.onResume(this) {
                    fetchPaywall()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiUtils.applyWindowStyle(this)
        // Navigation args are applied before paywallId is read further down.
        applyArgs(argsViewModel.args)

        setupBack(ScreenIds.PAYWALL_7)
        with(binding) {
            // Indices 0 to 5 go to PlanClickListener7; planOne and planTwo are included layouts,
            // so their listener sits on the root, while the other plans are plain views.
            planOne.root.setOnClickListener(PlanClickListener7(this@OnboardingBillingFragment7, 0))
            planTwo.root.setOnClickListener(PlanClickListener7(this@OnboardingBillingFragment7, 1))
            planThree.setOnClickListener(PlanClickListener7(this@OnboardingBillingFragment7, 2))

            planFour.setOnClickListener(PlanClickListener7(this@OnboardingBillingFragment7, 3))

            planFive.setOnClickListener(PlanClickListener7(this@OnboardingBillingFragment7, 4))

            planSix.setOnClickListener(PlanClickListener7(this@OnboardingBillingFragment7, 5))
        }

        // The lambda reads selectedProductId at tap time, not at bind time, so it always sends the
        // latest selection.
        binding.btnMakePurchaseBilling.bindClick(lifecycleScope) {
            PurchaseHandler(
                this, selectedProductId
            )
        }
        // paywallId is captured once, so the launched load keeps this value even if the field
        // changes later.
        val currentPaywallId = paywallId
        lifecycleScope.launch { loadPaywallDetails(currentPaywallId) }
        val tracker = BillingTracker()
        lifecycleScope.launch { trackBillingEvents(tracker) }
    }

    fun fetchPaywall() {
        // Runs on lifecycleScope, so the load is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch { loadPaywallOnStart() }
    }

    fun updatePlanSelection(details: ProductDetails?, selectedIndex: Int) {
        // A null details makes productId.toString() yield the text "null" rather than an empty id.
        selectedProductId = details?.productId.toString()
        // With the defaults, index 3 checks planOne and index 1 checks planTwo, while any other
        // index, such as 0, leaves both cards unchecked; because monthlyIndex is 3, every
        // non-yearly index then gets the weekly footer label.
        binding.planOne.radio.isChecked = (selectedIndex == monthlyIndex)
        binding.planTwo.radio.isChecked = (selectedIndex == yearlyIndex)
        binding.planOne.badge.isSelected = (selectedIndex == monthlyIndex)
        binding.planTwo.badge.isSelected = (selectedIndex == yearlyIndex)
        binding.planOne.label.isSelected = (selectedIndex == monthlyIndex)
        binding.planTwo.price.isSelected = (selectedIndex == yearlyIndex)
        binding.planTwo.title.isSelected = (selectedIndex == yearlyIndex)
        // The non-yearly plan is labelled monthly when its index is 2, otherwise weekly
        binding.footerText.text = getString(
            R.string.label_billed_x_cancel_at_any_time,
            if (selectedIndex == yearlyIndex) getString(R.string.label_yearly)
            else getString(if (monthlyIndex == 2) R.string.label_monthly else R.string.label_weekly)
        )
    }
}
