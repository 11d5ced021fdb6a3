/*
 * Shows a paywall with two plan cards, a continue button, legal links and a restore action, and
 * starts purchases through the activity-scoped BillingViewModel. onAttach pulls dependencies from
 * a Hilt entry point before any view exists. onViewCreated then sets the placement, wires the
 * click handlers, loads the paywall for that placement in a coroutine, styles the offer text and
 * starts the special-offer countdown. updatePlanSelection stores the product id that every
 * purchase handler reads later, and onDestroy reports the loaded paywall as closed.
 */
package com.nortalio.chat.presentation.ui.fragments.billing.paywall_offer_1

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
import dagger.hilt.android.EntryPointAccessors
import databinding.FragmentBillingOffer1Binding
import di.BillingEntryPoint
import dialogs.LoadingDialog
import extensions.visible
import helpers.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import logging.logError
import models.BillingProduct

/**
 * The binding is inflated by BaseBillingFragment through FragmentBillingOffer1Binding::inflate,
 * which is why binding is used here without being inflated.
 */
class BillingFragmentOffer1 :
    BaseBillingFragment<FragmentBillingOffer1Binding>(FragmentBillingOffer1Binding::inflate) {

    lateinit var paywallArgs: PaywallArgs
    lateinit var analytics: analytics.EventLogger

    /**
     * The plan-card handlers report this to Apphud as closed, but only when it is non-null.
     */
    var paywall: ApphudPaywall? = null
    /**
     * Product id that both plan cards and the continue button pass to getProduct;
     * updatePlanSelection sets it.
     */
    var selectedProductId: String = ""
    /**
     * Lazy, so the accessor is built on first use in onAttach from the application context and
     * reused afterwards.
     */
    val entryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext().applicationContext, BillingEntryPoint::class.java)
    }
    /**
     * Scoped to the activity rather than this fragment, so pauseSecondaryPaywallNewFlow and the
     * purchase history outlive this screen and are shared with other fragments of that activity.
     */
    val viewModel: BillingViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    val navArgs by navArgs<BillingArgs>()

    /**
     * The helper, analytics and args are assigned before super.onAttach, so they are already set
     * when the base attach runs.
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
        // Any exception from dismissing the shared loading dialog is logged, so teardown still
        // finishes.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logError(e, "LoadingDialog")
        }
    }

    override fun onPause() {
        super.onPause()
        // The back-press handler is active only between onResume and onPause, so it never
        // intercepts back while this screen is paused.
        backPressHandler().setEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        backPressHandler().setEnabled(true)

        // A pending entry in the shared history opens a dialog with an empty callback; failures to
        // show it are only printed.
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
            // The flag is set before popping, so it stays set in the shared view model for the
            // screen shown next.
            viewModel.pauseSecondaryPaywallNewFlow = true
            findNavController().popBackStack()
        }

        // Tapping a card buys the last product stored by updatePlanSelection, after reporting
        // paywall closed if it is set.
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
        // placementId is copied first so the coroutine loads the placement set above;
        // lifecycleScope ties the load to the fragment, not to its view.
        val placement = placementId
        lifecycleScope.launch { loadPaywall(placement) }

        // The gradient box is as wide as three underscores in this paint and as tall as the text
        // size; with null positions the colours are evenly spaced, and CLAMP extends the edge
        // colours past the box.
        val paint = binding.txtHotOfferFrom.paint
        val width = paint.measureText("___")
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
        // One shader instance is shared by both text views.
        binding.txtDiscount.paint.shader = textShader
        binding.tvHotOfferTitle.text = getString(R.string.label_special_hot_price)

        val popularLabel = binding.viewYearly.tvPopular
        popularLabel.visible()

        // The offer timer counts from the first time this screen was opened
        val timerInText = AppPreferences.getString("FIRST_OPEN_SPECIAL_OFFER_TIME")
        // The start time is written only when the key is absent, so later openings keep the first
        // timestamp; BillingFragmentOffer2 reads and writes the same key.
        if (timerInText == null) {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
            val time = dateFormat.format(Date())
            AppPreferences.putString("FIRST_OPEN_SPECIAL_OFFER_TIME", time)
        }
        // Read again after the possible write, so the timer always gets the stored day.month.year
        // hour:minute:second string in the device locale.
        AppPreferences.getString("FIRST_OPEN_SPECIAL_OFFER_TIME")?.let {
            collectFlow(viewModel.startTimerSpecialOffer(it)) {
            }
        }
    }

    /**
     * A plan of 2 selects the layStart card and 1 selects viewYearly; any other value clears both.
     * A null product stores the text "null", because calling toString on a null String? returns
     * "null".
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
