/*
 * Lets the user set three personality sliders and see the avatar of the partner being built,
 * reading and writing viewModel.newGirlModel in a PartnerViewModel scoped to the activity, so the
 * values stay in that shared model after this screen is left. onAttach pulls the dependencies from
 * the activity's component before anything reads the view model. onViewCreated logs two analytics
 * events, sets the sliders from the model before their listeners are attached, loads the avatar
 * with Glide and wires navigation. onPause and onResume hide and show the banner and, for
 * non-premium users, pause and resume the ad animation.
 */
package com.nortalio.chat.presentation.ui.fragments.charactercustomization

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import analytics.EventLogger
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import config.AppConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import common.ViewModelFactory
import logging.logError
import utils.AdManager
import app.databinding.ActionBarListBinding as FragmentCharacterCustomizationBinding
import dialogs.LoadingDialog
import partner.PartnerViewModel

class CharacterCustomizationFragment :
    BaseFragment<FragmentCharacterCustomizationBinding>(FragmentCharacterCustomizationBinding::inflate) {

    /**
     * Lazy, so the cast runs only on first use in onAttach, when an activity exists; any host
     * other than MainActivity makes the cast throw ClassCastException.
     */
    private val component by lazy {
        (requireActivity() as MainActivity).appComponent
    }
    /**
     * The factory lambda runs on the first access to viewModel, so viewModelFactory must already
     * be set by onAttach; being activity-scoped, this is the same instance ChooseGirlFragment
     * uses.
     */
    private val viewModel: PartnerViewModel by activityViewModels { viewModelFactory }

    lateinit var userPreferences: AppConfig
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var adManager: AdManager

    override fun onAttach(context: Context) {
        // Dependencies are assigned before super.onAttach so every later callback and the
        // viewModel delegate find them initialised.
        val value = component
        viewModelFactory = value.viewModelFactory()
        adManager = value.adManager()
        userPreferences = value.appConfig()
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        binding.banner.banner.visibility = View.GONE
        // Premium users get an invisible, disabled adView from onViewCreated, so only non-premium
        // users have its animation paused; onResume mirrors this.
        if (!viewModel.isPremium()) binding.adView.pauseAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Any exception from dismiss is caught and passed to logError with a tag, so onStop never
        // throws from here.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logError(e, "LoadingDialog")
        }
    }

    override fun onResume() {
        super.onResume()
        binding.banner.banner.visibility = View.VISIBLE
        if (!viewModel.isPremium()) binding.adView.resumeAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A fixed screen event with item = 1, separate from the label-based event logged next.
        EventLogger.getInstance().logEvent(
            Bundle().apply {
                putInt("item", 1)
            },
            "screen_character",
        )

        // currentDestination must not be null; the !! throws a NullPointerException otherwise. The event name
        // is "all_" followed by its label.
        val destinationEvent = "all_${findNavController().currentDestination!!.label}"
        EventLogger.getInstance().logEvent(
            Bundle().apply {
                putInt("item", 1)
            },
            destinationEvent,
        )

        // INVISIBLE keeps the adView's layout space, unlike GONE, so nothing else shifts for
        // premium users.
        if (viewModel.isPremium()) {
            binding.adView.visibility = View.INVISIBLE
            binding.adView.isEnabled = false
        }

        // Progress is set before the listeners below are attached, so these assignments do not
        // reach onProgressChanged and write back into the model; each SeekBar keeps the value
        // within its own range.
        binding.shyFlirty.progress = viewModel.newGirlModel.flirty
        binding.rationalEmotional.progress = viewModel.newGirlModel.emotional
        binding.cautiousOptimistic.progress = viewModel.newGirlModel.optimistic

        binding.header.label.text = getString(R.string.label_select_character)

        // Both listener methods return false, which leaves Glide to set the loaded drawable on the
        // target, or handle the failure, as it normally does.
        Glide.with(binding.root.context)
            .load(viewModel.newGirlModel.avatarUrl)
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean = false
                },
            )
            .into(binding.avatar)

        // Opens the premium screen; for premium users this view is disabled above.
        binding.adView.setOnClickListener {
            findNavController().navigate(
                CharacterCustomizationFragmentDirections.actionCharacterCustomizationFragmentToPremiumFragment(),
            )
        }

        binding.shyText.text = getString(R.string.character_shy)
        binding.flirtyText.text = getString(R.string.character_flirty)
        binding.shyFlirty.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Every change, whether or not it came from the user, goes straight into the
                    // shared model, so the model always holds the latest slider position; the
                    // other two sliders work the same way.
                    viewModel.newGirlModel.flirty = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            },
        )
        binding.rationalText.text = getString(R.string.character_rational)
        binding.emotionalText.text = getString(R.string.character_emotional)
        binding.rationalEmotional.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    viewModel.newGirlModel.emotional = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            },
        )
        binding.cautiousText.text = getString(R.string.character_cautious)
        binding.optimisticText.text = getString(R.string.character_optimistic)
        binding.cautiousOptimistic.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    viewModel.newGirlModel.optimistic = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            },
        )
        binding.header.back.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.dynamic.setOnClickListener {
            findNavController().navigate(
                CharacterCustomizationFragmentDirections.actionCharacterCustomizationFragmentToBottomSheetCharacterChange(),
            )
        }
        // Runs only after the view is wired; the isPremium checks above use whatever status the
        // view model already held.
        viewModel.checkSubscription()
    }
}
