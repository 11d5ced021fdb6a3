/*
 * Runs the onboarding step that asks for the user's name, stores it in Prefs and shows a greeting.
 * It then plays a timed sequence of transitions that ends with navigation to the paywall. The
 * keyboard-related global layout listener is added in onResume and removed in onPause, with the
 * field holding the one currently registered. The running sequence is kept in transitionJob so
 * that onResume can tell whether it still has to navigate itself.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.username

import com.nortalio.chat.App
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentUserNameBinding
import com.nortalio.chat.presentation.ui.MainActivity
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.touch.ScrollTouchListener as DismissTouchListener
import listeners.NameEditorListener
import listeners.NameTouchListener
import app.notifications.ForegroundChecker
import app.notifications.FragmentContentHolder
import notifications.KeyboardTouchListener
import app.notifications.Prefs

class UserNameFragment : BaseFragment<FragmentUserNameBinding>(
    FragmentUserNameBinding::inflate
) {

    /**
     * Resolved lazily from the Application, so it is first touched in onAttach, once
     * requireActivity can succeed.
     */
    private val injector: AppComponent by lazy { (requireActivity().application as App).appComponent }
    private val keyboardHelper: FragmentContentHolder by lazy { FragmentContentHolder(requireActivity()) }

    // Kept so that onPause removes the same listener that onResume added
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Holds the coroutine started by setNextTransitionAnim; onResume checks whether it is still
     * active.
     */
    private var transitionJob: Job? = null

    companion object {
        /**
         * Evaluated once, when the companion is first used, from the remote config values at that
         * moment: type 2 with extra screens gives 16, type 2 without gives 14, and any other type
         * gives 10.
         */
        val MAX_PROGRESS = run {
            if (RemoteConfigDefaults.newOnboardingType == 2L) {
                if (RemoteConfigDefaults.isShowExtraOnboardingScreens) 16
                else 14
            } else 10

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.injectUserName(this)
    }

    override fun onPause() {
        super.onPause()
        val holder = keyboardHelper
        val viewTreeObserver = holder.contentView.viewTreeObserver
        // Removes exactly the listener onResume registered; nulling it keeps a second pause from
        // removing it again.
        globalLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
    }

    override fun onResume() {
        super.onResume()
        val holder = keyboardHelper
        val viewTreeObserver = holder.contentView.viewTreeObserver
        val onLayoutChanged = holder.onLayoutChanged
        // Wraps the holder's onLayoutChanged callback so every global layout pass forwards to it.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }
        globalLayoutListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The final layout is already showing but no transition job is running, so the sequence
        // will not reach its own navigate call; the paywall is opened here instead.
        if (binding.linearLayout.isVisible && transitionJob?.isActive != true) {
            findNavController().navigate(R.id.action_userNameOnboardingFragment_to_paywallFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)
        val editText = binding.nameInput
        ForegroundChecker.register(this)
            ForegroundChecker.observe(this){ }

        //Progress
        binding.progressBar.apply {
            // Progress starts at step 1, so the text reads, for example, "1/10"; the counter is
            // only visible for onboarding type 1.
            progress = 1
            max = MAX_PROGRESS
        }
        binding.progressText.apply {
            text ="${binding.progressBar.progress}/$MAX_PROGRESS"
            isVisible = RemoteConfigDefaults.newOnboardingType == 1L
        }
        val typeId = RemoteConfigDefaults.newOnboardingType
        if (typeId == 2L)
            binding.avatarView.setImageResource(R.drawable.avatar_man)

        binding.scrollView.setOnTouchListener(DismissTouchListener())
        editText.setOnTouchListener(NameTouchListener(binding))

        // The stored name prefills the field unless it equals "User".
        if (Prefs.getUserData().name != "User") editText.setText(Prefs.getUserData().name)

        binding.nextButton.setOnClickListener {
            // Runs first so the greeting is updated even for empty input; an empty field then
            // stops here before any transition.
            saveNameAndGreet(editText, it)
            if (editText.text.isEmpty()) return@setOnClickListener
            setNextTransitionAnim()
        }
        // Setup keyboard handling
        binding.root.setOnTouchListener(KeyboardTouchListener(requireActivity(), binding.root))
        editText.setOnEditorActionListener(NameEditorListener(binding, this))

    }

    /**
     * With non-empty text this saves a copy of the user data with the new name, hides the keyboard
     * and greets by that name; with empty text it only greets using the name already stored.
     */
    fun saveNameAndGreet(editText: EditText, view: View) {
        val userName = editText.text
        if (userName.isNotEmpty()) {
            Prefs.saveUserData(Prefs.getUserData().copy(name = editText.text.toString()))
            ForegroundChecker.hideKeyboard(requireActivity(), view)
            binding.titleView.text = getString(R.string.onboarding_name_greeting, Prefs.getUserData().name)
        } else {
            binding.titleView.text = getString(R.string.onboarding_name_greeting, Prefs.getUserData().name)
        }
    }

    /**
     * Delays run 100, 400, 500 and then 2000 ms, so navigation happens about 3 seconds after the
     * tap, while the longer fades are still finishing.
     */
    fun setNextTransitionAnim() {
        val animation = AnimationUtils.loadAnimation(
            requireContext(), R.anim.anim_sleide_up_1000ms
        )
        val slideTransitionEdge = Slide().apply {
            slideEdge = Gravity.BOTTOM
        }
        val fadeTransition = Fade()
        val transitionSet: Transition = TransitionSet().addTransition(slideTransitionEdge).addTransition(fadeTransition)
        val simpleCircularRevealWithFade: Transition = Fade().apply {
            duration = 1000
        }

        transitionJob = lifecycleScope.launch {
            val maxProgress = MAX_PROGRESS
            val binding = this@UserNameFragment.binding

            transitionSet.apply {
                duration = 2000

                // Limits the slide and fade to contentLayout, so only that view animates out.
                addTarget(binding.contentLayout)
            }
            // Must be called before the visibility change so the change is captured and animated.
            TransitionManager.beginDelayedTransition(binding.root, transitionSet)

            binding.contentLayout.isGone = true

            delay(100)
            TransitionManager.beginDelayedTransition(
                binding.root, Fade().setDuration(300)
            )
            // The progress bar and counter fade out over 300 ms, starting 100 ms into the
            // sequence.
            binding.progressBar.isGone = true
            binding.progressText.isGone = true
            delay(400)
            TransitionManager.beginDelayedTransition(binding.root, simpleCircularRevealWithFade)

            // Fades in over the 1000 ms set on simpleCircularRevealWithFade; this visible state is
            // what onResume checks.
            binding.linearLayout.isVisible = true

            delay(500)
            binding.linearLayout.startAnimation(animation)
            delay(2000)

            findNavController().navigate(R.id.action_userNameOnboardingFragment_to_paywallFragment)

        }
    }

}
