/*
 * Shows the spicy-message onboarding screen. It sets the progress step from remote config and, for
 * onboarding type 2, hides the numeric label and swaps the image. Send, skip and the
 * ForegroundChecker callback all fire the same action to generateAiFragment, while close pops the
 * back stack. Unlike the roleplay screens, injection here runs before super.onAttach.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage

import com.nortalio.chat.App
import androidx.navigation.fragment.findNavController
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentSpicyMessageBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener
import app.ui.touch.ScrollTouchListener as TouchInterceptor
import androidx.lifecycle.lifecycleScope

class SpicyMessageFragment : BaseFragment<FragmentSpicyMessageBinding>(
    FragmentSpicyMessageBinding::inflate
) {

    private val helper: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        // Unlike the other onboarding fragments, the component is resolved and injects before
        // super.onAttach.
        helper.injectSpicyMessage(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            ForegroundChecker.register(this@SpicyMessageFragment)
            ForegroundChecker.observe(this@SpicyMessageFragment) { findNavController().navigate(R.id.action_spicyMessageFragment_to_generateAiFragment) }

            // Onboarding step of this screen depends on the onboarding type and the extra screens
            progressBar.progress = if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                val isUseExtraOnboardingScreens = RemoteConfigDefaults.isShowExtraOnboardingScreens()
                if (isUseExtraOnboardingScreens) 16 else 14
            } else {
                10
            }
            val max = UserNameFragment.MAX_PROGRESS
            progressBar.max = max

            // For a type other than 2 this reads like "10/" followed by MAX_PROGRESS, using the
            // progress value as the bar holds it after clamping.
            progressText.text = "${progressBar.progress}/$max"

            scrollView.setOnTouchListener(TouchInterceptor())

            // Type 2 hides only the numeric label and keeps the bar, and it uses a separate image.
            if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                progressText.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_onboarding_spicy_new)
            }

            // Send and skip are not told apart: both fire the same action with no arguments.
            sendButton.setSafeOnClickListener(lifecycleScope) { findNavController().navigate(R.id.action_spicyMessageFragment_to_generateAiFragment) }
            skipButton.setSafeOnClickListener(lifecycleScope) { findNavController().navigate(R.id.action_spicyMessageFragment_to_generateAiFragment) }
            closeButton.setSafeOnClickListener(lifecycleScope) { findNavController().popBackStack() }
        }
    }
}
