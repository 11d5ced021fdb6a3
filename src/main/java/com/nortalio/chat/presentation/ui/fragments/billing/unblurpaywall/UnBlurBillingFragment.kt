/*
 * Shows a one-product subscription paywall over a blurred background picture and wires its buttons
 * to the purchase, close, FAQ and legal-document actions of BaseBillingFragment. onAttach pulls
 * blur, overlay and the presenter from PaywallDependencies. onCreate names the paywall for
 * BillingViewModel, picks the placeholder images from the user's stored preference and prepares
 * the Glide request. onViewCreated loads that request, starts the paywall from the navigation
 * arguments, loads the Apphud paywall and fills the price from selectedProduct. onStart fades the
 * texts in, and onDestroy reports the paywall hidden or closed and restores the status bar.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.unblurpaywall

import analytics.EventLogger
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import billing.BaseBillingFragment
import billing.BillingFragmentArgs
import billing.BillingViewModel
import analytics.createParams
import com.nortalio.chat.R
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.priceCurrencyCode
import com.apphud.sdk.managers.subscriptionPeriod
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import databinding.FragmentUnBlurBillingBinding
import di.PaywallDependencies
import dialogs.LoadingDialog
import extensions.currencySymbol
import extensions.onPaywallHidden
import extensions.onPaywallShown
import helpers.contentFolder
import helpers.subscriptionPeriodText
import java.math.BigDecimal
import java.math.RoundingMode
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import statusbar.setStatusBarColor
import storage.UserStorage
import util.formatAmount
import util.logException

class UnBlurBillingFragment :
    BaseBillingFragment<FragmentUnBlurBillingBinding>(FragmentUnBlurBillingBinding::inflate) {

    companion object {
        const val defaultFlag = 0
    }

    lateinit var paywallPresenter: PaywallArgs
    lateinit var paywallImage: RequestBuilder<Drawable>
    lateinit var multiTransformation: MultiTransformation<Bitmap>
    var paywall: ApphudPaywall? = null

    /**
     * Built on first read, which happens in onAttach, so requireContext has a context to return by
     * then.
     */
    val lazyPaywallValues: Lazy<PaywallDependencies> =
        lazy { PaywallDependencies.from(requireContext()) }

    val uBillingViewModel: BillingViewModel by viewModels { defaultViewModelProviderFactory }

    var placeholderResId = R.drawable.new_blur_paywall_all_blurred

    val argsProvider: NavArgsLazy<BillingFragmentArgs> = navArgs()

    override fun onAttach(context: Context) {
        val lazyPaywallValues = lazyPaywallValues.value
        // blur and overlay are filled before super.onAttach runs.
        blur = lazyPaywallValues.blur()
        overlay = lazyPaywallValues.overlay()
        paywallPresenter = lazyPaywallValues.paywallPresenter()
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        uBillingViewModel.setPaywallName("unblur_paywall")

        // Glide CenterCrop followed by a blur of radius 100.
        multiTransformation = MultiTransformation(CenterCrop(), BlurTransformation(100))
        val requestOptions = RequestOptions().transform(multiTransformation)

        super.onCreate(bundle)

        // The error image for the background, chosen by the stored userLike. For example, BOYS
        // gives new_blur_paywall_man, and any unmatched value gives the "all" variant.
        val placeholderId = when (UserStorage.currentUser().userLike) {
            UserLikeEnum.BOYS.type -> R.drawable.new_blur_paywall_man
            UserLikeEnum.GIRLS.type -> R.drawable.new_blur_paywall_woman
            else -> R.drawable.new_blur_paywall_all
        }

        // Same choice as above, but of the already blurred images that are set on the start view
        // in onViewCreated.
        placeholderResId = when (UserStorage.currentUser().userLike) {
            UserLikeEnum.BOYS.type -> R.drawable.new_blur_paywall_men_blurred
            UserLikeEnum.GIRLS.type -> R.drawable.new_blur_paywall_woman_blurred
            else -> R.drawable.new_blur_paywall_all_blurred
        }

        // Only builds the request. Nothing is fetched until into() in onViewCreated. The path
        // takes contentFolder() and the integer part of imageScale(), and falls back to
        // placeholderId on error.
        paywallImage = Glide.with(requireContext())
            .load(
                "https://assets.example/new_amor/" + contentFolder() + "/for_paywalls/new_paywall_1." +
                        imageScale().toInt() + ".png"
            )
            .error(placeholderId)
    }

    override fun onDestroy() {
        super.onDestroy()
        onPaywallHidden(this)
        // Apphud is told only when shownPaywall is set.
        shownPaywall?.let { Apphud.paywallClosed(it) }

        try {
            // Any exception from dismissing the shared dialog is logged instead of thrown.
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logException(e, "LoadingDialog")
        }

        // Reverses the status bar change made in onViewCreated, using newMainBackgroundColor with
        // true in place of mainBackgroundColor with false.
        setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(
                requireContext(),
                R.color.newMainBackgroundColor
            ),
            true
        )
    }

    override fun onStart() {
        super.onStart()

        val blurTransform = androidx.transition.Fade().apply {
            duration = 1000
            addTarget(_binding.titleTextView)
            addTarget(_binding.subtitleTextView)
            addTarget(_binding.priceTextView)
        }

        // The transition must begin before the visibility changes below, so the views fade in over
        // 1000 ms instead of appearing at once.
        TransitionManager.beginDelayedTransition(_binding.rootCL, blurTransform)

        _binding.apply {
            titleTextView.isVisible = true
            subtitleTextView.isVisible = true
            priceTextView.isVisible = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val destination = findNavController().currentDestination!!
        // For example, a destination label "unblur" logs the event "all_unblur".
        val eventName = "all_" + destination.label
        EventLogger.getInstance().logEvent(createParams("item", 1), eventName)

        onPaywallShown(this)

        paywallImage.into(_binding.backgroundIv)
        // The blurred placeholder covers the background and then fades out, revealing the image
        // loaded into backgroundIv.
        _binding.start.setImageResource(placeholderResId)

        val binding = _binding
        val fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        lifecycleScope.launch {
            binding.start.startAnimation(fadeOut)
        }

        // paywallId is read only after setupPaywall has run on the navigation argument.
        setupPaywall(argsProvider.value.paywall)

        val currentPaywallId = paywallId
        lifecycleScope.launch {
            // Assigns the shared paywall field that selectedProduct reads.
            paywall = uBillingViewModel.loadPaywall(currentPaywallId)
        }

        setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(
                requireContext(),
                R.color.mainBackgroundColor
            ),
            false
        )

        binding.continueBtn.setOnClickListener {
            startPurchase()
        }

        // The price block reads paywall at this point. If it is still null, selectedProduct
        // returns null, pricingPhase is null and the price text is left unchanged.
        val currency = currencySymbol(selectedProduct()?.productDetails?.priceCurrencyCode())
        // Price of the first pricing phase of the first subscription offer
        val pricingPhase = selectedProduct()?.productDetails?.subscriptionOfferDetails
            ?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
        if (pricingPhase != null) {
            // The price in micros is divided by 1,000,000, so 4990000 becomes 4.99. It is then
            // cut, not rounded, to two decimals before formatting.
            val price = formatAmount(
                BigDecimal((pricingPhase.priceAmountMicros.toDouble() / 1000000).toString()),
                2,
                RoundingMode.DOWN,
                ",",
                "."
            )
            // The string is filled with the currency symbol joined to the price and with the
            // period text of the same product.
            binding.priceTextView.text = getString(
                R.string.label_billing_blur_paywall_price,
                currency + price,
                subscriptionPeriodText(
                    requireContext(),
                    selectedProduct()?.productDetails?.subscriptionPeriod()
                )
            )
        }

        binding.paywallTv.setOnClickListener { closePaywall() }
        binding.faq.setOnClickListener { openFaq() }
        binding.paywallConfidentialDoc.setOnClickListener { openPrivacyPolicy() }
        binding.paywallTermsOfUseDoc.setOnClickListener { openTermsOfUse() }
    }

    fun selectedProduct(): ApphudProduct? {
        // The flag comes from the selected paywall's JSON. A missing or non-string value counts as
        // "year".
        val selectedProductFlag = paywallsViewModel().selectedPaywall()
            ?.json?.get("period_for_one_product_paywall") as? String

        // "year" takes the last product, and any other flag takes the first. An empty or absent
        // product list gives null.
        return when (selectedProductFlag ?: "year") {
            "year" -> paywall?.products?.lastOrNull()
            else -> paywall?.products?.firstOrNull()
        }
    }
}
