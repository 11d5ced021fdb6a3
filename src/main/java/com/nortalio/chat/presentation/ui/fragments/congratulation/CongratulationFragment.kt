/*
 * Shows the congratulation screen for the character held by the activity-scoped
 * CongratulationViewModel. On a fresh creation it also advances the user's created-chat counter
 * and flags whether the level target is reached. onAttach pulls preferences, the audio manager and
 * the view model factory from the app component before anything reads the view model, since the
 * factory lambda hands that factory out on first access. onViewCreated logs analytics, routes most
 * button taps through findInterstitial, loads the rounded avatar with Glide and collects the
 * gallery label flow. The promo animation and bottom toast are shown only to non-subscribers, so
 * onResume and onPause drive the animation only in that case.
 */
package com.nortalio.chat.presentation.ui.fragments.congratulation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.EventLogger
import animation.XpAnimator
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import leveling.LevelConfig
import com.nortalio.chat.presentation.utils.PermissionUtils
import com.nortalio.chat.presentation.utils.ShareApp
import common.ViewModelFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import databinding.FragmentCongratulationBinding
import app.di2.AppComponent as AppState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewmodel.CongratulationViewModel
import app.notifications.Prefs
import android.media.AudioManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class CongratulationFragment : BaseFragment<FragmentCongratulationBinding>(
    FragmentCongratulationBinding::inflate
){
    private val appState by lazy {
        AppState.from(requireContext())
    }

    /**
     * Assigned in onAttach from the app component; it must be set before viewModel is first read,
     * because the factory lambda below returns it.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var preferences: Prefs
    lateinit var soundPlayer: AudioManager

    /**
     * Scoped to the hosting activity, so fragments of the same activity share this instance and
     * its character.
     */
    private val viewModel by activityViewModels<CongratulationViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        // The fields are filled before super.onAttach, so they are set before the base attach runs
        // and before onCreate reads viewModel.
        val state = appState
        preferences = state.preferences()
        soundPlayer = state.soundPlayer()
        viewModelFactory = state.viewModelFactory()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userLevelRepository = viewModel.levelManager.userLevelRepository
        val userLevel = userLevelRepository.userLevel
        // Past the last level there is no chat counter to advance
        if (savedInstanceState == null && userLevel.value?.level != LevelConfig.levels.size + 1) {
            // Increments the counter on a copy and does nothing when the live value is null. The
            // savedInstanceState check keeps a recreated fragment from counting the same chat
            // twice.
            userLevel.value?.let { it.copy(currentCreatedChat = it.currentCreatedChat + 1) }?.let { updated ->
                Prefs.saveUserLevel(updated)
                // The update is persisted through Prefs before the live value is replaced.
                userLevel.value = updated
                val current = userLevel.value
                // Level numbers start at 1 while LevelConfig.levels starts at index 0. At level 2,
                // with the counter moving from 4 to 5 and levels[1].createChatCounter equal to 5,
                // the target is reached. At 6 it is not, because the check is exact equality.
                userLevelRepository.setTargetReached(
                    current != null && current.currentCreatedChat ==
                        LevelConfig.levels[userLevel.value?.let { it.level - 1 } ?: 0].createChatCounter
                )
                Log.d("QQQ", "notifyUserChats: $updated")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // onViewCreated makes the animation visible only for non-subscribers, so only they resume
        // it here and pause it in onPause.
        if(!viewModel.isSubscribed()) binding.animationView.resumeAnimation()
    }

    override fun onPause() {
        super.onPause()

        if(!viewModel.isSubscribed()) binding.animationView.pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ("all_" + findNavController().currentDestination!!.label).let {
            EventLogger.getInstance().logEvent(Bundle().apply { putInt("item", 1) }, it)
        }
        EventLogger.getInstance().logEvent(
            Bundle().apply { putInt("item", 1) },
            "screen_congratulation"
        )

        // Each tap action below, except share, runs as the callback passed to findInterstitial
        // rather than directly.
        binding.animationView.setOnClickListener {
            findInterstitial {
                closeCurrentFragment()
            }
        }

        // Closes this screen first, then asks the activity to open the chat with this character;
        // the cast requires the host to be MainActivity.
        binding.btnNext.setOnClickListener {
            findInterstitial {
                closeCurrentFragment()
                (activity as MainActivity).navigateToMessages(viewModel.character.id)
            }
        }

        binding.header.header.setOnClickListener {
            findInterstitial {
                closeCurrentFragment()
            }
        }

        binding.btnShare.setOnClickListener {
            ShareApp.copyLink(requireContext())
        }

        // Unlike btnNext, this opens the chat without closing this fragment.
        binding.btnPlay.setOnClickListener {
            findInterstitial {
                (activity as MainActivity).navigateToMessages(viewModel.character.id)
            }
        }

        PermissionUtils.requestNotificationPermission(this) {
            viewModel.checkNotification()
        }
        if (!viewModel.isSubscribed()) {
            binding.bottomToast.visibility = View.VISIBLE
            binding.animationView.visibility = View.VISIBLE
        }
        else {
            binding.bottomToast.visibility = View.GONE
            binding.animationView.visibility = View.GONE
        }

        binding.avatar.let {
            binding.avatarBackground.context.let { context ->
                val multiTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(36, 1))
                val options = RequestOptions().transform(multiTransformation)
                Glide
                    .with(context)
                    .load(viewModel.character.avatarUrl)
                    .listener(
                        object : RequestListener<Drawable> {
                            // Both callbacks return false, so Glide carries on with its normal
                            // handling of the target and the listener only observes.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }
                        }
                    )
                    .apply(options)
                    .into(it)
            }
        }

        // The string resource shows until the flow emits; collectLatest runs on the view lifecycle
        // scope, so it stops when the view is destroyed.
        binding.tvOpenGalleries.text = getString(R.string.label_open_hot_galleries)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tvOpenGalleries.collectLatest { v ->
                binding.tvOpenGalleries.text = "$v"
            }
        }
        // Asks again through the activity's permission helper while notifications are still not
        // granted; the empty callback ignores the outcome.
        if (!PermissionUtils.hasNotificationPermission(requireContext())) {
            (activity as MainActivity).permissionHelper.request(requireActivity()) { }
        }
        binding.header.title.text = viewModel.character.name
        childFragmentManager.findFragmentById(R.id.toolbar)?.view?.isVisible = true
        binding.header.back.isVisible = false

        binding.btnNext.isVisible = true
        onAfterCreate()
    }

    /**
     * Plays the gained XP on tvPlusXp.
     */
    override fun showXpAnimation(xp: Int) {
        XpAnimator.animate(binding.tvPlusXp, xp)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
