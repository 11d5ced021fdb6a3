/*
 * Shows the final onboarding step, three of three, with one chip for each interest. onAttach
 * copies the retry count, yourParam and interest arguments from the navigation arguments.
 * onViewCreated sets the progress, makes back go up the stack and next open the loading screen,
 * then adds chips from InterestsList.items in list order.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.utils.InterestsArgs
import com.nortalio.chat.presentation.utils.InterestsList
import com.google.android.material.chip.Chip
import databinding.FragmentYourInterestsBinding
import navigation.OnboardingArgs
import viewmodels.InterestsViewModel

class YourInterestsFragment :
    BaseFragment<FragmentYourInterestsBinding>(FragmentYourInterestsBinding::inflate) {

    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: InterestsArgs
    val navArgs: OnboardingArgs by lazy { OnboardingArgs.fromBundle(requireArguments()) }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        numberOfRetries = navArgs.numberOfRetries
        yourParam = navArgs.yourParam
        args = navArgs.interestsArgs
    }

    val viewModel: InterestsViewModel by viewModels { defaultViewModelProviderFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setNavigationVisible(false)
        val binding = binding

        binding.progressBar.progress = 3
        binding.progressBar.max = 3
        // Shows "3/3"; the denominator is written out by hand and must match max.
        binding.progressText.text = "${binding.progressBar.progress}/3"

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.nextButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_yourInterestsFragment_to_loadingFragment
            )
        }

        // Each item holds a string resource id as text. A non-numeric item throws
        // NumberFormatException, and a number that is not a string resource throws
        // Resources.NotFoundException.
        InterestsList.items.forEach { text ->
            val title = getString(text.toInt())
            // The chip is inflated with no parent, so the layout's root params are dropped and the
            // ChipGroup supplies its own. Chips are added again each time the view is created.
            binding.chipGroup.addView(
                (LayoutInflater.from(context)
                    .inflate(R.layout.layout_chip, null) as Chip).apply {
                    this.text = title
                }
            )
        }
    }
}
