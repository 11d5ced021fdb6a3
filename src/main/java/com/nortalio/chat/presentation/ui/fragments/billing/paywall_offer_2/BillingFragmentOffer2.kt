/*
 * Runs a two-plan paywall that starts purchases through a BillingViewModel shared across the
 * activity. onAttach takes the billing helper, analytics and paywall args from a Hilt entry point.
 * onViewCreated sets the placement, attaches click handlers, loads the paywall in a coroutine,
 * fetches a localized header image, colours the offer label and starts the special-offer
 * countdown. updatePlanSelection writes the product id that the purchase handlers read, and
 * onDestroy reports the loaded paywall as closed and dismisses the loading dialog.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.paywall_offer_2

import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import billing.BaseBillingFragment
import billing.BillingArgs
import billing.BillingViewModel
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.AppPreferences
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.bumptech.glide.Glide
import dagger.hilt.android.EntryPointAccessors
import databinding.FragmentBillingOffer2Binding
import di.BillingEntryPoint
import dialogs.LoadingDialog
import extensions.visible
import helpers.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import locale.LocaleHelper
import logging.logError
import models.BillingProduct

/**
 * BaseBillingFragment inflates the view through FragmentBillingOffer2Binding::inflate and exposes
 * it as binding.
 */
class BillingFragmentOffer2 :
    BaseBillingFragment<FragmentBillingOffer2Binding>(FragmentBillingOffer2Binding::inflate) {

    lateinit var paywallArgs: PaywallArgs
    lateinit var analytics: analytics.EventLogger

    /**
     * When this is non-null, the plan-card handlers report it to Apphud as closed.
     */
    var paywall: ApphudPaywall? = null
    /**
     * Read by both plan cards and the continue button when they request a product; written only by
     * updatePlanSelection.
     */
    var selectedProductId: String = ""
    /**
     * Built on first access from the application context and cached for the rest of the fragment's
     * life.
     */
    val entryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext().applicationContext, BillingEntryPoint::class.java)
    }
    /**
     * Owned by the activity, so purchase history and the pauseSecondaryPaywallNewFlow flag are
     * shared with the other fragments hosted there.
     */
    val viewModel: BillingViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    val navArgs by navArgs<BillingArgs>()

    /**
     * Dependencies are assigned before super.onAttach, so the base class sees billingHelper
     * already set.
     */
    override fun onAttach(context: Context) {
        val dependencies = entryPoint
        billingHelper = dependencies.billingHelper()
        analytics = dependencies.analytics()
        paywallArgs = dependencies.paywallArgs()
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadedPaywall?.let {
            Apphud.paywallClosed(it)
        }
        // Exceptions from dismissing the loading dialog are logged instead of propagating out of
        // onDestroy.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logError(e, "LoadingDialog")
        }
    }

    override fun onPause() {
        super.onPause()
        backPressHandler().setEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, this keeps the back-press handler enabled only while the screen is
        // resumed.
        backPressHandler().setEnabled(true)

        // If the shared history holds a pending purchase, a dialog with an empty callback is
        // shown; any exception is only printed.
        if (viewModel.history.hasPending()) {
            try {
                DialogHelper.show(this) { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPlacement(navArgs.placement)

        setupCommonViews()

        binding.btnClose.setOnClickListener {
            // The shared flag is set before popping, so the next screen sees it.
            viewModel.pauseSecondaryPaywallNewFlow = true
            findNavController().popBackStack()
        }

        // Purchases selectedProductId, the last plan chosen through updatePlanSelection, after
        // reporting paywall closed if it is set.
        binding.layStart.layContainer.setOnClickListener {
            paywall?.let {
                Apphud.paywallClosed(it)
            }
            collectFlow(viewModel.getProduct(requireActivity(), selectedProductId)) {
                viewModel.pauseSecondaryPaywallNewFlow = true
            }
        }
        binding.viewYearly.layContainer.setOnClickListener {
            paywall?.let {
                Apphud.paywallClosed(it)
            }
            collectFlow(viewModel.getProduct(requireActivity(), selectedProductId)) {
                viewModel.pauseSecondaryPaywallNewFlow = true
            }
        }
        binding.txtTos.setOnClickListener {
            try {
                val url = resources.getString(R.string.link_terms_of_use)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.txtPolicy.setOnClickListener {
            try {
                val url = resources.getString(R.string.link_privacy_policy)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.txtRestorePurchases.setOnClickListener {
            Apphud.restorePurchases { _, _, _ -> }
        }
        binding.btnContinue.setOnClickListener {
            collectFlow(viewModel.getProduct(requireActivity(), selectedProductId)) {
                viewModel.pauseSecondaryPaywallNewFlow = true
            }
        }
        // The placement is captured before launching, so loadPaywall gets the value just set; the
        // coroutine runs in the fragment's lifecycleScope.
        val placement = placementId
        lifecycleScope.launch { loadPaywall(placement) }

        // The file name embeds the current language and imageScale() truncated by toInt, so a
        // scale of 1.5 requests suffix 1; on failure the bundled paywall_offer_2 drawable is
        // shown.
        Glide
            .with(requireContext())
            .load("https://cdn.example/app_ai_android_all/${LocaleHelper.currentLanguage()}/for_paywalls/paywall_6.${imageScale().toInt()}.png")
            .error(R.drawable.paywall_offer_2)
            .into(binding.imgHeader)

        // The gradient covers the width of four underscores and the text height, with evenly
        // spaced colours because positions are null; CLAMP keeps the edge colours beyond that box.
        val paint = binding.txtHotOfferFrom.paint
        val width = paint.measureText("____")
        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            binding.txtHotOfferFrom.textSize,
            resources.getIntArray(R.array.discount_off_gradient_gold),
            null,
            Shader.TileMode.CLAMP
        )
        binding.txtHotOfferFrom.paint.shader = textShader

        val popularLabel = binding.viewYearly.tvPopular
        popularLabel.visible()

        // The offer timer counts from the first time this screen was opened
        val timerInText = AppPreferences.getString("FIRST_OPEN_SPECIAL_OFFER_TIME")
        // The first-open time is stored only if the key is missing, so it keeps the earliest
        // opening; BillingFragmentOffer1 shares this key.
        if (timerInText == null) {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
            val time = dateFormat.format(Date())
            AppPreferences.putString("FIRST_OPEN_SPECIAL_OFFER_TIME", time)
        }
        // Read back after the possible write, so the timer always starts from the stored timestamp
        // string.
        AppPreferences.getString("FIRST_OPEN_SPECIAL_OFFER_TIME")?.let {
            collectFlow(viewModel.startTimerSpecialOffer(it)) {
            }
        }
    }

    /**
     * A plan of 2 marks the layStart card, 1 marks viewYearly, and any other number unmarks both.
     * A null product leaves selectedProductId as the text "null".
     */
    fun updatePlanSelection(product: BillingProduct?, plan: Int) {
        selectedProductId = product?.productId.toString()
        with(binding) {
            layStart.chbChecked.isChecked = plan == 2
            viewYearly.chbChecked.isChecked = plan == 1

            layStart.cardView.isSelected = plan == 2
            viewYearly.cardView.isSelected = plan == 1

            layStart.txtDescription.isSelected = plan == 2
            viewYearly.txtDescription.isSelected = plan == 1

            layStart.txtPro.isSelected = plan == 2
            viewYearly.txtPro.isSelected = plan == 1
        }
    }

}
