package com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay

import com.nortalio.chat.App
import adapters.OptionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import clicks.ButtonClickHandler
import com.nortalio.chat.databinding.FragmentRolePlayBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import javax.inject.Inject
import listeners.ViewClickListener
import app.notifications.ForegroundChecker
import common.ViewModelFactory
import app.notifications.setSafeOnClickListener
import options.RolePlayOptions
import app.ui.text.FragmentActionLambda
import androidx.lifecycle.lifecycleScope
import viewmodels.RolePlayViewModel

class RolePlayFragment : BaseFragment<FragmentRolePlayBinding>(
    FragmentRolePlayBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate is lazy, so viewModelFactory is read only on first access, and that access must
     * come after injection in onAttach.
     */
    private val viewModel: RolePlayViewModel by viewModels<RolePlayViewModel> { viewModelFactory }
    /**
     * Held by the fragment rather than the view, so a recreated view reattaches the same adapter
     * with its items already loaded.
     */
    private val adapter = OptionsAdapter()

    private val helper: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        helper.injectRolePlay(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submitted once per fragment instance rather than on every view recreation.
        adapter.submitList(RolePlayOptions.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            messageList.adapter = adapter

            ForegroundChecker.register(this@RolePlayFragment)
            ForegroundChecker.addCallback(this@RolePlayFragment,
                FragmentActionLambda(this@RolePlayFragment, 2)
            )

            // Onboarding step of this screen depends on the onboarding type and the extra screens
            progressBar.progress = when (RemoteConfigDefaults.getNewOnboardingType()) {
                // Only type 2 varies with the extra screens; every other type, including unknown
                // values, shows step 9.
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

            // The label is hidden for type 2, but its text is still set below.
            if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                titleView.visibility = View.GONE
            }
            // Reads the bar back, so the label shows the value after clamping; for a type other
            // than 2 it reads 9/ followed by MAX_PROGRESS.
            titleView.text = "${progressBar.progress}/$max"

            closeButton.setSafeOnClickListener(lifecycleScope, ViewClickListener(this@RolePlayFragment, 2))
            sendButton.setSafeOnClickListener(lifecycleScope, ButtonClickHandler(this@RolePlayFragment, 3))
        }
    }
}
