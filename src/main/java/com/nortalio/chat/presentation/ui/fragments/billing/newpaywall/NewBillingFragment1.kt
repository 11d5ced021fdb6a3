/*
 * Runs a paywall variant on BaseBillingFragment with a two-plan layout. Attaching, pausing,
 * resuming and the Apphud close report work as in the single-button paywall. It also hides the
 * MainActivity bottom bar, shows the loading dialog right after starting the paywall load, and
 * sets a dark status bar that onDestroy switches back to the light main background. Both plan rows
 * and the continue button buy the current productId, which updatePlanSelection sets along with
 * which plan row looks selected.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.newpaywall

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.nortalio.chat.R
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.nortalio.chat.presentation.utils.UserDataHolder
import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import analytics.analyticsLogger
import databinding.NewBillingBinding
import billing.BaseBillingFragment
import billing.BillingNavArgs
import billing.BillingViewModel
import dialogs.LoadingDialog
import extensions.bundle
import loading.showLoadingDialog
import logging.reportError
import newbilling.NewBillingBindingFactory
import statusbar.setStatusBarColor

class NewBillingFragment1 : BaseBillingFragment<NewBillingBinding>(NewBillingBindingFactory.INFLATER) {

    /**
     * Computed once on first access, which is in onAttach.
     */
    private val paywallArgs by lazy { createPaywallArgs() }

    private val billingViewModel: BillingViewModel by viewModels { billingFactory() }
    private val navArgs: BillingNavArgs by navArgs()

    var paywallArgs2: PaywallArgs? = null
    var apphudPaywall: ApphudPaywall? = null
    var productId: String = ""

    /**
     * The paywall fields are set before super.onAttach so they exist when the base attach logic
     * runs.
     */
    override fun onAttach(context: Context) {
        val args = paywallArgs
        paywallName = args.paywallName
        paywallPlacement = args.paywallPlacement
        paywallArgs2 = args.paywallArgs
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingDialog.dialog.dismiss()

        // Reports the close only when a paywall was actually loaded.
        loadedPaywall?.let { Apphud.paywallClosed(it) }
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            reportError(e, "LoadingDialog")
        }
        // Undoes the dark status bar set in onViewCreated. The fragment is still attached in
        // onDestroy, so requireActivity does not throw here.
        setStatusBarColor(requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.newMainBackgroundColor),
            isLight = true
        )
    }

    override fun onPause() {
        super.onPause()
        loader.setActive(false)
    }

    override fun onResume() {
        super.onResume()
        loader.setActive(true)
        // Re-shows the loading dialog if loading is still in progress; the dialog's callback
        // closes the screen by popping the back stack.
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
        // The !! throws when there is no current destination; the label becomes part of the event
        // name, e.g. "all_<label>".
        val currentDestination = findNavController().currentDestination!!
        analyticsLogger.logEvent(
            eventName = "all_${currentDestination.label}",
            args = "item".bundle(1)
        )
        (requireActivity() as MainActivity).setBottomBarVisible(false)
        // Must come before setupPaywall so the setup uses the product id from the navigation
        // arguments.
        applyPaywallId(navArgs.productId)

        setupPaywall()

        viewBinding.btnSub.setOnClickListener {
        }

        viewBinding.secondPlan.container.setOnClickListener {
            // Tapping a row does not change productId; both rows and the continue button buy
            // whatever updatePlanSelection stored last, or "" before it runs.
            purchaseProduct(productId, paywallSource)
        }

        viewBinding.firstPlan.container.setOnClickListener {
            purchaseProduct(productId, paywallSource)
        }

        viewBinding.continueButton.setOnClickListener {
            purchaseProduct(productId, paywallSource)
        }

        // These buy fixed product ids and ignore the selected plan.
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

        // Captured before launch, so loadPaywall uses the source as it was at view creation.
        val source = paywallSource
        lifecycleScope.launch {
            loadPaywall(source)
        }
        // Shown right after the load coroutine is launched, so the dialog covers the screen while
        // the paywall data loads.
        LoadingDialog.show(requireContext())
        viewBinding.btnSub.visibility = View.GONE
        // A dark background with isLight = false; onDestroy switches back to the light color.
        setStatusBarColor(requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.mainBackgroundColor),
            isLight = false
        )
        val userLike = UserDataHolder.getUser().userLike
        val placeholderId = when (userLike) {
            UserLikeEnum.BOYS.type, UserLikeEnum.GIRLS.type -> R.drawable.new_paywall_woman
            UserLikeEnum.ALL.type -> R.drawable.new_paywall_woman
            else -> R.drawable.new_paywall_woman
        }

        // Loads a bundled drawable through Glide, so userLike does not change the image shown.
        Glide.with(requireContext())
            .load(R.drawable.new_paywall_woman)
            .into(viewBinding.paywallImage)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * planInt 1 selects the first row and 2 the second; any other value clears both. Example: 2
     * checks secondPlan's radio and marks its title, price and badge selected, and clears all four
     * on firstPlan. Null details store the string "null" as productId.
     */
    fun updatePlanSelection(paywallDetails: ProductDetails?, planInt: Int) {
        productId = paywallDetails?.productId.toString()
        viewBinding.secondPlan.radioButton.isChecked = planInt == 2
        viewBinding.firstPlan.radioButton.isChecked = planInt == 1
        viewBinding.secondPlan.titleText.isSelected = planInt == 2
        viewBinding.firstPlan.titleText.isSelected = planInt == 1
        viewBinding.secondPlan.priceText.isSelected = planInt == 2
        viewBinding.firstPlan.priceText.isSelected = planInt == 1
        viewBinding.secondPlan.badgeText.isSelected = planInt == 2
        viewBinding.firstPlan.badgeText.isSelected = planInt == 1
    }

}
