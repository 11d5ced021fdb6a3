/*
 * Shows the interests step of onboarding, with a progress bar at step 3, an optional step counter
 * and one chip per entry in InterestItems.items. Next replaces the content of R.id.mainContainer
 * with YourAttentionFragment and adds the change to the back stack, so popping from there comes
 * back here. The binding is built by hand from the your_interests layout and throws during
 * inflation if any expected view is missing.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.yourinterests

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.commit
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentYourInterestsBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourattention.YourAttentionFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.data.RemoteConfigDefaults
import onboarding.InterestItems
import app.notifications.ForegroundChecker

class YourInterestsFragment : BaseFragment<FragmentYourInterestsBinding>(BindingInflater()) {
    /**
     * First read in onAttach after super.onAttach, when requireActivity succeeds; a host other
     * than MainActivity throws ClassCastException.
     */
    private val component = lazy { (requireActivity() as MainActivity).appComponent }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.value.injectYourInterests(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        ForegroundChecker.observe(this)

        with(binding) {
            progressBar.progress = 3
            progressBar.max = UserNameFragment.MAX_PROGRESS
            // Progress is read back after max is set, so the text is min(3,
            // MAX_PROGRESS)/MAX_PROGRESS, for example "3/10" when MAX_PROGRESS is 10.
            titleView.text = "${progressBar.progress}/${UserNameFragment.MAX_PROGRESS}"
            // The step counter is only shown for onboarding type 1
            titleView.isGone = RemoteConfigDefaults.newOnboardingType != 1L
            closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            // Replacing this fragment destroys its view. On return, onViewCreated runs again with
            // a fresh chipGroup, so the chips are rebuilt rather than duplicated.
            nextButton.setOnClickListener {
                parentFragmentManager.commit {
                    replace(R.id.mainContainer, YourAttentionFragment())
                    addToBackStack(null)
                }
            }

            // Each item is passed to getString, so it must be a string resource id; an empty list
            // leaves the group empty. With a null parent, the root layout attributes of
            // item_interest are not applied, and the cast throws if that root is not a Chip.
            InterestItems.items.forEach {
                (LayoutInflater.from(context)
                    .inflate(R.layout.item_interest, null) as Chip)
                    .apply {
                        text = getString(it)
                    }.also { binding.chipGroup.addView(it) }
            }
        }
    }

    private class BindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragmentYourInterestsBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): FragmentYourInterestsBinding {
            // The layout is inflated unattached and then added by hand, so the value returned is
            // always the layout root; inflating with attachToParent true would return the parent
            // instead.
            val view = inflater.inflate(R.layout.your_interests, parent, false)
            if (attachToParent) parent?.addView(view)

            fun <T : View> required(id: Int) =
                view.findViewById<T>(id) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id)}"
                )

            val closeButton: ImageButton = required(R.id.closeButton)
            val chipGroup: ChipGroup = required(R.id.chipGroup)
            val nextButton: AppCompatButton = required(R.id.nextButton)
            val progressBar: ProgressBar = required(R.id.progressBar)
            val titleView: TextView = required(R.id.titleView)
            // These views are not kept in the binding but must be present in the layout
            required<TextView>(R.id.chooseText)
            required<TextView>(R.id.chooseInterestsText)

            // The layout root must be a ConstraintLayout, or this cast throws.
            return FragmentYourInterestsBinding(
                view as ConstraintLayout,
                closeButton,
                chipGroup,
                nextButton,
                progressBar,
                titleView
            )
        }
    }
}
