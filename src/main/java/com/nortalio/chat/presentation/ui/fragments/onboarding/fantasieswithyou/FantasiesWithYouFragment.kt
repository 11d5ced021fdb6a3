/*
 * Runs an onboarding step that hides the main activity's bottom navigation, fills a progress bar
 * from a remote config flag and moves on through an ActionSwitch built with this fragment and 5.
 * Injection runs in onAttach, before onViewCreated wires the views. Back, and the
 * ForegroundChecker listener, pop the back stack. Skip and next do exactly the same thing.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.fantasieswithyou

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.App
import app.ui.base.BaseFragment
import com.nortalio.chat.databinding.FragmentFantasiesWithYouBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults as RemoteConfigReader
import app.ui.touch.ScrollTouchListener as NoOpTouchListener
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener
import app.ui.callbacks.ActionSwitch

class FantasiesWithYouFragment : BaseFragment<FragmentFantasiesWithYouBinding>(
    FragmentFantasiesWithYouBinding::inflate
) {
    /**
     * Lazy because requireActivity only works once the fragment is attached; onAttach makes the
     * first access.
     */
    private val injector by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.injectFantasiesWithYou(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            // The fragment is registered before its listener is added; when the listener is
            // invoked, it pops this screen off the back stack.
            ForegroundChecker.register(this@FantasiesWithYouFragment)
            ForegroundChecker.addListener(this@FantasiesWithYouFragment) {
                findNavController().popBackStack()
            }

            backButton.setSafeOnClickListener(lifecycleScope) {
                findNavController().popBackStack()
            }

            with(progressBar) {
                // With extra onboarding screens enabled the bar shows 11 steps of MAX_PROGRESS,
                // otherwise 9.
                progress = if (RemoteConfigReader.isShowExtraOnboardingScreens()) 11 else 9
                max = UserNameFragment.MAX_PROGRESS
            }

            scrollView.setOnTouchListener(NoOpTouchListener())

            // Skip and next both show the bottom navigation again before invoking the
            // ActionSwitch, so the next screen does not start with it hidden.
            skipButton.setSafeOnClickListener(lifecycleScope) {
                (activity as? MainActivity)?.setBottomNavVisible(true)
                ActionSwitch(this@FantasiesWithYouFragment, 5)()
            }

            nextButton.setSafeOnClickListener(lifecycleScope) {
                (activity as? MainActivity)?.setBottomNavVisible(true)
                ActionSwitch(this@FantasiesWithYouFragment, 5)()
            }
        }
    }

}
