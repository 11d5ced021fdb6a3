/*
 * Shows the main screen with two character lists, a promo view `cl`, and a notification-permission
 * request. Opening either list item leads to character details. The view model's gallery-photos
 * flag switches the promo view, bottom toast, activity banner, permission request and click
 * routing. Dependencies are assigned in onAttach before onCreate uses `permissionHelper`. The
 * "previousScreen" argument equal to "billing" shows bottom navigation from one of three places:
 * after a granted request, in onCreate when already granted, or in onViewCreated when no request
 * is made. A shared-preferences counter of screen openings picks the first-launch and
 * every-fifth-opening actions.
 */
package com.nortalio.chat.presentation.ui.fragments.newmain

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import adapters.CharacterAdapter
import adapters.ChatsAdapter
import analytics.EventLogger
import analytics.createParams
import app.ui.base.BaseFragment
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import app.notifications.Prefs
import config.AppConfig
import app.notifications.NotificationCounter as PermissionHelper
import repository.GirlRepository
import databinding.FragmentNewMainBinding
import dialogs.LoadingDialog
import extensions.withMainActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mainscreen.NewMainViewModel
import navigation.NewMainFragmentArgs
import navigation.bottomNavigation

class NewMainFragment : BaseFragment<FragmentNewMainBinding>(FragmentNewMainBinding::inflate) {

    /**
     * Assigned inside a coroutine started in onViewCreated, so reading it before that coroutine
     * runs throws, as it is lateinit.
     */
    lateinit var girlList: List<NewGirlModel>

    lateinit var preferences: Prefs
    lateinit var repository: GirlRepository
    /**
     * A field rather than view state, so it keeps its value when only the view is recreated, such
     * as on return from the back stack.
     */
    private var oneTimeEventCounter = 0

    lateinit var appConfig: AppConfig

    lateinit var permissionHelper: PermissionHelper

    lateinit var characterAdapter: CharacterAdapter
    lateinit var chatsAdapter: ChatsAdapter

    /**
     * Lazy because the application context is needed; first touched in onAttach, before
     * super.onAttach.
     */
    private val appState by lazy {
        (requireContext().applicationContext as App).appComponent
    }

    /**
     * Empty when no argument was passed; only compared against "billing".
     */
    private var previousScreen = ""

    /**
     * Scoped to the activity, so every fragment asking for NewMainViewModel this way gets the same
     * instance, built by the app component's factory.
     */
    private val viewModel by activityViewModels<NewMainViewModel> {
        appState.appFactory()
    }

