/*
 * Shows a seven-plan onboarding paywall in which three cards mark the monthly, yearly or lifetime
 * choice. onAttach copies shared arguments, onCreate logs an event through the view model, and
 * onResume refreshes the paywall for premium users. onViewCreated wires the plans, the debounced
 * purchase button and coroutines for paywall loading and billing tracking. updatePlanSelection
 * stores the chosen product id for the purchase button and sets the selected card and the
 * billed-period label from the tapped index. onDestroy reports the close through Apphud and
 * dismisses the shared loading dialog.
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
import com.nortalio.chat.presentation.utils.GlobalConfig
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.google.android.gms.internal.measurement.g2_2

import args.SharedPaywallArgs

import billing.ArgsViewModel
import billing.BaseBillingFragment
import billing.BillingViewModel

import clicks.bindDebounce

import databinding.FragmentOnboardingBilling9Binding

import dialogs.LoadingDialog

import extensions.setupBack
import extensions.setupStatusBar

import helpers.logException

import kotlinx.coroutines.launch

import listeners.PlanClickListener9
import listeners.ScreenIds

import premium.BillingHelper

import tracking.BillingTracker

class OnboardingBillingFragment9 :
    BaseBillingFragment<FragmentOnboardingBilling9Binding>(FragmentOnboardingBilling9Binding::inflate) {

    /**
     * Lazy, so the shared arguments are built from this fragment on first use in onAttach.
     */
    private val sharedArgs by lazy { SharedPaywallArgs.from(this) }
    /**
     * The view model comes from BillingViewModel.factory, which is given this fragment.
     */
    private val billingViewModel by viewModels<BillingViewModel> { BillingViewModel.factory(this) }

    private val argsViewModel by navArgs<ArgsViewModel>()

    var paywall: ApphudPaywall? = null
    var paywallConfig: PaywallArgs? = null

    /**
     * Product id sent by the purchase button; it stays empty until updatePlanSelection runs.
     */
    private var selectedProductId: String = ""

    /**
     * planOne is tied to index 2, planTwo to index 1 and planThree to index 4; lifetimeIndex is a
     * val, while the other two can be reassigned.
     */
    var monthlyIndex = 2
    var yearlyIndex = 1
    val lifetimeIndex = 4

    override fun onAttach(context: Context) {
        val s = sharedArgs
        paywallSource = s.paywallSource
        paywallPlacement = s.paywallPlacement
        paywallConfig = s.paywallConfig
        // The fields are set before super.onAttach, so they already hold these values while the
        // base class attaches.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs "onb_sec_paywall" once per fragment instance, not once per view.
        billingViewModel.logEvent("onb_sec_paywall")
    }

    override fun onDestroy() {
        super.onDestroy()
        // When paywallData is null, no close is reported.
        paywallData?.let { Apphud.paywallClosed(it) }

        try {
            // Any exception from dismissing the shared dialog is logged, so destruction still
            // completes.
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logException(e, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Comparing with true treats a null value as not premium, so no refresh runs then.
        if (billingViewModel.isPremium.value == true) {
            try {
                // The callback reloads through fetchPaywall; any exception from BillingHelper is
                // only printed.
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
        setupStatusBar()
        applyArgs(argsViewModel.args)

        setupBack(ScreenIds.PAYWALL_9)
        with(binding) {
            // Indices 0 to 6 go to PlanClickListener9; the first three plans are included layouts,
            // so their listener sits on the root.
            planOne.root.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 0))
            planTwo.root.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 1))
            planThree.root.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 2))
            planFour.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 3))
            planFive.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 4))
            planSix.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 5))
            planSeven.setOnClickListener(PlanClickListener9(this@OnboardingBillingFragment9, 6))
        }

        // The lambda reads selectedProductId at tap time, so it sends the latest selection.
        binding.btnMakePurchaseBilling.bindDebounce(lifecycleScope) {
            PurchaseHandler(
                this, selectedProductId
            )
        }
        val currentPaywallId = paywallId
        // footerText is set only once here, from the current GlobalConfig category name and ",";
        // later selections change footerPrice, not this view.
        binding.footerText.text = g2_2.j(GlobalConfig.category.current().name, ",")
        // paywallId is captured before launch, so the coroutine keeps this value.
        lifecycleScope.launch { loadPaywallDetails(currentPaywallId) }
        val tracker = BillingTracker()
        lifecycleScope.launch { trackBillingEvents(tracker) }
    }

    fun fetchPaywall() {
        lifecycleScope.launch { loadPaywallOnStart() }
    }

    fun updatePlanSelection(details: ProductDetails?, selectedIndex: Int) {
        // A null details makes productId.toString() yield the text "null".
        selectedProductId = details?.productId.toString()
        // With the defaults, index 2 selects planOne, index 1 selects planTwo and index 4 selects
        // planThree; indices 0, 3, 5 and 6 select no card.
        binding.planOne.container.isSelected = (selectedIndex == monthlyIndex)
        binding.planTwo.container.isSelected = (selectedIndex == yearlyIndex)
        binding.planThree.container.isSelected = (selectedIndex == lifetimeIndex)
        binding.footerPrice.text = getString(
            R.string.label_billed_x_cancel_at_any_time,
            when (selectedIndex) {
                // The when branches are checked in order, so if two index fields held the same
                // value, the first match wins; an index such as 5 falls through to the unknown
                // label.
                monthlyIndex -> getString(R.string.label_monthly)
                yearlyIndex -> getString(R.string.label_yearly)
                lifetimeIndex -> getString(R.string.label_lifetime)
                else -> getString(R.string.label_unknown)
            }
        )
    }
}
