/*
 * Shows an onboarding paywall with an auto-scrolling carousel and two plan cards, and buys
 * whichever card is selected. The carousel list is submitted in onCreate, and the adapter is
 * attached in onViewCreated. Each resume posts a slow scroll to the last item, and onStop cancels
 * a pending one. After the view is created, a coroutine finds the paywall with the current
 * identifier and preselects its last product as the yearly plan. The monthly card maps to the
 * first product and the yearly card to the last. updatePlanSelection keeps productId, the card
 * highlights and the billing text in step.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import adapters.CarouselAdapter as PaywallCarouselAdapter

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import billing.ConfigBillingFragment as BaseBillingFragment
import billing.BillingArgs
import billing.BillingViewModel

import clicks.ViewClicks.setThrottledClick as setSafeClickListener

import com.nortalio.chat.R
import common.ViewModelFactory
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall

import carousel.PaywallCarouselData.items as paywallCarouselItems

import dagger.hilt.android.EntryPointAccessors

import databinding.FragmentOnboardingBilling6Binding

import di.BillingEntryPoint

import dialogs.LoadingDialog

import utils.onBackPressed as addBackPressedHandler
import navigation.bottomNavigation
import extensions.setupFullscreen

import kotlinx.coroutines.launch

import threads.runOnMainThread

import logging.logError

class OnboardingBillingFragment6 :
    BaseBillingFragment<FragmentOnboardingBilling6Binding>(FragmentOnboardingBilling6Binding::inflate) {

    /**
     * Set in onAttach, before viewModel is first read in onCreate.
     */
    lateinit var viewModelFactory: ViewModelFactory
    var currentPaywall: ApphudPaywall? = null
    var productId: String = ""
    private val entryPoint: BillingEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BillingEntryPoint::class.java)
    }
    private val viewModel: BillingViewModel by viewModels { viewModelFactory }
    private val args: BillingArgs by navArgs()
    /**
     * These indices are only compared with the position passed to updatePlanSelection; nothing
     * here uses them as adapter positions.
     */
    var monthlyPlanIndex: Int = 3
    var yearlyPlanIndex: Int = 1
    val planAdapter: PaywallCarouselAdapter = PaywallCarouselAdapter(2)
    /**
     * Created with the looper of the thread that constructs the fragment.
     */
    val handler = Handler()

    // Slowly scrolls the carousel towards its last item
    val autoScrollRunnable = Runnable {
        // An empty list gives -1, so nothing scrolls.
        val lastPosition = planAdapter.itemCount - 1
        if (lastPosition >= 0) {
            binding.rvPaywallPlans.smoothScrollToPosition(lastPosition)
        }
    }

    override fun closePaywall() {
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        val dependencies = entryPoint
        paywallConfig = dependencies.providePaywallConfig()
        paywallRemoteConfig = dependencies.provideRemoteConfig()
        viewModelFactory = dependencies.provideViewModelFactory()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val plans = paywallCarouselItems
        planAdapter.submitList(plans)

        viewModel.logEvent("onb_sec_paywall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        apphudPaywall?.let { Apphud.paywallClosed(it) }
        bottomNavigation(requireActivity()) {}
        try {
            LoadingDialog.dialog.dismiss()
        } catch (exception: Exception) {
            logError(exception, "LoadingDialog")
        }
    }

    override fun onPause() {
        super.onPause()
        // The inherited back callback is off while paused and is turned back on in onResume.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // A zero delay still posts to the queue, so the scroll runs after onResume returns. Each
        // resume posts it again.
        handler.postDelayed(autoScrollRunnable, 0)
        if (viewModel.subscriptionManager.hasActiveSubscription()) {
            try {
                runOnMainThread(this) { closePaywall() }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes a scroll still waiting in the queue; a smooth scroll already started on the
        // RecyclerView keeps running.
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setClosePayBill(args.closePayBill)
        with(binding) {
            setupFullscreen()
            addBackPressedHandler(this@OnboardingBillingFragment6) {}

            rvPaywallPlans.apply {
                adapter = planAdapter
                layoutManager =
                    object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                        // Milliseconds one inch of scrolling takes. Speed per pixel is this value
                        // over densityDpi, e.g. 1000 / 480 ≈ 2.08 ms per pixel on a 480 dpi
                        // screen, far slower than LinearSmoothScroller's default.
                        private val millisecondsPerInch = 1000.0F

                        override fun smoothScrollToPosition(
                            recyclerView: RecyclerView,
                            state: RecyclerView.State,
                            position: Int
                        ) {
                            val smoothScroller =
                                object : LinearSmoothScroller(requireActivity()) {
                                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                        return millisecondsPerInch / displayMetrics.densityDpi
                                    }
                                }
                            smoothScroller.targetPosition = position
                            startSmoothScroll(smoothScroller)
                        }
                    }
            }

            initBillingViews()

            // Until the paywall coroutine sets currentPaywall, these clicks pass a null product.
            monthlyPlan.card.setOnClickListener {
                updatePlanSelection(currentPaywall?.products?.firstOrNull()?.productDetails, monthlyPlanIndex)
            }
            // With a single product, first and last are the same, so both cards select it.
            yearlyPlan.card.setOnClickListener {
                updatePlanSelection(currentPaywall?.products?.lastOrNull()?.productDetails, yearlyPlanIndex)
            }

            setSafeClickListener(skipBillingButton, lifecycleScope) { closePaywall() }

            termsButton.setOnClickListener { openTermsOfUse() }
            privacyButton.setOnClickListener { openPrivacyPolicy() }
            restoreButton.setOnClickListener { restorePurchases() }

            setSafeClickListener(btnMakePurchaseBilling, lifecycleScope) { makePurchase(productId) }

        }

        // Load the paywall that was opened and preselect its plan
        val paywallId = paywallIdentifier
        lifecycleScope.launch {
            // If no paywall matches, nothing is preselected and productId stays empty.
            val paywall = Apphud.paywalls().firstOrNull { it.identifier == paywallId } ?: return@launch
            currentPaywall = paywall
            updatePlanSelection(paywall.products?.lastOrNull()?.productDetails, yearlyPlanIndex)
        }

    }

    /**
     * Writes productId from the product, then marks the selector, checkbox and border of the card
     * whose index equals position. A position matching neither index clears both cards.
     */
    fun updatePlanSelection(
        product: ProductDetails?,
        position: Int
    ) {
        productId = product?.productId.toString()
        with(binding) {
            monthlyPlan.selector.isSelected = position == monthlyPlanIndex
            yearlyPlan.selector.isSelected = position == yearlyPlanIndex
            monthlyPlan.checkBox.isSelected = position == monthlyPlanIndex
            yearlyPlan.checkBox.isSelected = position == yearlyPlanIndex
            monthlyPlan.border.isSelected = position == monthlyPlanIndex
            yearlyPlan.border.isSelected = position == yearlyPlanIndex
            // For a non-yearly position, the monthly label is used only when monthlyPlanIndex is
            // 2. With its default of 3, the weekly label is shown.
            txtDescription.text = getString(
                R.string.label_billed_x_cancel_at_any_time_2,
                if (position == yearlyPlanIndex) getString(R.string.label_yearly)
                else getString(if (monthlyPlanIndex == 2) R.string.label_monthly else R.string.label_weekly)
            )
        }
    }
}
