/*
 * Runs a gender step made of two one-of-three choice groups: buttons for the user's own option and
 * cards for whom they like. The buttons show the choice through isSelected and the cards through a
 * visible stroke. The choices live only in the views, and Continue navigates by the avatar action
 * without reading them. Back presses are blocked by a callback that is enabled on resume and
 * disabled on pause. Dependencies come from the application-level Hilt entry point rather than
 * from the host activity.
 */
package com.nortalio.chat.presentation.ui.fragments.gender

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.nortalio.chat.R
import analytics.EventLogger
import dagger.hilt.android.EntryPointAccessors
import databinding.FragmentChooseGenderBinding
import di.FragmentDependencies
import gender.ChooseGenderViewModel

class ChooseGenderFragment : BaseFragment<FragmentChooseGenderBinding>(FragmentChooseGenderBinding::inflate) {

    /**
     * EntryPointAccessors works from the application context, so this does not depend on the type
     * of the host activity.
     */
    private val sharedComponent: FragmentDependencies by lazy {
        EntryPointAccessors.fromApplication(requireContext(), FragmentDependencies::class.java)
    }

    lateinit var analyticsTracker: EventLogger

    private val viewModel by viewModels<ChooseGenderViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }


    /**
     * Here super.onAttach runs first, and the lazy component only needs requireContext, which is
     * valid once the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val interfaceToImplement: FragmentDependencies = sharedComponent
        preferences = interfaceToImplement.preferences()
        billingManager = interfaceToImplement.billingManager()
        analyticsTracker = interfaceToImplement.analyticsTracker()
    }

    private fun initViews() {
        with(binding) {
            toolbar.tvTitle.text = getString(R.string.label_gender)
            likeMen.ivGender.setImageResource(R.drawable.onboarding_man)
            likeGirls.ivGender.setImageResource(R.drawable.onboarding_girls)
            likeBoth.ivGender.setImageResource(R.drawable.onboarding_both)

            // The defaults are the girls button selected and the girls card stroked, giving one
            // active choice in each group from the start.
            btnGirls.isSelected = true
            likeGirls.ivStroke.visibility = View.VISIBLE
        }
        callback = object : OnBackPressedCallback(true) {
            // Back presses are swallowed while this screen is shown.
            override fun handleOnBackPressed() {
            }
        }
        // The callback is bound to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding.apply {
            // Each click sets exactly one of the three buttons as selected, so the group acts like
            // radio buttons.
            btnMen.setOnClickListener {
                btnMen.isSelected = true
                btnGirls.isSelected = false
                btnBoth.isSelected = false
            }
            btnGirls.setOnClickListener {
                btnMen.isSelected = false
                btnGirls.isSelected = true
                btnBoth.isSelected = false
            }
            btnBoth.setOnClickListener {
                btnMen.isSelected = false
                btnGirls.isSelected = false
                btnBoth.isSelected = true
            }
            // The like cards follow the same one-of-three rule, using stroke visibility instead of
            // the selected state.
            likeMen.root.setOnClickListener {
                likeMen.ivStroke.visibility = View.VISIBLE
                likeGirls.ivStroke.visibility = View.GONE
                likeBoth.ivStroke.visibility = View.GONE
            }
            likeGirls.root.setOnClickListener {
                likeMen.ivStroke.visibility = View.GONE
                likeGirls.ivStroke.visibility = View.VISIBLE
                likeBoth.ivStroke.visibility = View.GONE
            }
            likeBoth.root.setOnClickListener {
                likeMen.ivStroke.visibility = View.GONE
                likeGirls.ivStroke.visibility = View.GONE
                likeBoth.ivStroke.visibility = View.VISIBLE
            }
        }

        binding.btnContinue.setOnClickListener {
            findNavController().navigate(
                R.id.avatar_action
            )

        }
    }

    /**
     * The callback is assigned in initViews during onViewCreated, and onResume and onPause read
     * it, so they rely on the view having been created first.
     */
    lateinit var callback: OnBackPressedCallback


    /**
     * Disabling the callback while paused lets other back handlers act when this screen is not in
     * front.
     */
    override fun onPause() {
        super.onPause()
        callback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        callback.isEnabled = true
    }


}
