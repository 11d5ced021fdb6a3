/*
 * Runs a paywall screen on top of BaseBillingFragment. onAttach copies the paywall name, placement
 * and args from createPaywallArgs into fields before the base attach runs. onViewCreated then logs
 * an analytics event for the current destination, applies the navigation product id, sets up the
 * paywall and loads it in a coroutine, and wires the buttons to purchaseProduct. onResume and
 * onPause switch the base loader on and off, and onDestroy tells Apphud the loaded paywall was
 * closed. setPriceText and setSubscriptionText fill the subscribe button label from Play Billing
 * ProductDetails and store the productId that the subscribe button later buys.
 */
package com.nortalio.chat.presentation.ui.fragments.billing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nortalio.chat.R
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.nortalio.chat.presentation.utils.UserDataHolder
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.managers.subscriptionPeriod
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import analytics.analyticsLogger
import databinding.BillingBinding
import billing.BaseBillingFragment
import billing.BillingBindingFactory
import billing.BillingNavArgs
import billing.BillingViewModel
import dialogs.LoadingDialog
import extensions.bundle
import helpers.buildVersion
import helpers.formatSubscriptionPeriod
import loading.showLoadingDialog
import logging.reportError
import java.util.regex.Pattern

class BillingFragment : BaseBillingFragment<BillingBinding>(BillingBindingFactory.INFLATER) {

    /**
     * by lazy runs createPaywallArgs once and caches the result; the first read happens in
     * onAttach.
     */
    private val paywallArgs by lazy { createPaywallArgs() }

    private val billingViewModel: BillingViewModel by viewModels { billingFactory() }
    private val navArgs: BillingNavArgs by navArgs()

    var paywallArgs2: PaywallArgs? = null
    var apphudPaywall: ApphudPaywall? = null
    var productId: String = ""

    override fun onAttach(context: Context) {
        // The fields are assigned before super.onAttach, so they are already set when the base
        // class's attach logic runs.
        val args = paywallArgs
        paywallName = args.paywallName
        paywallPlacement = args.paywallPlacement
        paywallArgs2 = args.paywallArgs
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null loadedPaywall means no paywall was loaded, so nothing is reported.
        loadedPaywall?.let { Apphud.paywallClosed(it) }
        // A failed dismiss is reported under the "LoadingDialog" tag instead of stopping
        // onDestroy.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            reportError(e, "LoadingDialog")
        }
    }

    override fun onPause() {
        super.onPause()
        loader.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        loader.setActive(true)
        // When the view model is still loading after a resume, the dialog is shown again; its
        // callback pops the back stack and closes the paywall.
        if (billingViewModel.state.isLoading()) {
            try {
                showLoadingDialog(this) {
                    findNavController().popBackStack()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the controller has no current destination; a label of "billing" gives
        // the event name "all_billing".
        val currentDestination = findNavController().currentDestination!!
        analyticsLogger.logEvent(
            eventName = "all_${currentDestination.label}",
            args = "item".bundle(1)
        )
        // Applied before setupPaywall so the setup sees the product id from the navigation
        // arguments.
        applyPaywallId(navArgs.productId)

        setupPaywall()

        viewBinding.subscribeButton.setOnClickListener {
            // productId is read at click time, so this buys whatever setPriceText or
            // setSubscriptionText stored last; it is "" until either runs.
            purchaseProduct(this.productId, paywallSource)
        }

        // These buttons buy fixed product ids and ignore productId.
        viewBinding.upper99Button.setOnClickListener {
            purchaseProduct("upper99", paywallSource)
        }
        viewBinding.upper52Button.setOnClickListener {
            purchaseProduct("upper52", paywallSource)
        }

        viewBinding.downloadEndButton.setOnClickListener {
            purchaseProduct("download_end", paywallSource)
        }


        viewBinding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // paywallSource is captured here, so loadPaywall gets the value it had at view creation.
        val source = paywallSource
        lifecycleScope.launch {
            loadPaywall(source)
        }

        val userLike = UserDataHolder.getUser().userLike
        // ALL and BOYS each get their own placeholder; every other userLike value falls back to
        // the girl image.
        val placeholderId = when (userLike) {
            UserLikeEnum.ALL.type -> R.drawable.paywall_all_1_1
            UserLikeEnum.BOYS.type -> R.drawable.paywall_man_1_1
            else -> R.drawable.paywall_girl_1_1

        }

        // The remote image path includes buildVersion and pwNumberPlacement truncated to Int; the
        // placeholder is shown while the image loads.
        Glide
            .with(requireContext())
            .load("https://cdn.example/app_ai_android_all/${buildVersion}/for_paywalls/paywall_1.${pwNumberPlacement.toInt()}.png")
            .placeholder(placeholderId)
            .into(viewBinding.paywallImage)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun setPriceText(paywallDetails: ProductDetails?) {
        // Kotlin turns a null receiver into the string "null", so null details store "null" as the
        // productId, not "".
        productId = paywallDetails?.productId.toString()
        // The trial is the first pricing phase of the first offer whose price is 0 micros; its
        // billingPeriod is an ISO 8601 string such as "P1W3D".
        val trialPeriod = paywallDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            ?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod
        if (!trialPeriod.isNullOrEmpty()) {
            // длительность пробного периода в днях (ISO 8601: PnYnWnD)
            val pattern = Pattern.compile("^P((\\d+)Y)?((\\d+)W)?((\\d+)D)?")
            val matcher = pattern.matcher(trialPeriod)
            var trialDays = 0
            // The pattern is anchored with ^, so find succeeds at most once. Example: "P1W3D" sets
            // groups 3/4 to "1W"/"1", adding 7, and groups 5/6 to "3D"/"3", adding 3, for 10 days;
            // a year counts as 365 days.
            while (matcher.find()) {
                if (matcher.group(1) != null) {
                    trialDays += Integer.valueOf(matcher.group(2) ?: "0") * 365
                }
                if (matcher.group(3) != null) {
                    trialDays += Integer.valueOf(matcher.group(4) ?: "0") * 7
                }
                if (matcher.group(5) != null) {
                    trialDays += Integer.valueOf(matcher.group(6) ?: "0")
                }
            }
            // The template takes the trial days, the formatted price of the first pricing phase
            // and the formatted subscription period.
            viewBinding.subscribeButton.text = getString(R.string.template_subscription_with_free_trial, trialDays.toString(), paywallDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice, requireContext().formatSubscriptionPeriod(paywallDetails?.subscriptionPeriod()))
        } else {
            // Used when no free phase is found or the details are null.
            viewBinding.subscribeButton.text = getString(R.string.template_subscription, paywallDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice, requireContext().formatSubscriptionPeriod(if(paywallDetails != null) paywallDetails.subscriptionPeriod() else null))
        }
    }

    /**
     * Same label as setPriceText's branch without a trial; this path never checks for a trial
     * phase.
     */
    fun setSubscriptionText( paywallDetails: ProductDetails?) {
        productId = paywallDetails?.productId.toString()
        viewBinding.subscribeButton.text = getString(R.string.template_subscription, paywallDetails?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice, requireContext().formatSubscriptionPeriod(if(paywallDetails != null) paywallDetails.subscriptionPeriod() else null))
    }

}
