package com.nortalio.chat.presentation.ui.fragments.onboarding.mostattractive

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.analytics.CounterManager
import app.analytics.MethodCounters
import androidx.lifecycle.lifecycleScope
import app.data.MostAttractiveItems
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import app.di2.InjectorUtils
import app.notifications.ForegroundChecker
import app.notifications.setSafeOnClickListener
import app.ui.adapters.MostAttractiveAdapter
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentMostArrtactiveBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment

class MostAttractiveFragment : BaseFragment<FragmentMostArrtactiveBinding>(
    FragmentMostArrtactiveBinding::inflate
) {
    private val adapter: MostAttractiveAdapter = MostAttractiveAdapter()
    private val injector: AppComponent by lazy { InjectorUtils.getAppComponent(requireActivity().application) }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        injector.injectMostAttractive(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is submitted in onCreate rather than onViewCreated, so it is submitted once per
        // fragment instance; a recreated view reattaches the same adapter below.
        adapter.submitList(MostAttractiveItems.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().let {
            if (it is MainActivity) {
                (it as MainActivity).setBottomNavVisible(false)
            }
        }

        binding.recyclerView.adapter = adapter

        ForegroundChecker.register(this)
        ForegroundChecker.addListener(this) {
            if (!it) {
                CounterManager.logCrashlyticsUnAuth(this.javaClass.simpleName + " " + MethodCounters.MOST_ATTRACTIVE)
            }
        }
        binding.apply {
            // This screen is fixed at step 5 of UserNameFragment.MAX_PROGRESS.
            progressBar.progress = 5
            progressBar.max = UserNameFragment.MAX_PROGRESS

            // The step counter is shown only when newOnboardingType is 1; other types keep just
            // the bar.
            progressText.isVisible = RemoteConfigDefaults.newOnboardingType == 1L

            // Built after progress is set, so it reads "5/" followed by MAX_PROGRESS.
            progressText.text = "${progressBar.progress}/${UserNameFragment.MAX_PROGRESS}"
            backButton.setSafeOnClickListener(lifecycleScope) {
                findNavController().navigateUp()

                CounterManager.logEventWithParams(
                    MethodCounters.MOST_ATTRACTIVE,
                    mapOf(
                        "action" to "back",
                        "intent_to_pay" to intentToPay
                    )
                )
            }
            // The event is logged before navigating, so it is sent even if the navigation call
            // throws.
            nextButton.setSafeOnClickListener(lifecycleScope) {
                CounterManager.logEventWithParams(
                    MethodCounters.MOST_ATTRACTIVE,
                    mapOf(
                        "action" to "continue",
                        "intent_to_pay" to intentToPay
                    )
                )
                // intentToPay is passed on under the "intentToPay" key so the sign-up screen
                // receives the same value.
                findNavController().navigate(
                    R.id.action_mostAttractiveFragment_to_signUpScreenFragment,
                    bundleOf("intentToPay" to intentToPay)
                )
            }
        }
    }


}