    /**
     * Back closes the whole activity instead of popping the back stack; it only applies while the
     * view lifecycle it is registered with is alive.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is started; a denied request does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            if (previousScreen == "billing") {
                bottomNavigation(requireActivity()) {}
            }
        }
    }

    companion object {
        const val defaultFlag = 0

        @JvmStatic
        fun openCharacterDetails(fragment: NewMainFragment, girlModel: NewGirlModel) {
            // Both branches navigate with the same "character" bundle; outside gallery mode the
            // navigation is deferred into a lifecycleScope coroutine.
            if (fragment.viewModel.isGalleryPhotos()) {
                fragment.findNavController().navigate(
                    R.id.characterDetailsFragment,
                    bundleOf("character" to girlModel)
                )
            } else {
                fragment.lifecycleScope.launch {
                    fragment.findNavController().navigate(
                        R.id.characterDetailsFragment,
                        bundleOf("character" to girlModel)
                    )
                }
            }
        }
    }

    /**
     * LoadingDialog.dialog is shared static state; any exception from dismissing it is logged, not
     * rethrown, here and in onStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            Log.w("LoadingDialog", e)
        }
    }

    /**
     * Any exception from either adapter is ignored, which includes the adapters not yet being
     * assigned when this runs before onViewCreated.
     */
    fun updateAdapters() {
        Log.d("QQQ", "updateAdapter: ")
        // Update Adapter here
        try {
            characterAdapter.notifyDataSetChanged()
            chatsAdapter.notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()

        // Only the non-gallery mode shows `cl`, so pausing and resuming it is tied to that mode.
        if (!viewModel.isGalleryPhotos()) {
            binding.cl.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!viewModel.isGalleryPhotos()) {
            binding.cl.resume()
            try {
                withMainActivity { it.resumeBanner() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                withMainActivity { it.hideBanner() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Launched on the view model's scope, so the billing check is not cancelled if this
        // fragment goes away.
        viewModel.viewModelScope.launch {
            viewModel.checkBillingParameters()
        }

        updateAdapters()

        Log.d("QQQ", "onResume: ")
    }

    override fun onStop() {
        super.onStop()

        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            Log.w("LoadingDialog", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previousScreen = arguments?.getString("previousScreen") ?: ""
        // Only on API 33 or higher, where POST_NOTIFICATIONS is a runtime permission, and only
        // outside gallery mode.
        if (!viewModel.isGalleryPhotos() && Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // Count how often the system permission dialog was requested
                val sharedPreferences = permissionHelper.prefs
                // Incremented before each launch, so it counts requests made rather than answers
                // given.
                val dialogCount = sharedPreferences.getInt("SystemDialogCount", 0)
                sharedPreferences.edit().putInt("SystemDialogCount", dialogCount + 1).apply()
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                if (previousScreen == "billing") {
                    bottomNavigation(requireActivity()) {}
                }
                try {
                    withMainActivity { it.showBanner() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dependencies are assigned before super.onAttach, so they exist before onCreate and
     * onViewCreated use them.
     */
    override fun onAttach(context: Context) {
        val state = appState
        preferences = state.preferences()
        repository = state.repository()
        appConfig = state.appConfig()
        permissionHelper = PermissionHelper(requireActivity().application)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenParams = createParams("item", 1)
        EventLogger.getInstance().logEvent(screenParams, "screen_main")
        // Event name is "all_" plus the destination label, e.g. a label "main" gives "all_main".
        val destination = findNavController().currentDestination!!
        val destinationEvent = "all_" + destination.label
        val destinationParams = createParams("item", 1)
        EventLogger.getInstance().logEvent(destinationParams, destinationEvent)

        // Re-reads the argument with the same checks as the navigation args class; a missing key,
        // a null value or any other exception yields "".
        previousScreen = try {
            val args = requireArguments()
            args.classLoader = NewMainFragmentArgs::class.java.classLoader
            if (!args.containsKey("previousScreen")) {
                throw IllegalArgumentException("Required argument \"previousScreen\" is missing and does not have an android:defaultValue")
            }
            val previous = args.getString("previousScreen")
                ?: throw IllegalArgumentException("Argument \"previousScreen\" is marked as non-null but was passed a null value.")
            NewMainFragmentArgs(previous).previousScreen!!
        } catch (e: Exception) {
            ""
        }

        chatsAdapter = ChatsAdapter(viewModel.isGalleryPhotos())
        characterAdapter = CharacterAdapter()

        // Actions on the first and on every fifth opening of the main screen
        val preferences = viewModel.preferences
        // Example: stored 0 means the first opening and triggers the first-launch dialog; stored 5
        // and 10 (the 6th and 11th openings) trigger mainScreenOpenFifth; the count is then
        // incremented.
        val launchCount = preferences.sharedPreferences.getInt("main_screen_opened", 0)
        if (launchCount == 0) {
            viewModel.viewModelScope.launch {
                viewModel.showNotificationDialogFirstLaunch()
            }
        } else if (launchCount % 5 == 0) {
            viewModel.viewModelScope.launch {
                viewModel.mainScreenOpenFifth()
            }
        }
        preferences.sharedPreferences.edit().putInt("main_screen_opened", launchCount + 1).apply()

        // In gallery mode `cl` is hidden and disabled but still resumed.
        if (!viewModel.isGalleryPhotos()) {
            binding.bottomToast.visibility = View.VISIBLE
            binding.cl.visibility = View.VISIBLE
            binding.cl.isEnabled = true
        } else {
            binding.bottomToast.visibility = View.GONE
            binding.cl.visibility = View.INVISIBLE
            binding.cl.isEnabled = false
            binding.cl.resume()
        }

        binding.apply {
            rvCharacter.adapter = characterAdapter
            rvCurrentUser.adapter = chatsAdapter

            includeTopBar.tvTitle.text = getString(R.string.label_your_ai_partners)
            childFragmentManager.findFragmentById(R.id.toolbar)?.view?.visibility = View.VISIBLE
            includeTopBar.ivBilling.visibility = View.GONE
            ivTryFree.visibility = View.VISIBLE
            tvSpecialPriceTitle.text = getString(R.string.label_your_ai_partner_sent_you_a_personal_gift)
        }

        // The cache is read synchronously; only the assignment and the adapter refresh run in the
        // coroutine.
        val list = repository.getCachedCharacters()
        lifecycleScope.launch {
            girlList = list
            updateAdapters()
        }

        // Bound to viewLifecycleOwner so the callback is removed with the view and not added twice
        // on view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Runs only once per fragment instance
        if (oneTimeEventCounter == 0) {
            oneTimeEventCounter++
            viewModel.tryToOpenAiPhotoGenerator()
        }

        chatsAdapter.onCharacterClickListener = { girlModel ->
            openCharacterDetails(this, girlModel)
        }

        characterAdapter.onCharacterClickListener = { girlModel ->
            openCharacterDetails(this, girlModel)
        }

        binding.cl.setOnClickListener {
            withMainActivity { it.openPremium() }
        }

        viewModel.publicData.load()

        // allowAction is only called outside gallery mode.
        if (!viewModel.isGalleryPhotos()) {
            viewModel.countersRepository.localSource.counters.allowAction()
        }

        // Covers the cases where onCreate made no permission request, gallery mode or API below
        // 33, so "billing" still shows bottom navigation once.
        if ((viewModel.isGalleryPhotos() || Build.VERSION.SDK_INT < 33) && previousScreen == "billing") {
            bottomNavigation(requireActivity()) {}
        }
    }

    override fun onDestroy() {
        // Cancels every coroutine started on lifecycleScope, including pending deferred
        // navigations, before the fragment is destroyed.
        lifecycleScope.cancel()
        super.onDestroy()
    }
}
