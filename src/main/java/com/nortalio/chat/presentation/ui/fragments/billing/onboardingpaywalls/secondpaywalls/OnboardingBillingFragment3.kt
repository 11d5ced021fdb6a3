/*
 * Shows an onboarding paywall that sells either one subscription plan or one plan priced against a
 * second, and buys the plan it has bound. Dependencies come from a Hilt entry point in onAttach,
 * so the view-model factory exists before onCreate first reads the view model. Once the view
 * exists, a coroutine finds the paywall with the current identifier among Apphud's paywalls. It
 * keeps only products that carry Play product details and passes them to one of two binders. Each
 * binder writes the productId that the purchase button reads at click time, then fills or hides
 * the price labels. Resuming with an active subscription pops the fragment.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import billing.ConfigBillingFragment as BaseBillingFragment
import billing.BillingArgs
import billing.BillingViewModel

import clicks.ViewClicks.setThrottledClick as setSafeClickListener

import com.nortalio.chat.R
import common.ViewModelFactory
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod

import dagger.hilt.android.EntryPointAccessors

import databinding.FragmentOnboardingBilling3Binding

import di.BillingEntryPoint

import dialogs.LoadingDialog

import utils.onBackPressed as addBackPressedHandler
import ui.UiUtils.discountText as calculateSavePercent
import extensions.currencySymbol
import extensions.setupFullscreen

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import formatters.periodUnit as getSubscriptionPeriod
import helpers.formatSubscriptionPeriod as getSubscriptionPeriodLabel

import threads.runOnMainThread

import utils.roundPrice as formatDecimal
import logging.logError

class OnboardingBillingFragment3 :
    BaseBillingFragment<FragmentOnboardingBilling3Binding>(FragmentOnboardingBilling3Binding::inflate) {

    /**
     * Assigned in onAttach. It must be set before viewModel is first read, because the viewModels
     * factory lambda reads it lazily.
     */
    lateinit var viewModelFactory: ViewModelFactory
    var currentPaywall: ApphudPaywall? = null
    /**
     * Product bought by the purchase button. It stays empty until a binder runs, so a tap before
     * the paywall loads passes an empty id.
     */
    var productId: String = ""
    /**
     * Built on first use, which happens in onAttach, from the application-level entry point.
     */
    private val entryPoint: BillingEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BillingEntryPoint::class.java)
    }
    private val viewModel: BillingViewModel by viewModels { viewModelFactory }
    private val args: BillingArgs by navArgs()

    override fun closePaywall() {
        lifecycleScope.launch {
            findNavController().popBackStack()
        }
    }

    /**
     * The three fields are filled before super.onAttach, so the lazily built viewModel in onCreate
     * finds its factory set.
     */
    override fun onAttach(context: Context) {
        val dependencies = entryPoint
        paywallConfig = dependencies.providePaywallConfig()
        paywallRemoteConfig = dependencies.provideRemoteConfig()
        viewModelFactory = dependencies.provideViewModelFactory()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.logEvent("onb_sec_paywall")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports the inherited apphudPaywall as closed only when it is set. A failure while
        // dismissing the shared loading dialog is logged and not rethrown.
        apphudPaywall?.let { Apphud.paywallClosed(it) }
        try {
            LoadingDialog.dialog.dismiss()
        } catch (exception: Exception) {
            logError(exception, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a subscription that became active while this screen was in
        // the background also closes it.
        if (viewModel.subscriptionManager.hasActiveSubscription()) {
            try {
                runOnMainThread(this) { closePaywall() }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFullscreen()
        setClosePayBill(args.closePayBill)
        addBackPressedHandler(this) {}

        with(binding) {
            setSafeClickListener(skipBillingButton, lifecycleScope) { closePaywall() }

            termsButton.setOnClickListener { openTermsOfUse() }

            privacyButton.setOnClickListener { openPrivacyPolicy() }

            restoreButton.setOnClickListener { restorePurchases() }

            // productId is read when the click fires, not when the listener is set, so it picks up
            // the value a binder writes later.
            setSafeClickListener(btnMakePurchaseBilling, lifecycleScope) { makePurchase(productId) }
        }

        // Load the paywall that was opened and show its prices
        val paywallId = paywallIdentifier
        lifecycleScope.launch {
            // If no paywall has this identifier, the coroutine ends and the layout's own price
            // text stays.
            val paywall = Apphud.paywalls().firstOrNull { it.identifier == paywallId } ?: return@launch
            currentPaywall = paywall
            // Products without product details are dropped here, so the indices below count only
            // products that have them.
            val products = paywall.products.orEmpty().mapNotNull { it.productDetails }
            // With two or more products, the first is the plan being sold and the second the one
            // it is compared against; any after the second are ignored. With one product the
            // single-plan layout is used, and with none bindPlanPrices gets null.
            if (products.size > 1) {
                bindDiscountPrices(products[0], products[1])
            } else {
                bindPlanPrices(products.firstOrNull())
            }
        }
    }

    fun bindPlanPrices(
        product: ProductDetails?
    ) {
        productId = product?.productId.toString()

        // The currency symbol is looked up before the null check, so it is computed even for a
        // null product.
        val currencySymbol = currencySymbol(product?.priceCurrencyCode())
        if (product != null) {
            val pricingPhase =
                product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            if (pricingPhase != null) {
                // Converts micros to units, e.g. 9_990_000 micros gives 9.99, and passes it to
                // formatDecimal with two digits, RoundingMode.DOWN and the two separator strings.
                val price = formatDecimal(
                    BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString()), 2,
                    RoundingMode.DOWN, ",", "."
                )
                with(binding) {
                    // Update prices with currency symbol
                    val period = product.subscriptionPeriod()
                    tvPriceDescription.text =
                        "$currencySymbol$price ${requireContext().getSubscriptionPeriodLabel(period)}"
                    // The unit suffix is month when the product's period unit is "month" and week
                    // for any other unit.
                    tvPriceYearly.text =
                        "$currencySymbol$price/" + getString(
                            if (requireContext().getSubscriptionPeriod(product.subscriptionPeriod()) == "month")
                                R.string.label_month else R.string.label_week
                        )
                }
            }
        }

        // Runs whether or not a price was found. The save badge becomes INVISIBLE and keeps its
        // space, while isVisible = false makes the struck-out price and its line GONE.
        with(binding) {
            tvYearlySavePercent.visibility = View.INVISIBLE
            tvStruckOutPriceMonthly.isVisible = false
            struckOut.isVisible = false
        }
    }

    /**
     * Prices foreignProduct as the plan being sold and uses product only for comparison. The
     * comparison product's period sets the per-period split, and its own price feeds the save
     * badge and the struck-out price.
     */
    fun bindDiscountPrices(
        foreignProduct: ProductDetails?,
        product: ProductDetails?
    ) {

        productId = foreignProduct?.productId.toString()

        val currencySymbol = currencySymbol(foreignProduct?.priceCurrencyCode())
        if (foreignProduct != null) {
            val pricingPhase =
                foreignProduct.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            if (pricingPhase != null) {
                // A missing comparison product counts as monthly, through the "month" default.
                val isMonthly =
                    requireContext().getSubscriptionPeriod(product?.subscriptionPeriod() ?: "month") == "month"
                val micros = pricingPhase.priceAmountMicros
                // Full price spread over the period of the compared product
                val pricePerPeriod = if (isMonthly) {
                    formatDecimal(
                        BigDecimal((micros.toDouble() / 1000000 / 12).toString()), 2,
                        RoundingMode.DOWN, ",", "."
                    )
                } else {
                    formatDecimal(
                        BigDecimal((micros.toDouble() / 1000000 / 52).toString()), 2,
                        RoundingMode.DOWN, ",", "."
                    )
                }
                val fullPrice = formatDecimal(
                    BigDecimal((micros / 1000000.0).toString()), 2, RoundingMode.DOWN, ",", "."
                )
                with(binding) {
                    // Update prices with currency symbol
                    val period = foreignProduct.subscriptionPeriod()
                    tvPriceDescription.text =
                        "$currencySymbol$fullPrice ${requireContext().getSubscriptionPeriodLabel(period)}"
                    // Shows foreignProduct's per-period price, labelled with the comparison
                    // product's unit rather than its own.
                    tvPriceYearly.text =
                        "$currencySymbol$pricePerPeriod/" + if (requireContext().getSubscriptionPeriod(
                                product?.subscriptionPeriod()
                            ) == "month"
                        ) getString(R.string.label_month) else getString(R.string.label_week)

                    if (product != null) {
                        val productPhase =
                            product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                        // Without a first pricing phase on the comparison product, the save text
                        // and struck-out price keep their earlier text, yet they are still shown
                        // by the block at the end.
                        if (productPhase != null) {
                            val productPrice = productPhase.priceAmountMicros / 1000000.0
                            // The badge is built from the formatted per-period price string and
                            // the comparison product's unformatted price in units.
                            tvYearlySavePercent.text = getString(
                                R.string.label_save_n_percent,
                                calculateSavePercent(pricePerPeriod, productPrice)
                            )
                            val realPrice = formatDecimal(
                                BigDecimal(productPrice.toString()), 2, RoundingMode.DOWN, ",", "."
                            )
                            tvStruckOutPriceMonthly.text =
                                "$currencySymbol$realPrice/" + if (requireContext().getSubscriptionPeriod(
                                        product.subscriptionPeriod()
                                    ) == "month"
                                ) getString(R.string.label_month) else getString(R.string.label_week)
                        }
                    }
                }
            }
        }

        // These views are shown unconditionally, the reverse of bindPlanPrices, even when
        // foreignProduct had no price.
        with(binding) {
            struckOut.isVisible = true
            tvStruckOutPriceMonthly.isVisible = true
            tvYearlySavePercent.visibility = View.VISIBLE
        }
    }
}
