/*
 * Shows the rubies screen: on attach it pulls the view-model factory, billing manager and paywall
 * arguments from a lazily built dependency set, and once the view exists it logs a screen event,
 * sets the title and hooks the back and buy buttons to click listeners.
 */
package com.nortalio.chat.presentation.ui.fragments.rubies

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import databinding.FragmentRubiesBinding
import di.FragmentDependencies
import rubies.RubiesClickListener
import rubies.RubiesLayout
import rubies.RubiesSupplier
import rubies.RubiesViewModel

class RubiesFragment : BaseFragment(RubiesLayout) {

    /**
     * Built only when value is first read, which happens in onAttach.
     */
    val dependencies: Lazy<FragmentDependencies> = lazy(RubiesSupplier(this, 0))

    private val viewModel: RubiesViewModel by viewModels(factoryProducer = RubiesSupplier(this, 1))

    lateinit var prefs: PaywallArgs

    override fun onAttach(context: Context) {
        // The fields are filled before super.onAttach runs, so they are already set when the base
        // attach step executes.
        dependencies.value.run {
            viewModelFactory = viewModelFactory()
            billingManager = billingManager()
            prefs = paywallArgs()

        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen view event named after the current destination
        val destination = findNavController().currentDestination!!
        // A label of "Rubies" gives "all_Rubies", a null label gives "all_null", and a missing
        // destination throws at the !! above.
        val eventName = "all_" + destination.label
        val bundle = Bundle()
        bundle.putInt("item", 1)
        EventLogger.getInstance().logEvent(bundle, eventName)
        binding<FragmentRubiesBinding>().run {
            titleTextView.text = getString(R.string.label_rubies)
            backButton.setOnClickListener(RubiesClickListener(this@RubiesFragment, 0))
            buyButton.setOnClickListener(RubiesClickListener(this@RubiesFragment, 1))
        }
    }

}
