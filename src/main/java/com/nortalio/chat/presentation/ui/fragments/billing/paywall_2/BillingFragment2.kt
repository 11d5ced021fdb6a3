/*
 * Shows a paywall with a monthly and a yearly plan over a remote image whose placeholder depends
 * on the user's stored preference. onAttach takes the paywall data, pays and analytics from the
 * Hilt entry point before the base class attaches. onViewCreated reports the open with the
 * navigation source, observes billing, binds taps to plan selection, closing or refund, and starts
 * the counter. selectPlan records the product id and mirrors the choice in radio buttons,
 * backgrounds and the square decorations of each card.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.paywall_2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import billing.BaseBillingFragment
import billing.BillingFragmentArgs
import billing.BillingViewModel
import com.nortalio.chat.R
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.nortalio.chat.presentation.utils.Preferences
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.bumptech.glide.Glide
import dagger.hilt.android.EntryPointAccessors
import databinding.BillingPaywall2Binding
import di.BillingEntryPoint
import dialogs.LoadingDialog
import extensions.runDelayed
import kotlinx.coroutines.launch
import logging.logError
import products.Offering
import remoteconfig.FirebaseRemoteConfigHelper

class BillingFragment2 : BaseBillingFragment<BillingPaywall2Binding>(BillingPaywall2Binding::inflate) {

    var selectedPlanId: String = ""
    var paywallData: PaywallArgs? = null
    private val paywallConfig: BillingEntryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), BillingEntryPoint::class.java)
    }
    /**
     * Only assigned in onAttach; any earlier read throws because the property is lateinit.
     */
    lateinit var analytics: PaywallArgs
    private val viewModel: BillingViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })
    private val navArgs: BillingFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        paywallConfig.apply {
            paywallData = getPaywall()
            pays = getPays()
            analytics = getAnalytics()
        }
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The close event goes to Apphud only if the base class has a paywall identifier.
        paywallIdent?.let(Apphud::paywallClosed)
        try {
            // Dismiss errors are logged under the LoadingDialog tag instead of propagating.
            LoadingDialog.dialog.dismiss()
        } catch (ex: Exception) {
            ex.logError("LoadingDialog")
        }
    }

    override fun onPause() {
        super.onPause()
        // The analytics open flag is true only between onResume and onPause.
        analyticAmplitude.setPaywallOpen(false)
    }

    override fun onResume() {
        super.onResume()
        analyticAmplitude.setPaywallOpen(true)

        // A true appToBackground result schedules a fresh MainActivity start through runDelayed.
        if (viewModel.appState.appToBackground()) {
            try {
                runDelayed {
                    val intent = Intent(context, MainActivity::class.java)
                    startActivity(intent)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPaywallOpen(navArgs.source)
        observeBilling()

        with(binding as BillingPaywall2Binding) {
            viewMonthly.clickArea.setOnClickListener { selectPlan(monthlyPlanInfo, 2) }
            viewYearly.clickArea.setOnClickListener { selectPlan(yearlyPlanInfo, 1) }
            paywallMonthlyOffer.setOnClickListener { selectPlan(monthlyPlanInfo, 2) }

            ivPaywallPricingClose.setOnClickListener { finish() }
            ivPaywallPricingCloseShadow.setOnClickListener { finish() }
            // The timer text and vClick both trigger refund, while both close icons call finish.
            tvPaywallTimer.setOnClickListener { refund() }
            vClick.setOnClickListener { refund() }
        }

        val key = paywallKey
        // lifecycleScope is the fragment's, so the counter keeps running across view recreation
        // and stops on fragment destruction.
        lifecycleScope.launch { startCounter(key) }

        // Any userLike value outside the three known types falls back to the girl artwork.
        val placeholderDrawable = when (Preferences.userSettings.user.userLike) {
            UserLikeEnum.BOYS.type -> R.drawable.paywall_man_3_2
            UserLikeEnum.GIRLS.type -> R.drawable.paywall_girl_3_2
            UserLikeEnum.ALL.type -> R.drawable.paywall_all_3_2
            else -> R.drawable.paywall_girl_3_2
        }
        // The placeholder shows while the image loads. The file suffix is imageScale cut to an
        // Int, so 3.0 gives 3.
        Glide.with(requireContext())
            .load("https://cdn.example/app_ai_android_all/" + FirebaseRemoteConfigHelper.getAppAIServerId() + "/for_paywalls/paywall_3." + imageScale().toInt() + ".png")
            .placeholder(placeholderDrawable)
            .into((binding as BillingPaywall2Binding).contentPaywall2)
    }

    // Position 2 marks the monthly plan, position 1 the yearly plan.
    fun selectPlan(offer: Offering?, position: Int) {
        // When offer is null, the text "null" is stored.
        selectedPlanId = offer?.productIdentifier.toString()

        with(binding as BillingPaywall2Binding) {
            // With position 1, yearly becomes checked and selected and monthly is cleared. A
            // position that is neither 1 nor 2 clears both.
            viewYearly.optionRadioButton.isChecked = position == 1
            viewMonthly.optionRadioButton.isChecked = position == 2

            viewYearly.background.isSelected = position == 1
            viewMonthly.background.isSelected = position == 2

            // Both squares of a card share the card's selected state.
            viewYearly.bottomSquareTop.isSelected = position == 1
            viewYearly.bottomSquareBottom.isSelected = position == 1

            viewMonthly.bottomSquareTop.isSelected = position == 2
            viewMonthly.bottomSquareBottom.isSelected = position == 2
        }
    }
}
