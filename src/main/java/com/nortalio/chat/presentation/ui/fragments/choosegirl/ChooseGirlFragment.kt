/*
 * Lists candidate partners and starts a new one, sharing the activity-scoped PartnerViewModel with
 * the customization screen. For non-premium users on Android 13 and later, onCreate requests the
 * notification permission when it is missing, counts each request in preferences, and calls adSure
 * once the permission is held or granted. onViewCreated logs analytics, replaces the shared
 * newGirlModel with defaults, and loads partners only when notifications are allowed. For as long
 * as the view lives, it collects the view model's girls and selectedIndex flows into the adapter
 * and local fields. Clicks lead to customization, a profile or home.
 */
package com.nortalio.chat.presentation.ui.fragments.choosegirl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads.adSure
import analytics.EventLogger
import app.ui.base.BaseFragment
import billing.billingPopUp
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import config.AppConfig
import app.notifications.NotificationCounter as PermissionHelper
import com.nortalio.chat.presentation.utils.PermissionUtils
import common.ViewModelFactory
import utils.AdManager
import databinding.FragmentChooseGirlBinding
import kotlinx.coroutines.launch
import partner.PartnerAdapter
import partner.PartnerViewModel

class ChooseGirlFragment :
    BaseFragment<FragmentChooseGirlBinding>(FragmentChooseGirlBinding::inflate) {

    private val component by lazy {
        (requireActivity() as MainActivity).appComponent
    }
    private val viewModel: PartnerViewModel by activityViewModels { viewModelFactory }
    /**
     * Latest list from viewModel.girls; null until the first emission.
     */
    var girls: List<NewGirlModel>? = null
    private lateinit var adapter: PartnerAdapter
    /**
     * Written by both the adapter's item click and the selectedIndex flow, so whichever ran last
     * wins.
     */
    var selectedIndex: Int? = null

    lateinit var preferences: AppConfig
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var adManager: AdManager

    lateinit var permissionHelper: PermissionHelper

    private val paymentSource = ""

    override fun onAttach(context: Context) {
        val value = component
        viewModelFactory = value.viewModelFactory()
        adManager = value.adManager()
        preferences = value.appConfig()
        // Built before super.onAttach because onCreate reads permissionHelper.prefs.
        permissionHelper = PermissionHelper(value.context)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!viewModel.isPremium()) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
            // versions onCreate does nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS,
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Counts how often the system permission dialog was requested
                    val prefs = permissionHelper.prefs
                    // Starts at 0 when the key is absent, so the first request stores 1; apply
                    // saves without blocking onCreate.
                    val count = prefs.getInt("SystemDialogCount", 0)
                    prefs.edit().putInt("SystemDialogCount", count + 1).apply()
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    if (paymentSource == "billing") {
                        billingPopUp(requireActivity()) {}
                    }
                    // Any exception from adSure is printed and swallowed so onCreate carries on.
                    try {
                        adSure {}
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires; a denied result does nothing.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                if (paymentSource == "billing") {
                    billingPopUp(requireActivity()) {}
                }
                try {
                    adSure {}
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onPause() {
        super.onPause()
        if (!viewModel.isPremium()) binding.adView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isPremium()) binding.adView.resumeAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws NullPointerException if the controller has no current destination.
        val destinationEvent = "all_${findNavController().currentDestination!!.label}"
        EventLogger.getInstance().logEvent(
            Bundle().apply {
                putInt("item", 1)
            },
            destinationEvent,
        )

        EventLogger.getInstance().logEvent(
            Bundle().apply {
                putInt("item", 1)
            },
            "screen_new_partner",
        )

        // The premium flag is read once, when the adapter is built; an item click stores its
        // position and then opens customization.
        adapter = PartnerAdapter(viewModel.isPremium()) { position ->
            selectedIndex = position
            findNavController().navigate(
                ChooseGirlFragmentDirections.actionChooseGirlFragmentToCharacterCustomizationFragment(),
            )
        }

        // Each new view replaces the shared model with a fresh default, so edits from a previous
        // visit to the customization screen are dropped.
        viewModel.newGirlModel = NewGirlModel(0, "", "", false, "", NewGirlModel.RelationShip.FRIEND, 5, 5, 5)
        // Without notification permission, neither loadGirls nor checkSubscription runs here; the
        // activity's permissionManager is asked instead, and its callback only pauses the ad
        // animation.
        if (PermissionUtils.checkNotificationPermission(requireContext())) {
            viewModel.loadGirls()
            viewModel.checkSubscription()
        } else {
            (activity as MainActivity).permissionManager.requestPermission(
                requireActivity(),
            ) {
                binding.adView.pauseAnimation()
            }
        }

        // Runs for every user; premium users then get the ad view hidden and disabled just below.
        binding.adView.resumeAnimation()

        if (viewModel.isPremium()) {
            binding.adView.visibility = View.INVISIBLE
            binding.adView.isEnabled = false
        }

        binding.girls.adapter = adapter
        binding.header.label.text =
            getString(R.string.label_choose_your_partner)

        // Collecting in viewLifecycleOwner's scope ends the collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.girls.collect { list ->
                girls = list
                adapter.submitList(list)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedIndex.collect { index ->
                selectedIndex = index
            }
        }

        binding.adView.setOnClickListener {
            findNavController().navigate(ChooseGirlFragmentDirections.actionChooseGirlFragmentToHomeFragment())
        }
        binding.header.back.setOnClickListener {
            findNavController().navigate(ChooseGirlFragmentDirections.actionChooseGirlFragmentToHomeFragment())
        }
        binding.edit.setOnClickListener {
            findNavController().navigate(
                ChooseGirlFragmentDirections.actionChooseGirlFragmentToCharacterCustomizationFragment(),
            )
        }
        // The clicked position is passed to the profile screen as a Long.
        adapter.setOnProfileClickListener { position ->
            findNavController().navigate(
                ChooseGirlFragmentDirections.actionChooseGirlFragmentToProfileFragment(position.toLong()),
            )
        }

        // Runs on every view creation with an empty callback, independent of the permission check
        // above.
        PermissionUtils.requestNotificationPermission(this) { }
    }
}
