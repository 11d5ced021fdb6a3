/*
 * Runs an onboarding step where a slider picks a character and each pick swaps in an emoji, a
 * title and a subtitle with a fall-down animation. onViewCreated hides the bottom navigation and
 * sets the progress bar. It also wires the back and next buttons and gives the slider a
 * SliderListener built around this fragment. animateEmoji remembers the last icon in
 * currentImageRes, so a repeated icon is ignored.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentChooseTheCharacterBinding
import com.nortalio.chat.presentation.ui.MainActivity
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import com.nortalio.chat.App
import handlers.SliderListener
import app.ui.handlers.SliderSnapListener
import kotlinx.coroutines.launch
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener

class ChooseTheCharacterFragment : BaseFragment<FragmentChooseTheCharacterBinding>(
    FragmentChooseTheCharacterBinding::inflate
) {

    /**
     * The value is lazy because it needs the attached activity; it is first read in onAttach.
     */
    private val component: AppComponent by lazy {
        (requireActivity().application as App).appComponent
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.injectChooseTheCharacter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        with(binding) {
            // The bar starts at 10 when the extra onboarding screens are on and at 8 otherwise,
            // out of the shared MAX_PROGRESS.
            val defaultStep = if (RemoteConfigDefaults.isShowExtraOnboardingScreens()) 10 else 8
            ForegroundChecker.apply {
                register(fragment = this@ChooseTheCharacterFragment)
                // Moves on automatically when the app comes back to the foreground
                addListener(this@ChooseTheCharacterFragment){
                    if (it)
                        binding.nextButton.performClick()
                }
            }
            backButton.setSafeOnClickListener(lifecycleScope) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            nextButton.setSafeOnClickListener(lifecycleScope) {
                findNavController().navigate(R.id.action_chooseTheCharacterFragment_to_fantasiesWithYouFragment)
            }
            progressBar.progress = defaultStep
            progressBar.max = UserNameFragment.MAX_PROGRESS
            slider.apply {
                setCustomThumbDrawable(R.drawable.thumb_seekbar)
                addOnChangeListener(SliderListener(this@ChooseTheCharacterFragment))
                addOnSliderTouchListener(SliderSnapListener())
            }
        }
    }

    /**
     * This starts at p_50, so a first animateEmoji call with that drawable changes nothing and the
     * layout's own image and texts stay.
     */
    private var currentImageRes: Int = R.drawable.p_50

    /**
     * The animation is loaded on every call but only used when iconRes differs from
     * currentImageRes. For example, two calls in a row with the same icon give one animation, and
     * the second call leaves the texts alone even if its string ids differ.
     */
    fun animateEmoji(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes subtitleRes: Int) {
        val fallDrawable = AnimationUtils.loadAnimation(requireContext(), R.anim.fall_down)
        lifecycleScope.launch {
            if (currentImageRes != iconRes) {
                with(binding) {
                    emojiView.setImageResource(iconRes)
                    emojiView.isVisible = true
                    emojiView.startAnimation(fallDrawable)
                    titleView.text = getString(titleRes)
                    subtitleView.text = getString(subtitleRes)

                    // The icon is saved only after the views are updated, and the check above
                    // compares against it on the next call.
                    currentImageRes = iconRes
                }
            }
        }
    }
}
