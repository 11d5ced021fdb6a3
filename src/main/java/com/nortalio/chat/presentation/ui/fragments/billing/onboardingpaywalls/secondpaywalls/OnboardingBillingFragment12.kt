/*
 * Shows an onboarding paywall with an auto-scrolling horizontal carousel and a single plan area,
 * whose price texts are filled by showMonthlyPlan or showWelcomeOffer. onAttach takes the services
 * and paywall arguments from the entry point object before the base class attaches. onCreate fills
 * the carousel, and onViewCreated sets up the layout manager, touch handling and click listeners,
 * then launches paywall loading on lifecycleScope. The handler posts the auto-scroll runnable in
 * onResume and removes it in onPause, and each resume navigates a premium user away. Both display
 * methods record the shown product's id in selectedPlanId.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import adapters.CarouselAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import billing.BaseBillingFragment
import billing.BillingArgs
import billing.BillingViewModel

import callbacks.CarouselTouchListener

import clicks.ViewClicks

import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod

import carousel.PaywallCarouselData as CarouselData

import databinding.FragmentOnboardingBilling12Binding

import di.BillingEntryPoint

import dialogs.LoadingDialog

import extensions.currencySymbol

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import navigation.NavigationHelper

import paywall.CarouselLongClickListener
import paywall.Fragment12Actions
import paywall.Fragment12ClickListener
import paywall.Fragment12PaywallLoader
import paywall.Fragment12PremiumAction
import paywall.Fragment12ProductsLoader
import paywall.PaywallWindowActions
import paywall.SpeedSmoothScroller

import formatters.PeriodFormatter as SubscriptionPeriods

import state.PressState

import ui.UiUtils

import helpers.AppUtils

import v4.AutoScrollRunnable

class OnboardingBillingFragment12 :
    BaseBillingFragment<FragmentOnboardingBilling12Binding>(FragmentOnboardingBilling12Binding::inflate) {

    companion object {
        /**
         * Runs Fragment12ProductsLoader in the fragment's lifecycleScope, so the load is cancelled
         * when the fragment's lifecycle is destroyed.
         */
        @JvmStatic
        fun loadPaywall(fragment: OnboardingBillingFragment12) {
            fragment.lifecycleScope.launch(block = Fragment12ProductsLoader(fragment, null))
        }
    }

    var paywallConfig: PaywallArgs? = null
    var currentPaywall: ApphudPaywall? = null
    var selectedPlanId = ""

    /**
     * onAttach casts this lazy value to BillingEntryPoint, so the initializer must return an
     * object implementing that interface or attaching fails with a ClassCastException.
     */
    val paywallConfigLazy = lazy(Fragment12Actions(this, 0))

    /**
     * The ViewModel is scoped to this fragment and built by the factory that
     * Fragment12Actions(this, 3) supplies.
     */
    val billingViewModel: BillingViewModel by viewModels(factoryProducer = Fragment12Actions(this, 3))

    val sharedViewModel: BillingArgs by navArgs()
    val planAdapter = CarouselAdapter(3)

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * the auto-scroll runnable runs on that thread.
     */
    val handler = Handler()
    val delayedRunnable = AutoScrollRunnable(this, 3)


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
        // Items are set before any view exists, so the adapter already holds data when
        // onViewCreated attaches it to the RecyclerView.
        planAdapter.setItems(CarouselData.items)
        billingViewModel.setScreenName("onb_sec_paywall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When no paywall was recorded as active (null), nothing is reported to Apphud.
        activePaywall?.let(Apphud::paywallClosed)
        // Any exception from dismissing the shared loading dialog is logged and not rethrown, so
        // view teardown still completes.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            AppUtils.logException(e, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // A delay of 0 runs the runnable on the handler's next message pass; the matching
        // removeCallbacks in onPause stops scrolling while the screen is not resumed.
        handler.postDelayed(delayedRunnable, 0)
        // This is checked on every resume, so a premium state reached while away moves the user on
        // when they return; a failed navigation is only printed.
        if (billingViewModel.premiumState.isPremium()) {
            try {
                NavigationHelper.navigate(this, Fragment12PremiumAction(this, 0))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(delayedRunnable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        UiUtils.applyWindowStyle(this)
        UiUtils.withActivity(this, PaywallWindowActions.FRAGMENT12_START)
        binding.apply {
            plansPagerView.apply {
                adapter = planAdapter

                // Horizontal layout manager with a slower smooth scroll.
                val linearLayoutManager = object : LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                ) {
                    private val millisecondsPerInch = 1000f
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int
                    ) {
                        // A new scroller is built for every call because each one carries its own
                        // target position.
                        val smoothScroller = SpeedSmoothScroller(millisecondsPerInch, requireActivity(), 1)
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
                layoutManager = linearLayoutManager

                // The long-click and touch listeners share this PressState, so each sees the press
                // state the other updates.
                val pressState = PressState()


                // Inside plansPagerView.apply a bare this is the RecyclerView, so the fragment is
                // passed with a labelled this.
                requireBinding().carouselContainer.setOnLongClickListener(
                    CarouselLongClickListener(pressState, this@OnboardingBillingFragment12)
                )
                requireBinding().carouselContainer.setOnTouchListener(CarouselTouchListener(pressState, 2))
            }
        }

        setSource(sharedViewModel.source)

        UiUtils.withActivity(this, PaywallWindowActions.FRAGMENT12_VIEWS_READY)

        val skipButton = requireBinding().skipBillingButton

        // The skip and purchase buttons go through ViewClicks.setThrottledClick with
        // lifecycleScope, while the three text links below use plain click listeners.
        ViewClicks.setThrottledClick(skipButton, lifecycleScope, Fragment12Actions(this, 1))
        requireBinding().tvTermsOfUse.setOnClickListener(Fragment12ClickListener(this, 0))

        requireBinding().tvPrivacyPolicy.setOnClickListener(Fragment12ClickListener(this, 1))

        requireBinding().tvRestorePurchases.setOnClickListener(Fragment12ClickListener(this, 2))

        ViewClicks.setThrottledClick(
            requireBinding().btnMakePurchaseBilling,
            lifecycleScope,
            Fragment12Actions(this, 2)
        )
        // placementId is read once here, and that value is passed to the loader coroutine.
        val placement = placementId
        lifecycleScope.launch(block = Fragment12PaywallLoader(this, placement, null))

    }

    fun showMonthlyPlan(product: ProductDetails?) {
        // A null product stores the string "null", not an empty id.
        selectedPlanId = product?.productId.toString()
        requireBinding().tvPlanTitle.text = getString(R.string.monthly_plan_text)
        val currencySymbol = currencySymbol(product?.priceCurrencyCode())
        // With a null product or no first pricing phase, the price texts keep their old content,
        // but the discount and struck-out views are still hidden below.
        if (product != null) {
            val phase = product.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
            if (phase != null) {
                // Example: 9_990_000 micros gives 9.99, and "9.99" goes into BigDecimal, then is
                // rounded down to 2 places; building it from the string avoids the long binary
                // expansion that BigDecimal(Double) would give.
                val price = AppUtils.roundPrice(
                    BigDecimal((phase.priceAmountMicros.toDouble() / 1000000).toString()), 2,
                    RoundingMode.DOWN, ",", "."
                )
                requireBinding().tvPrice.text = currencySymbol + price + " " +
                    SubscriptionPeriods.formatPeriod(requireContext(), product.subscriptionPeriod())
                // Both display methods share this view, so each sets all-caps explicitly: on here,
                // off in showWelcomeOffer.
                requireBinding().tvPricePerPeriod.setAllCaps(true)
                // The unit label is month only when periodUnit returns exactly "month"; any other
                // result, including for an unknown period, shows week.
                requireBinding().tvPricePerPeriod.text = currencySymbol + price + "/" + getString(
                    if (SubscriptionPeriods.periodUnit(requireContext(), product.subscriptionPeriod()) == "month")
                        R.string.label_month
                    else R.string.label_week
                )
            }
        }
        // INVISIBLE keeps the discount's space in the layout, while GONE removes the struck-out
        // views entirely.
        requireBinding().tvDiscount.visibility = View.INVISIBLE
        requireBinding().tvStruckOutPriceMonthly.visibility = View.GONE
        requireBinding().struckOut.visibility = View.GONE
    }

    fun showWelcomeOffer(product: ProductDetails?, comparedProduct: ProductDetails?) {
        selectedPlanId = product?.productId.toString()
        requireBinding().tvPlanTitle.text = getString(R.string.label_welcome_offer_plan)
        val currencySymbol = currencySymbol(product?.priceCurrencyCode())
        if (product != null) {
            val phase = product.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
            if (phase != null) {
                val context = requireContext()
                // When comparedProduct is null, the divisor choice falls back to a monthly period.
                val period = comparedProduct?.subscriptionPeriod() ?: "month"
                val isMonthly = SubscriptionPeriods.periodUnit(context, period) == "month"
                val micros = phase.priceAmountMicros
                // Example: 39_990_000 micros with a monthly compared product gives 39.99 / 12 =
                // 3.3325, rounded down to 3.33; with a weekly one, 39.99 / 52 ≈ 0.769 becomes
                // 0.76.
                val pricePerPeriod = if (isMonthly) {
                    AppUtils.roundPrice(
                        BigDecimal((micros.toDouble() / 1000000 / 12).toString()), 2,
                        RoundingMode.DOWN, ",", "."
                    )
                } else {
                    AppUtils.roundPrice(
                        BigDecimal((micros.toDouble() / 1000000 / 52).toString()), 2,
                        RoundingMode.DOWN, ",", "."
                    )
                }
                // Unlike the per-period price, the full price is not divided and is shown with the
                // product's own period.
                val fullPrice = AppUtils.roundPrice(
                    BigDecimal((micros / 1000000.0).toString()), 2,
                    RoundingMode.DOWN, ",", "."
                )
                requireBinding().tvPrice.text = currencySymbol + fullPrice + " " +
                    SubscriptionPeriods.formatPeriod(requireContext(), product.subscriptionPeriod())
                requireBinding().tvPricePerPeriod.text = getString(R.string.label_just) + " " + currencySymbol +
                    pricePerPeriod + "/" +
                    (if (SubscriptionPeriods.periodUnit(requireContext(), comparedProduct?.subscriptionPeriod()) == "month")
                        getString(R.string.label_month) else getString(R.string.label_week)) + " " +
                    getString(R.string.label_love_smile_emoji)
                // The discount and struck-out texts are filled only when the compared product and
                // its first phase exist, but the views are made visible at the end in every case
                // and keep any earlier text.
                if (comparedProduct != null) {
                    val comparedPhase = comparedProduct.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    if (comparedPhase != null) {
                        // The raw Double (for example 9.99) goes to discountText together with the
                        // already formatted pricePerPeriod string.
                        val comparedPrice = comparedPhase.priceAmountMicros / 1000000.0
                        requireBinding().tvDiscount.text = getString(
                            R.string.label_now_n_off,
                            UiUtils.discountText(pricePerPeriod, comparedPrice)
                        )
                        val roundedComparedPrice = AppUtils.roundPrice(
                            BigDecimal(comparedPrice.toString()), 2,
                            RoundingMode.DOWN, ",", "."
                        )
                        requireBinding().tvStruckOutPriceMonthly.text = currencySymbol + roundedComparedPrice + "/" +
                            (if (SubscriptionPeriods.periodUnit(requireContext(), comparedProduct.subscriptionPeriod()) == "month")
                                getString(R.string.label_month) else getString(R.string.label_week))
                    }
                }
            }
        }
        // These four settings run even when product is null, undoing what showMonthlyPlan set.
        requireBinding().tvPricePerPeriod.setAllCaps(false)
        requireBinding().struckOut.visibility = View.VISIBLE
        requireBinding().tvStruckOutPriceMonthly.visibility = View.VISIBLE
        requireBinding().tvDiscount.visibility = View.VISIBLE
    }
}
