/*
 * Shows the onboarding screen during AI generation: a horizontal steps list that auto-scrolls,
 * fading description text, and an optional background swap chosen by remote config. The
 * field-injected factory must be set in onAttach before either view model is first read.
 * scrollRunnable runs on handler from onResume until onStop. When the screen resumes and the
 * percent label already reads "100%", it moves straight to the chat bot screen.
 */
package com.nortalio.chat.presentation.ui.fragments.onboarding.generateai

import lanvevik.LanveVikAdapter as StepsAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.chat.ChatViewModel
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentGenerateAiBinding
import com.nortalio.chat.presentation.ui.MainActivity
import app.data.RemoteConfigDefaults as RemoteConfigReader
import app.di2.AppComponent
import com.nortalio.chat.App
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.notifications.ForegroundChecker
import common.ViewModelFactory as NotificationsHelper
import app.onboarding.animateTextLoop
import app.onboarding.BackPressHandler
import app.onboarding.createOnboardingPartner
import app.onboarding.GenerateAiViewModel
import app.onboarding.initViews
import steps.StepsDefaults

class GenerateAiFragment : BaseFragment<FragmentGenerateAiBinding>(FragmentGenerateAiBinding::inflate) {

    /**
     * Passed as the factory to both view-model delegates, so it must be injected before either
     * view model is first accessed.
     */
    @Inject lateinit var helper: NotificationsHelper

    internal val textResIds = listOf(
        R.string.generate_description,
        R.string.generate_description_2,
        R.string.generate_description_3,
        R.string.generate_description_4,
    )

    private val adapter = StepsAdapter()

    private val handler = Handler()

    /**
     * Scoped to the activity, so the chat screen reached from onResume reads newGirl from the same
     * instance the onboarding flow filled.
     */
    internal val onboardingViewModel: GenerateAiViewModel by activityViewModels { helper }
    internal val generateViewModel: ChatViewModel by viewModels { helper }

    // Keeps scrolling the steps list one item further, starting over at the end
    private val scrollRunnable = object : Runnable {
        // Pre-incremented before each scroll, so the targets run 1, 2, … up to itemCount, then
        // wrap back to 0 on the next run.
        private var scrollPosition = 0

        override fun run() {
            if (scrollPosition == adapter.itemCount) {
                scrollPosition = 0
            }
            // With an empty list, the reset above leaves 0, which is not below 0, so the runnable
            // stops without reposting itself.
            if (scrollPosition < adapter.itemCount) {
                binding.stepsRv.smoothScrollToPosition(++scrollPosition)
                // SCROLL_DELAY is 0, so the next step is queued at once and scrolling continues as
                // long as the runnable stays posted.
                handler.postDelayed(this, SCROLL_DELAY)
            }
        }
    }

    private val appComponent: AppComponent by lazy { (requireActivity().application as App).appComponent }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate and view creation, which is when the view models
        // are first touched.
        appComponent.injectGenerateAi(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.submitList(StepsDefaults.items)
    }

    override fun onResume() {
        super.onResume()

        // Compares against the label's literal text; the navigation fires only on resume, not at
        // the moment the text changes.
        if (binding.percentTxt.text == "100%") {
            // Passes the activity-scoped onboarding character under the "character" key to the
            // chat bot destination.
            findNavController().navigate(R.id.chatBotFragment, androidx.core.os.bundleOf("character" to onboardingViewModel.newGirl), null)
        }

        // Removing first keeps a resume after a pause without stop from leaving two copies of the
        // runnable posted.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, SCROLL_DELAY)
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(scrollRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setBottomNavVisible(false)

        lifecycleScope.launch { createOnboardingPartner() }

        ForegroundChecker.setup(this)
        ForegroundChecker.setOnBackPressed(this, BackPressHandler())

        val onboardingType = RemoteConfigReader.getNewOnboardingType()

        // Type 2 replaces the generation image with an empty background; other values keep the
        // layout's image.
        if (onboardingType == 2L) {
            binding.generateAiImage.setImageResource(R.drawable.bg_empty)
        }

        with(binding) {
            stepsRv.run {
                lifecycleScope.launch { initViews(binding) }

                adapter = this@GenerateAiFragment.adapter
                // Overrides smoothScrollToPosition so that scrolls started by scrollRunnable use
                // the slower scroller below.
                layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                        val smoothScroller = object : LinearSmoothScroller(requireActivity()) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // Returns milliseconds per pixel, so one inch of pixels takes
                                // SCROLL_SPEED ms; at 440 dpi that is 1000 / 440 ≈ 2.27 ms per
                                // pixel.
                                return SCROLL_SPEED / displayMetrics.densityDpi
                            }
                        }
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }
            }
        }

        val fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        val fadeOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)

        lifecycleScope.launch { animateTextLoop(fadeInAnimation, fadeOutAnimation) }
    }

    companion object {
        private const val SCROLL_DELAY = 0L
        private const val SCROLL_SPEED = 1000f
    }
}
