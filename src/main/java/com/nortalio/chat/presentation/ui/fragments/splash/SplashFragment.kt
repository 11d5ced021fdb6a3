/*
 * Runs the splash screen: each resume launches the splash coroutine, colours the status bar, sets
 * up the window, and then either waits for privacy consent or hides the consent UI and moves on to
 * the internet check. Consent counts as given when either the stored ACCEPT_PRIVACY_POLICY flag or
 * ConsentStore says so. The internet check starts a second coroutine when a connection exists;
 * otherwise it registers a single observer on the activity's network monitor. Analytics events
 * mark the screen view and the opening of the start paywall.
 */
package com.nortalio.chat.presentation.ui.fragments.splash

import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.data.repositoriesimpl.ConsentStore
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.utils.PaywallArgs
import app.notifications.Prefs as Preferences
import databinding.FragmentSplashBinding
import device.DeviceUtils
import di.FragmentDependencies
import kotlinx.coroutines.launch
import listeners.AcceptClickListener
import navigation.PaywallNavigator
import splash.CheckInternet
import splash.SplashFlow
import splash.SplashLayout
import splash.SplashSupplier
import statusbar.StatusBarHelper

class SplashFragment : BaseFragment(SplashLayout) {

    var hasStarted = false
    var hasNavigated = false
    var hasRequested = false
    val dependencies: Lazy<FragmentDependencies> = lazy(SplashSupplier(this, 0))

    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that activity
     * and outlives this fragment.
     */
    val viewModel: SplashViewModel by activityViewModels(factoryProducer = SplashSupplier(this, 4))

    lateinit var prefs: PaywallArgs

    /**
     * Logs sub_start with item 1 before opening the paywall with the start source.
     */
    fun openStartPaywall() {
        val bundle = Bundle()
        bundle.putInt("item", 1)
        EventLogger.getInstance().logEvent(bundle, "sub_start")
        PaywallNavigator.openPaywall(this, "start", subscriptionArgs())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dependencies.value.run {
            viewModelFactory = viewModelFactory()
            billingManager = billingManager()
            prefs = paywallArgs()
        }
    }

    override fun onResume() {
        super.onResume()
        // Launched in the fragment's lifecycleScope on every resume, so coming back to the screen
        // starts another run; each run is cancelled when the fragment is destroyed.
        lifecycleScope.launch(block = SplashFlow(this, null))
        StatusBarHelper.setColor(
            requireActivity(),
            ContextCompat.getColor(requireContext(), R.color.splash_background_color),
            true
        )
        DeviceUtils.setupWindow(this)
        binding<FragmentSplashBinding>().run {
            val privacyPolicyAccepted = Preferences.sharedPreferences.getBoolean("ACCEPT_PRIVACY_POLICY", false)
            // Wait for the user to accept the privacy policy before continuing
            if (!privacyPolicyAccepted && !ConsentStore.isPrivacyAccepted()) {
                circularLottie.playAnimation()
                acceptButton.setOnClickListener(AcceptClickListener(11, this, this@SplashFragment))
            } else {
                circularLottie.playAnimation()

                // Consent is already given here: the button is disabled as well as hidden so it
                // cannot fire, and the progress animation and subtitle are shown instead.
                acceptButton.run {
                    isEnabled = false
                    visibility = View.GONE
                }

                acceptTextView.visibility = View.GONE

                listContainer.visibility = View.GONE
                circularLottie.visibility = View.VISIBLE
                subtitleTextView.visibility = View.VISIBLE
                checkInternetAndStart()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomBarVisible(false)
        val destination = findNavController().currentDestination!!
        val eventName = "all_" + destination.label
        val bundle = Bundle()
        bundle.putInt("item", 1)
        EventLogger.getInstance().logEvent(bundle, eventName)
        // Keeps the display awake while the animation view is shown.
        binding<FragmentSplashBinding>().circularLottie.keepScreenOn = true
    }

    fun checkInternetAndStart() {
        // With a connection the check runs as a coroutine; without one, old observers on the
        // network monitor are removed first so repeated calls from onResume leave a single
        // observer, tied to the view lifecycle.
        when {
            DeviceUtils.isInternetAvailable(requireContext()) -> {
                lifecycleScope.launch(block = CheckInternet(this, null))
            }
            else -> {
                (activity as MainActivity).networkMonitor.removeObservers(viewLifecycleOwner)
                (activity as MainActivity).networkMonitor.observe(
                    viewLifecycleOwner, SplashSupplier<Unit>(this, 1)
                )
            }
        }
    }
}
