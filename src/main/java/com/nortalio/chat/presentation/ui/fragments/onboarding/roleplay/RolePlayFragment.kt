/*
 * Lists roleplay options during onboarding and picks the next screen when the user sends. The
 * options go into the adapter once in onCreate. The adapter is attached to messageList in
 * onViewCreated and detached in onDestroyView, so its selection outlives a recreated view. The
 * progress step and the title follow the remote onboarding type and the extra-screens flag. On
 * send, the adapter's selectedPositions decide the outcome: none selected shows a toast, type 2
 * with rate-us shows the rating dialog before swipingFragment, and anything else goes to
 * action_roleplay_to_info.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay

import com.nortalio.chat.App
import lanvevik.LanveVikAdapter as OptionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.chat2.ReviewUiListener
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentRolePlayBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import javax.inject.Inject
import com.zipoapps.premiumhelper.PremiumHelper
import app.notifications.ForegroundChecker
import common.ViewModelFactory
import app.notifications.setSafeOnClickListener
import options.RolePlayOptions
import androidx.lifecycle.lifecycleScope
import onboarding.OnboardingViewModel as RolePlayViewModel

class RolePlayFragment : BaseFragment<FragmentRolePlayBinding>(
    FragmentRolePlayBinding::inflate
) {

    /**
     * Set by helper.injectRolePlay in onAttach. The viewModels delegate calls this factory on
     * first access, so reading viewModel earlier throws because the lateinit is uninitialized.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: RolePlayViewModel by viewModels<RolePlayViewModel> { viewModelFactory }
    /**
     * One adapter per fragment instance, living longer than any one view. Its selectedPositions
     * are what sendButton checks.
     */
    private val adapter = OptionsAdapter()

    private val helper: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything touches viewModel. It comes after super.onAttach so the lazy
        // helper can reach the activity.
        helper.injectRolePlay(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submitted once per fragment instance rather than per view, so a recreated view reuses
        // the list and its selection.
        adapter.submitList(RolePlayOptions.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            messageList.adapter = adapter

            ForegroundChecker.register(this@RolePlayFragment)
            ForegroundChecker.observe(this@RolePlayFragment) { findNavController().navigateUp() }

            // Onboarding step of this screen depends on the onboarding type and the extra screens
            progressBar.progress = when (RemoteConfigDefaults.getNewOnboardingType()) {
                // Example: type 2 with extra screens gives 15, type 2 without them gives 13, and
                // any other type gives 9.
                2L -> {
                    if (RemoteConfigDefaults.isShowExtraOnboardingScreens()) {
                        15
                    } else {
                        13
                    }
                }
                else -> 9
            }
            val max = UserNameFragment.MAX_PROGRESS
            progressBar.max = max

            if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                titleView.visibility = View.GONE
            }
            // Reads progressBar.progress back, so this shows the step just set unless the default
            // max clamped it. For type 2 the text is still set even though the title is hidden.
            titleView.text = "${progressBar.progress}/$max"

            closeButton.setSafeOnClickListener(lifecycleScope) { findNavController().navigateUp() }
            sendButton.setSafeOnClickListener(lifecycleScope) {
                // Nothing chosen: only a toast. Type 2 with rate-us on asks for a rating, then swiping.
                if (adapter.selectedPositions.isEmpty())
                    Toast.makeText(requireContext(), R.string.warn_select_your_goal, Toast.LENGTH_SHORT).show()
                else if (RemoteConfigDefaults.getNewOnboardingType() == 2L && RemoteConfigDefaults.isOnboardingRateUs())
                    // Navigation waits in the ReviewUiListener passed to showRateDialog, so this
                    // screen stays put until PremiumHelper invokes that listener.
                    PremiumHelper.getInstance().showRateDialog(childFragmentManager,
                        ReviewUiListener { findNavController().navigate(R.id.swipingFragment) })
                else findNavController().navigate(R.id.action_roleplay_to_info)
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view. Clearing it lets the destroyed
        // list be released, and this runs before super.onDestroyView.
        binding.messageList.adapter = null
        super.onDestroyView()
    }
}
