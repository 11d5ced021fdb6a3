/*
 * Shows the fantasy options step of onboarding, using a list adapter that lives as long as the
 * fragment. The list is submitted once in onCreate and attached to the RecyclerView each time the
 * view is created. A new onboarding type of 2 changes the progress value, the image, whether the
 * counter text is shown and which screen follows. Any other type keeps the default layout and
 * continues to the voice choice.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.fantasize

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.App
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentWhatYouFantasizeBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import app.data.RemoteConfigDefaults as RemoteConfigReader
import app.ui.touch.ScrollTouchListener as NoOpTouchListener
import options.FantasyOptions
import lanvevik.LanveVikAdapter
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener

class WhatYouFantasizeFragment : BaseFragment<FragmentWhatYouFantasizeBinding>(
    FragmentWhatYouFantasizeBinding::inflate
) {
    private val injector by lazy {
        (requireActivity().application as App).appComponent
    }

    /**
     * Created with the fragment rather than the view, so the list submitted in onCreate is kept
     * when the view is recreated.
     */
    private val adapter = LanveVikAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.injectWhatYouFantasize(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Submitting in onCreate fills the adapter once per fragment instance, not again on every
        // onViewCreated.
        adapter.submitList(FantasyOptions.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        with(binding) {
            recyclerView.adapter = adapter

            ForegroundChecker.register(this@WhatYouFantasizeFragment)
            ForegroundChecker.addListener(this@WhatYouFantasizeFragment) {
                findNavController().popBackStack()
            }

            with(progressBar) {
                // Type 2 with extra screens gives 13, type 2 without them gives 11, and any other
                // type gives 8.
                progress = if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                    if (RemoteConfigDefaults.isShowExtraOnboardingScreens()) 13
                    else 11
                } else 8
                max = UserNameFragment.MAX_PROGRESS
                // Built after progress is assigned, so it reads the chosen value; for other types
                // it shows "8/" followed by MAX_PROGRESS.
                progressText.text = "$progress/${UserNameFragment.MAX_PROGRESS}"
            }

            scrollView.setOnTouchListener(NoOpTouchListener())

            // For type 2 the counter text set above is hidden and a different image replaces the
            // default.
            if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                image.setImageResource(R.drawable.image_spicy_fantasies)
                progressText.visibility = View.GONE
            }

            backButton.setSafeOnClickListener(lifecycleScope) {
                findNavController().popBackStack()
            }

            nextButton.setSafeOnClickListener(lifecycleScope) {
                (activity as? MainActivity)?.setBottomNavVisible(true)

                // RemoteConfigReader is an import alias of RemoteConfigDefaults, so this is the
                // same type 2 check used above: type 2 goes to past regrets, every other type to
                // voice choice.
                if (RemoteConfigReader.getNewOnboardingType() == 2L)
                    findNavController().navigate(WhatYouFantasizeFragmentDirections.actionWhatYouFantasizeFragmentToPastRegretsFragment())
                else findNavController().navigate(WhatYouFantasizeFragmentDirections.actionWhatYouFantasizeFragmentToChooseVoiceFragment())
            }
        }
    }


}
