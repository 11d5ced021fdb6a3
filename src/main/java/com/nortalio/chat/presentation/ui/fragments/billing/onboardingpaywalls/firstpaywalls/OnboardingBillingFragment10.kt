/*
 * Shows the tenth onboarding paywall variant: a looping background video from a raw resource plus
 * a description that includes the current user's name. Like the first onboarding paywall, it
 * copies its configuration from the arguments in onAttach, loads the Apphud paywall through
 * BillingViewModel, and formats the selected product's first pricing phase into the price line,
 * here rendered as HTML. onCreate has to run before onViewCreated because it builds the video URI
 * that the view setup reads. On stop the loaded paywall is reported closed, and the close button
 * advances according to the stored onboarding step.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.firstpaywalls

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.Fade
import analytics.EventLogger
import billing.BaseBillingFragment
import billing.BillingNavArgs
import billing.BillingViewModel
import com.nortalio.chat.R
import com.nortalio.chat.data.repositoriesimpl.OnboardingRepositoryImpl
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.nortalio.chat.presentation.utils.Repositories
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import databinding.FragmentPaywall10Binding
import dialogs.LoadingDialog
import extensions.bindClick
import formatters.PeriodFormatter
import helpers.AppUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import paywall.PaywallConfig
import paywalls.PaywallEvents
import purchases.BillingUtils

class OnboardingBillingFragment10 :
    BaseBillingFragment<FragmentPaywall10Binding>(FragmentPaywall10Binding::inflate) {

    /**
     * Built lazily because requireArguments() throws while the fragment has no arguments; onAttach
     * is the first place that reads it.
     */
    private val paywallArgs = lazy { PaywallConfig.from(requireArguments()) }
    private val navArgs by navArgs<BillingNavArgs>()
    private val viewModel: BillingViewModel by viewModels { defaultViewModelProviderFactory }
    private var paywall: ApphudPaywall? = null
    private var paywallData: PaywallArgs? = null
    private lateinit var uri: Uri

    /**
     * Assigns paywallId and placementId before super.onAttach, so the base class already has them
     * during its attach logic.
     */
    override fun onAttach(context: Context) {
        val config = paywallArgs.value
        paywallId = config.paywallId
        placementId = config.placementId
        paywallData = config.paywallData
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds an android.resource URI from the package name and the raw video's id, which
        // VideoView can play. uri is lateinit, so reading it before this line runs throws.
        uri = Uri.parse("android.resource://${requireContext().packageName}/${R.raw.pw_10_video}")
        viewModel.load("onb_first_paywall")
    }

    /**
     * Returns the last product for the "year" period and the first one otherwise, or null when the
     * paywall is not loaded or has no products, in which case the price line stays unset.
     */
    fun getSelectedProduct(): ApphudProduct? {
        return if (getPeriod() == "year") {
            paywall?.products?.lastOrNull()
        } else {
            paywall?.products?.firstOrNull()
        }
    }

    companion object{
        const val STEP_INDEX = 0
    }

    override fun onStop() {
        super.onStop()
        // Reports the close only when the base class holds a loaded paywall. A failing dismiss of
        // the shared loading dialog is only logged.
        loadedPaywall?.let { Apphud.paywallClosed(it) }
        try {
            LoadingDialog.dialog.dismiss()
        } catch (ex: Exception) {
            AppUtils.logError(ex, "LoadingDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val destination = findNavController().currentDestination!!
        // A destination labelled "paywall" gives the event "all_paywall". The !! throws when there
        // is no current destination.
        val eventName = "all_${destination.label}"
        val params = bundleOf("item" to 1)
        EventLogger.getInstance().logEvent(params, eventName)

        setPlacement(navArgs.placementId)
        val source = sourceName
        lifecycleScope.launch {
            // paywall is null until this coroutine assigns it, so getSelectedProduct() returns
            // null before then.
            paywall = viewModel.getPaywallFromApphudById(paywallData!!, sourceName = source)
        }

        BillingUtils.initBilling(this)
        // Observed with PaywallEvents.SECOND, whereas the first onboarding paywall passes FIRST.
        BillingUtils.observe(this, PaywallEvents.SECOND)

        val paywallBinding = binding
        paywallBinding.videoView.apply {
            setVideoURI(uri)
            // Playback starts only once the player is prepared, and looping is set on the
            // MediaPlayer handed to the listener.
            setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true  // Включаем зацикливание
                paywallBinding.videoView.start()
            }
        }

        // The current user's name fills the placeholder in the description string.
        binding.descriptionTextView.text = getString(
            R.string.billing_description_with_name,
            Repositories.userRepository.currentUser().name
        )

        binding.btnMakePurchaseBilling.bindClick(lifecycleScope) {
            buy()
        }

        // The price is shown only when the selected product has a pricing phase
        val pricingPhase = getSelectedProduct()?.productDetails
            ?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        if (pricingPhase != null) {
            // Micros are divided by 1,000,000, so 12990000 becomes 12.99. The result is rounded
            // down to two places, prefixed with the currency symbol, and combined with the
            // formatted period. Html.fromHtml in legacy mode applies any markup in the string
            // resource.
            binding.priceTextView.text = Html.fromHtml(
                getString(
                    R.string.billing_description_with_price,
                    BillingUtils.currencySymbol(
                        getSelectedProduct()?.productDetails?.priceCurrencyCode()
                    ) + AppUtils.roundPrice(
                        price = BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString()),
                        power = 2, mode = RoundingMode.DOWN, group = ",", decimal = "."
                    ),
                    PeriodFormatter.formatPeriod(
                        requireContext(),
                        getSelectedProduct()?.productDetails?.subscriptionPeriod()
                    )
                ),
                Html.FROM_HTML_MODE_LEGACY
            )
        }

        binding.btnClose.setOnClickListener {
            navigateNext()
        }

        binding.btnRestore.setOnClickListener {
            restore()
        }

        binding.btnPolicy.setOnClickListener {
            safeNavigate(OnboardingBillingFragment1Directions.actionBillingFlowOnbFragmentToPrivacyPolicyFragment())
        }

        binding.btnTerms.setOnClickListener {
            safeNavigate(OnboardingBillingFragment1Directions.actionBillingFlowOnbFragmentToTermsFragment())
        }

        val transition = Fade()

        val fade = Fade(Fade.IN)
    }

    private fun navigateNext() {
        // Step 2 leads to chooseYourGoalFragment; step 1 and every other value lead to
        // hasToBeFragment, with no arguments or navigation options.
        val nextDestinationId = when (OnboardingRepositoryImpl.getStep()) {
            1L -> R.id.hasToBeFragment
            2L -> R.id.chooseYourGoalFragment
            else -> R.id.hasToBeFragment
        }
        findNavController().navigate(
            nextDestinationId,
            null,
            null
        )
    }
}
