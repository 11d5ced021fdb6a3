/*
 * Shows a second onboarding paywall with a horizontal carousel that jumps to its middle item after
 * a delay on each resume. While the paywall loads in a coroutine, the skip, info, privacy, terms
 * and purchase controls are wired to base-class actions. If the view model reports an active
 * subscription on resume, the screen moves straight on through navigateNext. showMonthlyPlan and
 * showWelcomeOfferPlan fill the same price, title and discount views from Play ProductDetails.
 * Each of them also resets the caps and visibility settings that the other one changes, so
 * switching between the two plans leaves no stale state.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import adapters.CarouselAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.FlowBillingFragment as BaseBillingFragment
import billing.BillingFragmentArgs
import billing.BillingViewModel
import carousel.PaywallCarouselData
import extensions.bindClick as setSafeOnClickListenerFragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import dagger.hilt.android.EntryPointAccessors
import databinding.FragmentOnboardingBilling11Binding
import di.BillingEntryPoint
import dialogs.LoadingDialog
import extensions.currencySymbol as getCurrencySymbol
import ui.UiUtils.discountText as getDiscountPercent
import utils.setOnBackPressed as handleBackPress
import extensions.setupFullscreen as hideSystemUi
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch
import threads.runOnMainThread
import formatters.periodUnit as getSubscriptionPeriod
import helpers.formatSubscriptionPeriod as getSubscriptionPeriodText
import paywall.SpeedSmoothScroller as SlowSmoothScroller
import logging.logError as logException
import utils.toRoundedDouble

class OnboardingBillingFragment11 : BaseBillingFragment(FragmentOnboardingBilling11Binding::inflate) {

    var paywallHelper: PaywallArgs? = null
    var paywall: ApphudPaywall? = null

    /**
     * Holds the product id of the plan last shown by showMonthlyPlan or showWelcomeOfferPlan. A
     * null product gives the string "null", because null.toString() returns "null" in Kotlin.
     */
    var selectedPlanId = ""
    private val argsHolder: BillingEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BillingEntryPoint::class.java)
    }
    val viewModel: BillingViewModel by viewModels { viewModelFactory }
    private val navArgs: BillingFragmentArgs by navArgs()
    private val planAdapter: CarouselAdapter = CarouselAdapter(2)
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    /**
     * Running this does not scroll right away. It posts a second task on the RecyclerView that
     * jumps 2700 ms later to the middle index, for example index 4 for 9 items. onStop removes
     * only this runnable from the handler; it does not touch that inner post.
     */
    private val scrollRunnable: Runnable = Runnable {
        (binding as FragmentOnboardingBilling11Binding).carouselRecyclerView.postDelayed({
            (binding as FragmentOnboardingBilling11Binding).carouselRecyclerView.layoutManager
                ?.scrollToPosition(PaywallCarouselData.items.size / 2)
        }, 2700)
    }

    /**
     * navigateNext runs in a coroutine tied to the fragment's lifecycle, so it is cancelled if the
     * fragment is destroyed first.
     */
    private fun launchFragmentTask() {
        lifecycleScope.launch { navigateNext() }
    }

    override fun onAttach(context: Context) {
        with(argsHolder) {
            screen = provideScreen()
            flowName = provideFlowName()
            paywallHelper = providePaywallHelper()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is submitted before any view exists. The adapter is attached to the
        // RecyclerView later, in onViewCreated.
        planAdapter.submitList(PaywallCarouselData.items)
        viewModel.onScreenOpened("onb_sec_paywall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentPaywall?.let { Apphud.paywallClosed(it) }
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            e.logException("LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // A zero delay still queues the runnable on the handler instead of running it inline, so
        // onStop can remove it.
        handler.postDelayed(scrollRunnable, 0L)
        // A subscriber who is already active skips this paywall as soon as it resumes.
        if (viewModel.subscriptionStatus.isActive()) {
            try {
                runOnMainThread(this) {
                    launchFragmentTask()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending carousel scroll from firing after the screen is no longer visible.
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding as FragmentOnboardingBilling11Binding) {
            hideSystemUi()
            handleBackPress { }

            carouselRecyclerView.also { recyclerView ->
                recyclerView.adapter = planAdapter
                // The anonymous layout manager replaces the default smooth scroller. Any
                // smoothScrollToPosition call on this list then runs SlowSmoothScroller with
                // scrollSpeed and the requested target.
                recyclerView.layoutManager =
                    object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                        val scrollSpeed = 1000f

                        override fun smoothScrollToPosition(
                            recyclerView: RecyclerView,
                            state: RecyclerView.State,
                            position: Int
                        ) {
                            val smoothScroller = SlowSmoothScroller(scrollSpeed, requireActivity(), 0)
                            smoothScroller.targetPosition = position
                            startSmoothScroll(smoothScroller)
                        }
                    }
            }
            // Only the first character is title-cased in the default locale, for example "skip"
            // becomes "Skip".
            skipBillingButton.text = getString(R.string.label_skip).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }

        // handleBackPress was already called inside the with block above, and it is called again
        // here with the same empty lambda.
        setFlowNameEnum(navArgs.flowName)
        handleBackPress { }

        (binding as FragmentOnboardingBilling11Binding).skipBillingButton
            .setSafeOnClickListenerFragment(lifecycleScope) { launchFragmentTask() }
        (binding as FragmentOnboardingBilling11Binding).infoButton.setOnClickListener {
            showPremiumInfo()
        }
        (binding as FragmentOnboardingBilling11Binding).privacyTextView.setOnClickListener {
            openPrivacyPolicy()
        }
        (binding as FragmentOnboardingBilling11Binding).termsTextView.setOnClickListener {
            openTermsOfUse()
        }
        (binding as FragmentOnboardingBilling11Binding).btnMakePurchaseBilling
            .setSafeOnClickListenerFragment(lifecycleScope) { buttonPurchase() }

        // The paywall is loaded last, after every listener is set. The field is filled only when
        // the coroutine's call returns.
        val placementId = paywallId
        lifecycleScope.launch {
            paywall = loadPaywall(placementId)
        }
    }

    /**
     * Fills the shared views for the monthly plan. The price comes from the first pricing phase,
     * cut to two places with RoundingMode.DOWN, and is followed by "/month" when periodUnit
     * returns "month" and "/week" otherwise.
     */
    fun showMonthlyPlan(productDetails: ProductDetails?) {
        selectedPlanId = productDetails?.productId.toString()
        (binding as FragmentOnboardingBilling11Binding).planTitleTextView.text = getString(R.string.monthly_plan_text)
        val currencySymbol = getCurrencySymbol(productDetails?.priceCurrencyCode())
        // If the details or their first pricing phase are missing, the price texts keep their old
        // values. The discount and struck-out views are still hidden below.
        productDetails?.let { details ->
            details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.let { pricingPhase ->
                    val price = BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString())
                        .toRoundedDouble(2, RoundingMode.DOWN, ",", ".")
                    // The same rounded price feeds both the full-price line and the caps-on
                    // per-period line.
                    val period = details.subscriptionPeriod()
                    (binding as FragmentOnboardingBilling11Binding).fullPriceTextView.text =
                        "$currencySymbol$price ${requireContext().getSubscriptionPeriodText(period)}"
                    (binding as FragmentOnboardingBilling11Binding).pricePerPeriodTextView.isAllCaps = true
                    (binding as FragmentOnboardingBilling11Binding).pricePerPeriodTextView.text =
                        "$currencySymbol$price/" + getString(
                            if (requireContext().getSubscriptionPeriod(details.subscriptionPeriod()) == "month") {
                                R.string.label_month
                            } else {
                                R.string.label_week
                            }
                        )
                }
        }
        (binding as FragmentOnboardingBilling11Binding).discountTextView.visibility = View.INVISIBLE
        (binding as FragmentOnboardingBilling11Binding).tvStruckOutPriceMonthly.isVisible = false
        (binding as FragmentOnboardingBilling11Binding).struckOut.isVisible = false
    }

    /**
     * Fills the shared views for the welcome offer. It shows the offer's full price, that price
     * split per month or per week, and the monthly product's own price as the struck-out
     * comparison with a discount label.
     */
    fun showWelcomeOfferPlan(
        productDetails: ProductDetails?,
        monthlyProductDetails: ProductDetails?
    ) {
        selectedPlanId = productDetails?.productId.toString()
        (binding as FragmentOnboardingBilling11Binding).planTitleTextView.text = getString(R.string.label_welcome_offer_plan)
        val currencySymbol = getCurrencySymbol(productDetails?.priceCurrencyCode())
        productDetails?.let { details ->
            details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.let { pricingPhase ->
                    val isMonthly = requireContext().getSubscriptionPeriod(
                        monthlyProductDetails?.subscriptionPeriod() ?: "month"
                    ) == "month"
                    // isMonthly falls back to "month" when there are no monthly details, so the
                    // split then defaults to twelfths.
                    val priceMicros = pricingPhase.priceAmountMicros
                    // The offer price is shown split per month or per week
                    val pricePerPeriod = if (isMonthly) {
                        // The offer price is divided by 12: 59990000 micros gives 59.99 / 12 =
                        // 4.9991..., which RoundingMode.DOWN at scale 2 turns into 4.99.
                        BigDecimal((priceMicros.toDouble() / 1000000 / 12).toString())
                            .toRoundedDouble(2, RoundingMode.DOWN, ",", ".")
                    } else {
                        // For a weekly comparison the divisor is 52: 59990000 micros gives
                        // 1.1536..., which becomes 1.15.
                        BigDecimal((priceMicros.toDouble() / 1000000 / 52).toString())
                            .toRoundedDouble(2, RoundingMode.DOWN, ",", ".")
                    }
                    // This is the undivided offer price, for example 59990000 micros shown as
                    // 59.99.
                    val fullPrice = BigDecimal((priceMicros / 1000000.0).toString())
                        .toRoundedDouble(2, RoundingMode.DOWN, ",", ".")
                    val period = details.subscriptionPeriod()
                    (binding as FragmentOnboardingBilling11Binding).fullPriceTextView.text =
                        "$currencySymbol$fullPrice ${requireContext().getSubscriptionPeriodText(period)}"
                    (binding as FragmentOnboardingBilling11Binding).pricePerPeriodTextView.text = "${
                        getString(R.string.label_just)
                    } $currencySymbol$pricePerPeriod/${
                        if (requireContext().getSubscriptionPeriod(monthlyProductDetails?.subscriptionPeriod()) == "month") {
                            getString(R.string.label_month)
                        } else {
                            getString(R.string.label_week)
                        }
                    } ${
                        getString(R.string.label_love_smile_emoji)
                    }"
                    // The discount label and the struck-out price are set only when the monthly
                    // details have a first pricing phase. The views are made visible below in any
                    // case, possibly still holding text from an earlier call.
                    monthlyProductDetails?.let { monthly ->
                        monthly.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                            ?.let { monthlyPhase ->
                                val monthlyPrice = monthlyPhase.priceAmountMicros / 1000000.0
                                (binding as FragmentOnboardingBilling11Binding).discountTextView.text =
                                    getString(R.string.label_now_n_off, getDiscountPercent(pricePerPeriod, monthlyPrice))
                                // The struck-out figure goes through toString into BigDecimal like
                                // the other prices, so two-place rounding down works on the
                                // decimal text.
                                val roundedMonthlyPrice = BigDecimal(monthlyPrice.toString())
                                    .toRoundedDouble(2, RoundingMode.DOWN, ",", ".")
                                (binding as FragmentOnboardingBilling11Binding).tvStruckOutPriceMonthly.text =
                                    "$currencySymbol$roundedMonthlyPrice/${
                                        if (requireContext().getSubscriptionPeriod(monthly.subscriptionPeriod()) == "month") {
                                            getString(R.string.label_month)
                                        } else {
                                            getString(R.string.label_week)
                                        }
                                    }"
                            }
                    }
                }
        }
        (binding as FragmentOnboardingBilling11Binding).pricePerPeriodTextView.isAllCaps = false
        (binding as FragmentOnboardingBilling11Binding).struckOut.isVisible = true
        (binding as FragmentOnboardingBilling11Binding).tvStruckOutPriceMonthly.isVisible = true
        (binding as FragmentOnboardingBilling11Binding).discountTextView.visibility = View.VISIBLE
    }
}
