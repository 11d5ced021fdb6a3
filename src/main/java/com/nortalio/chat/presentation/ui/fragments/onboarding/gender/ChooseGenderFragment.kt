/*
 * Lets the user pick whom they like from three text views, keeping the choice in the userLike
 * field of the gender data held by viewModel.spLocal. Each selection writes to storage at once,
 * and the action button reads the stored value back to choose the next screen. For new onboarding
 * type 2 an image is shown and nothing is preselected. Otherwise the stored value is preselected,
 * and a missing or unknown value is written back as "Girls". The counter text is visible only for
 * type 1.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.gender

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.App
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import app.databinding.ScrollDetailBinding as FragmentGenderBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults as RemoteConfigReader
import javax.inject.Inject
import app.ui.touch.ScrollTouchListener as NoOpTouchListener
import app.notifications.ForegroundChecker
import common.ViewModelFactory
import onboarding.OnboardingViewModel as GenderViewModel

class ChooseGenderFragment : BaseFragment<FragmentGenderBinding>(FragmentGenderBinding::inflate) {

    private val injector by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first used, because the viewModels lambda reads the
        // lateinit factory and would throw if it were still unset.
        injector.injectChooseGender(this)
    }

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Created lazily on first access, through the injected factory.
     */
    private val viewModel: GenderViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            ForegroundChecker.register(this@ChooseGenderFragment)

            with(loadingBar) {
                progress = 2
                max = UserNameFragment.MAX_PROGRESS
            }
            // Uses the progress just set, so it reads "2/" followed by MAX_PROGRESS.
            dateText.text = "${loadingBar.progress}/${UserNameFragment.MAX_PROGRESS}"

            contentScroll.setOnTouchListener(NoOpTouchListener())
            dateText.isVisible = RemoteConfigReader.getNewOnboardingType() == 1L

            if (RemoteConfigReader.getNewOnboardingType() == 2L)
                coverImage.setImageResource(R.drawable.image_who_you_are)
            else {
                // Preselection also stores the value through selectGender, so a null or
                // unrecognised userLike becomes "Girls" in storage.
                when (viewModel.spLocal.getGenderData().userLike) {
                    "Boys" -> selectGender(menTextView, "Boys")
                    "Girls" -> selectGender(womanTextView, "Girls")
                    "All" -> selectGender(nonBinaryTextView, "All")
                    else -> selectGender(womanTextView, "Girls")
                }
            }
        }

        with(binding) {
            // The stored gender data is read here, but its value is not used
            viewModel.spLocal.getGenderData()

            with(binding) {
                // A tap selects one of the three views and stores it through selectGender.
                menTextView.setOnClickListener {
                    // selectGender only marks the tapped view, so each handler clears the other
                    // two itself to keep a single selection.
                    selectGender(menTextView, "Boys")
                    womanTextView.isSelected = false
                    nonBinaryTextView.isSelected = false
                }

                womanTextView.setOnClickListener {
                    menTextView.isSelected = false
                    selectGender(womanTextView, "Girls")
                    nonBinaryTextView.isSelected = false
                }

                nonBinaryTextView.setOnClickListener {
                    menTextView.isSelected = false
                    womanTextView.isSelected = false
                    selectGender(nonBinaryTextView, "All")
                }
            }

            actionButton.setOnClickListener {
                // Reads storage at tap time: "Girls" or any other value goes to the birthday
                // screen, "Boys" and "All" go to the dirty talk screen. For type 2 with no tap,
                // whatever value was stored earlier decides.
                when (viewModel.spLocal.getGenderData().userLike) {
                    "Girls" -> findNavController().navigate(ChooseGenderFragmentDirections.actionChooseGenderFragmentToUserBirthdayFragment())
                    "Boys" -> findNavController().navigate(ChooseGenderFragmentDirections.actionChooseGenderFragmentToPreferDirtyTalkFragment())
                    "All" -> findNavController().navigate(ChooseGenderFragmentDirections.actionChooseGenderFragmentToPreferDirtyTalkFragment())
                    else -> {
                        findNavController().navigate(ChooseGenderFragmentDirections.actionChooseGenderFragmentToUserBirthdayFragment())
                    }
                }
            }
            ForegroundChecker.addListener(this@ChooseGenderFragment) {
                findNavController().popBackStack()
            }

            // Close only pops this screen; a selection already made stays stored.
            closeButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Marks the given view selected without clearing the others, then stores gender as userLike.
     */
    fun selectGender(view: TextView, gender: String) {
        view.isSelected = true
        // Copying the current gender data keeps its other fields and replaces only userLike.
        viewModel.spLocal.setGenderData(viewModel.spLocal.getGenderData().copy(userLike = gender))
    }

}
