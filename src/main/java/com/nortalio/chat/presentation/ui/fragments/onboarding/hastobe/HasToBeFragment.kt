/*
 * Shows an onboarding step whose text, progress and exit route depend on
 * RemoteConfigDefaults.newOnboardingType. The injector fills viewModelFactory in onAttach, before
 * onViewCreated sets up the binding. For type 2 the step rewrites its title and options and shows
 * a back button that opens the subscription screen; for other types it preselects the first option
 * instead. The option views toggle their selected state on tap, and the continue button reads the
 * same type to choose the next screen.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.hastobe

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.App
import com.nortalio.chat.R
import app.databinding.FragmentHasToBeBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import com.nortalio.chat.presentation.ui.fragments.splash.SplashViewModel
import app.data.RemoteConfigDefaults
import javax.inject.Inject
import common.ViewModelFactory
import app.notifications.hideKeyboard
import app.notifications.onBackPressed

class HasToBeFragment :
    BaseFragment<FragmentHasToBeBinding>(FragmentHasToBeBinding::inflate) {

    /**
     * Needs an attached activity; it is first read in onAttach, where that holds.
     */
    private val component by lazy {
        (requireActivity().application as App).appComponent
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda reads viewModelFactory only when viewModel is first accessed, so that
     * access must come after the injection in onAttach.
     */
    private val viewModel by viewModels<SplashViewModel> {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, so the lateinit factory is set before any view code could
        // need it.
        component.injectHasToBe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            val label1 = option1
            val value1 = subtitle
            val label2 = count
            val label3 = progress
            hideKeyboard()
            onBackPressed {
                findNavController().navigateUp()
            }
            // Only type 2 gets this button, and it moves forward to the subscription screen rather
            // than up.
            back.visibility = if (RemoteConfigDefaults.newOnboardingType == 2L) View.VISIBLE else View.GONE

            // Type 2 hides the counter and subtitle and replaces the texts; other types keep the
            // layout texts and start with the first option selected.
            if (RemoteConfigDefaults.newOnboardingType == 2L) {
                label2.visibility = View.GONE
                value1.visibility = View.GONE
                title.text = getString(R.string.welcome)
                label1.text = getString(R.string.app_slogan)
                option2.text = getString(R.string.ai_bot_explain)
                option3.text = getString(R.string.your_partner_explain)
            } else {
                label1.isSelected = true
                value1.visibility = View.GONE
            }

            // Type 2 places this screen one step later, for example 7 instead of 6.
            label3.progress =
                if (RemoteConfigDefaults.newOnboardingType == 2L) 7 else 6
            label3.max = UserNameFragment.MAX_PROGRESS
            // Gives, for example, "7/" followed by UserNameFragment.MAX_PROGRESS; in type 2 this
            // text stays hidden.
            label2.text = "${label3.progress}/${UserNameFragment.MAX_PROGRESS}"

            // label1 and option1 are the same view, so each tap flips that view's own selection.
            label1.setOnClickListener {
                option1.isSelected = !option1.isSelected
            }

            option2.setOnClickListener {
                option2.isSelected = !option2.isSelected
            }

            option3.setOnClickListener {
                option3.isSelected = !option3.isSelected
            }

            back.setOnClickListener {
                findNavController().navigate(
                    HasToBeFragmentDirections.actionHasToBeFragmentToSubscriptionFragment()
                        .apply { isFromSettings = false })
            }

            btnContinue.setOnClickListener {
                // Type 2 goes to notifications, type 1 to LikeLanveVikFragment, and any other
                // value to interests.
                when (RemoteConfigDefaults.newOnboardingType) {
                    2L -> {
                        findNavController().navigate(R.id.action_hasToBeFragment_to_notificationsFragment)
                    }
                    1L -> {
                        findNavController().navigate(R.id.action_hasToBeFragment_to_likeLanveVikFragment)
                    }
                    else -> {
                        findNavController().navigate(R.id.action_hasToBeFragment_to_interestsFragment)
                    }
                }
            }
        }
    }
}
