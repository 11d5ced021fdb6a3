/*
 * Shows an onboarding screen that hides the bottom navigation, sets the progress bar to this
 * screen's step, and goes to recommend_ai_chat from either the confirm or the send button. Closing
 * the screen, or the callback given to ForegroundChecker, pops it off the back stack.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay

import com.nortalio.chat.App
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.base.BaseFragment
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.databinding.FragmentLikeRoleplayBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import com.nortalio.chat.R
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener
import app.ui.touch.ScrollTouchListener as TouchInterceptor
import androidx.lifecycle.lifecycleScope

class LikeRolePlayFragment : BaseFragment<FragmentLikeRoleplayBinding>(
    FragmentLikeRoleplayBinding::inflate
) {

    /**
     * Resolved lazily because requireActivity() throws until the fragment is attached, and
     * onAttach is its first caller.
     */
    private val helper: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so the activity is reachable when the lazy helper is first
        // read.
        helper.injectLikeRolePlay(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            ForegroundChecker.register(this@LikeRolePlayFragment)
            ForegroundChecker.observe(this@LikeRolePlayFragment) { findNavController().popBackStack() }

            closeButton.setSafeOnClickListener(lifecycleScope) { findNavController().popBackStack() }

            // Onboarding step of this screen, shifted when the extra screens are shown
            with(progressBar) {
                // Example: with extra screens shown the bar reads 14 of MAX_PROGRESS, otherwise
                // 12. The flag is read again on every view creation.
                progress = if (RemoteConfigDefaults.isShowExtraOnboardingScreens()) {
                    14
                } else {
                    12
                }
                // Progress is set while max is still the ProgressBar default of 100. If
                // MAX_PROGRESS were below the step, setMax would clamp the progress down to it.
                max = UserNameFragment.MAX_PROGRESS
            }

            scrollView.setOnTouchListener(TouchInterceptor())

            // Confirm and send lead to the same destination, so either one ends this step.
            confirmButton.setSafeOnClickListener(lifecycleScope) { findNavController().navigate(R.id.recommend_ai_chat) }
            sendButton.setSafeOnClickListener(lifecycleScope) { findNavController().navigate(R.id.recommend_ai_chat) }
        }
    }
}
