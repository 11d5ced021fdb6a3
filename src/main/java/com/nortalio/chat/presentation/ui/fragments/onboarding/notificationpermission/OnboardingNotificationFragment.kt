package com.nortalio.chat.presentation.ui.fragments.onboarding.notificationpermission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import app.analytics.CounterManager
import app.analytics.MethodCounters
import androidx.lifecycle.lifecycleScope
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import app.di2.InjectorUtils
import app.notifications.ForegroundChecker
import app.notifications.NotificationPermissionHelper
import app.notifications.Prefs
import app.notifications.setSafeOnClickListener
import app.ui.base.BaseFragment
import app.ui.touch.ScrollTouchListener
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentOnboardingNotificationBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import javax.inject.Inject

class OnboardingNotificationFragment :
    BaseFragment<FragmentOnboardingNotificationBinding>(FragmentOnboardingNotificationBinding::inflate) {
    private val injector: AppComponent by lazy { InjectorUtils.getAppComponent(requireActivity().application) }
    /**
     * Registered as a field initialiser because the Activity Result API needs registration before
     * the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        CounterManager.logCrashlyticsUnAuth(this.javaClass.simpleName + " isRemindAfter")
        CounterManager.logEvent(MethodCounters.PERMISSION_SCREEN, "After_system_dialog:$granted")
        // Both outcomes call updateNotificationPreference, which re-reads the permission itself,
        // so granted only changes the logged event.
        try {
            if (granted) {
                updateNotificationPreference()
            } else {
                updateNotificationPreference()
            }
        } catch (e: Exception) {
            // A failure here is reported through every CounterManager crash channel and not
            // rethrown.
            CounterManager.logCrashlytics(
                Log.ERROR,
                "OnboardingNotificationFragment Perm launcher"
            )
            CounterManager.recordException(e)
            CounterManager.logCrashlyticsUnAuth("OnboardingNotificationFragment Perm launcher")
            CounterManager.recordExceptionUnAuth(e)
        }
    }
    @Inject
    lateinit var permissionHelper: NotificationPermissionHelper
    override fun onAttach(context: Context) {
        // permissionHelper is lateinit and must be injected before any click can reach
        // requestNotificationPermission.
        injector.injectOnboardingNotification(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().let {
            if (it is MainActivity) {
                (it as MainActivity).setBottomNavVisible(false)
            }
        }

        val progressText = binding.progressText
        val progressBar = binding.progressBar

        ForegroundChecker.register(this)
        ForegroundChecker.addListener(this) {
            if (!it) CounterManager.logCrashlyticsUnAuth(this.javaClass.simpleName + " " + MethodCounters.PERMISSION_SCREEN)
        }

        // The step depends on the onboarding type. Type 2 gives step 12 with the extra screens and
        // 10 without. Every other type gives step 7.
        progressBar.progress =
            when (RemoteConfigDefaults.newOnboardingType) {
                2L -> if (RemoteConfigDefaults.isShowExtraOnboardingScreens) 12 else 10
                else -> 7
            }
        progressBar.max = UserNameFragment.MAX_PROGRESS

        progressText.text = "${progressBar.progress}/${UserNameFragment.MAX_PROGRESS}"

        binding.scrollView.setOnTouchListener(ScrollTouchListener())

        // Type 2 swaps the image and hides the step counter, but the bar keeps the progress set
        // above.
        if (RemoteConfigDefaults.newOnboardingType == 2L) {
            binding.imageView.setImageResource(R.drawable.ic_notification_paywall)
            progressText.isGone = true
        }

        binding.skipButton.setSafeOnClickListener(lifecycleScope) {
            CounterManager.logEventWithParams(
                MethodCounters.PERMISSION_SCREEN,
                mapOf("action" to "skip", "intent_to_pay" to intentToPay)
            )

            // With extra screens, skip goes to the qualities screen and flags
            // extraScreenOnboarding; otherwise it goes straight to sign-up. Both routes pass
            // popUpToInclusive as false.
            if (RemoteConfigDefaults.isShowExtraOnboardingScreens) {
                findNavController().navigate(
                    R.id.action_onboardingNotificationFragment_to_onboardingSelectQualities,
                    bundleOf(
                        "intentToPay" to intentToPay,
                        "extraScreenOnboarding" to true,
                        "popUpToInclusive" to false
                    )
                )
            } else {
                findNavController().navigate(
                    R.id.action_onboardingNotificationFragment_to_signUpScreenFragment,
                    bundleOf(
                        "intentToPay" to intentToPay,
                        "popUpToInclusive" to false
                    )
                )
            }
        }

        binding.continueButton.setSafeOnClickListener(lifecycleScope) {
            // The request runs before logging. When permission is already granted, navigation
            // happens before the event is logged.
            requestNotificationPermission()
            CounterManager.logEventWithParams(
                MethodCounters.PERMISSION_SCREEN,
                mapOf("action" to "continue", "intent_to_pay" to intentToPay)
            )
        }

        binding.backButton.setSafeOnClickListener(lifecycleScope) {
            findNavController().navigateUp()
            CounterManager.logEventWithParams(
                MethodCounters.PERMISSION_SCREEN,
                mapOf("action" to "back", "intent_to_pay" to intentToPay)
            )
        }
    }

    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Показываем системный диалог
                permissionHelper.recordSystemDialogShown()
                // The user's choice comes back asynchronously in the permissionLauncher callback.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                updateNotificationPreference()
            }
        } else {
            // Для Android < 13 разрешение не требуется
            updateNotificationPreference()
        }

    }

    /**
     * This stores the permission state under "IS_NOTIFICATION_TURN_ON" and advances only when the
     * permission is granted. When it is denied, the user stays on this screen.
     */
    fun updateNotificationPreference() {
        try {
            val isEnabled = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (isEnabled) {
                Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                findNavController().navigate(
                    R.id.action_onboardingNotificationFragment_to_loadingActionsStepOneFragment,
                    null,
                    null
                )
            } else Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", false)
        } catch (e: Exception) {
            // Any exception is only printed and not rethrown, including the IllegalStateException
            // from requireContext when the fragment is no longer attached.
            e.printStackTrace()
        }
    }


}
