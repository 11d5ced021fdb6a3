/*
 * Asks for a name for the character held in the shared GalleryCustomizationVm and shows the
 * character's avatar above a text field. A name of at least two characters marks the next button
 * selected. Pressing next writes the trimmed name into newGirl and navigates with it, while a
 * shorter entry shows adsLayout instead. Clicking the premium animation pops back past this screen
 * when the text has two or more characters, and otherwise also shows adsLayout. A global layout
 * listener makes taps anywhere outside adsLayout hide it again. The banner and the animation are
 * only toggled for non-premium users, in onResume and onPause.
 */
package com.nortalio.chat.presentation.ui.fragments.name_for_girl

import analytics.EventLogger
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.notifications.Prefs
import com.nortalio.chat.presentation.ui.MainActivity
import com.zipoapps.premiumhelper.PremiumHelper
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import logging.logError
import dagger.hilt.android.EntryPointAccessors
import app.databinding.FlexibleContentFullBinding as FragmentNameForGirlBinding
import di.FragmentDependencies
import dialogs.LoadingDialog
import viewmodel.GalleryCustomizationVm

class NameForGirlFragment : BaseFragment<FragmentNameForGirlBinding>(FragmentNameForGirlBinding::inflate) {

    private val sharedComponent: FragmentDependencies by lazy {
        FragmentDependencies(requireActivity() as MainActivity)
    }

    lateinit var analyticsTracker: EventLogger
    lateinit var preferences: Prefs
    lateinit var billingManager: PremiumHelper


    /**
     * This is the same activity-scoped instance the gallery screen uses under MainActivity, so a
     * name written into newGirl here is visible there.
     */
    val viewModel: GalleryCustomizationVm by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logError(e, "LoadingDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paramsL = Bundle().apply {
            putInt("item", 1)
        }
        // A fixed screen_name event is logged before the destination-based all_ event, and both
        // carry item set to 1.
        EventLogger.getInstance().logEvent(paramsL, "screen_name")

        // This throws if there is no current destination, and a null label gives the event name
        // all_null.
        val currentDestination = findNavController().currentDestination!!

        val variantGalleryEvent = "all_${currentDestination.label}"

        val bundle = Bundle().apply {
            putInt("item", 1)
        }
        EventLogger.getInstance().logEvent(bundle, variantGalleryEvent)



        binding.toolbar.tvTitle.text =
            getString(R.string.label_name_for_girl_)
        // For premium users the animation keeps its space in the layout as INVISIBLE and stops
        // taking clicks, while the gallery screen sets it to GONE instead.
        if (viewModel.isPremium()) {
            binding.premiumAnimation.visibility = View.INVISIBLE
            binding.premiumAnimation.isEnabled = false
        }
        // Same chain as the gallery screen but with corners of 15.
        val multiTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(15, 1))
        val requestOptions: RequestOptions = RequestOptions().transform(multiTransformation)

        Glide.with(binding.root.context)
            .load(
                viewModel.newGirl.avatarUrl
            )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    startPostponedEnterTransition()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    startPostponedEnterTransition()
                    return false
                }
            })
            .apply(requestOptions)
            .into(binding.ivAvatar)

        binding.premiumAnimation.setOnClickListener {

            // The check uses the untrimmed text: a space followed by a has length 2, so it passes.
            if (binding.et.text.length >= 2) {
                // Because the pop is inclusive, it removes name_for_girl_fragment itself together
                // with everything above it on the back stack.
                findNavController().popBackStack(R.id.name_for_girl_fragment, true)

            } else {
                binding.adsLayout.visibility = View.VISIBLE
            }

        }

        binding.toolbar.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        val et: TextView = binding.et
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Null counts as length 0. The selected state only styles btnNext, because its click
            // handler repeats the length check itself.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) < 2) {
                    binding.btnNext.isSelected = false
                } else {
                    binding.btnNext.isSelected = true
                }
            }
        })
        binding.btnClose.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnNext.setOnClickListener {
            if (binding.et.text.length >= 2) {
                findNavController().navigate(
                    R.id.action_name_for_girl_to_on_boarding_no_skip,
                    Bundle().apply {
                        // apply changes the shared newGirl in the view model before it is
                        // parceled, so the name stays set there after navigation.
                        putParcelable("new_girl", viewModel.newGirl.apply {
                            this.name = binding.et.text.toString().trim()
                        })

                    }
                )

            } else {
                binding.adsLayout.visibility = View.VISIBLE
            }
        }


        val rootView: View = binding.root
        val layout: LinearLayout = binding.adsLayout
        val childViews = mutableListOf<View>()
        // Runs on every layout pass; any tap on a collected view without its own click handler
        // hides adsLayout, while views inside adsLayout are never collected, so taps there keep it open.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {


            // The hasOnClickListeners check makes repeated layout passes skip views that already
            // have a handler, including handlers added on earlier passes.
            collectViews(rootView, layout, childViews)

            childViews.forEachIndexed { index, view ->
                if (!view.hasOnClickListeners()) {
                    view.setOnClickListener {
                        layout.visibility = View.GONE
                    }
                }
            }


        }

    }

    // Collects every view below [view] into [result], skipping [exclude].
    private fun collectViews(view: View, exclude: LinearLayout, result: MutableList<View>) {
        // Children are added before the recursion into them, so the order is depth-first
        // pre-order. A root that is a ViewGroup is not added itself, only its descendants. For a
        // root with a group A holding C, followed by B, the result is A, C, B.
        if (view == exclude) return

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // Skipping exclude here, together with returning at the top of the recursion,
                // keeps adsLayout and all of its descendants out of the list.
                if (child != exclude) {
                    result.add(child)
                }
                collectViews(child, exclude, result)
            }
        } else {
            if (view != exclude) {
                result.add(view)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // For non-premium users the banner is hidden while paused and shown again on resume. The
        // cast requires the banner container to be a LinearLayout.
        if (!viewModel.isPremium()) {
            (binding.banner.container as LinearLayout).visibility = View.GONE
            binding.premiumAnimation.pauseAnimation()
        }
    }


    override fun onResume() {
        super.onResume()
        if (!viewModel.isPremium()) {
            (binding.banner.container as LinearLayout).visibility = View.VISIBLE
            binding.premiumAnimation.resumeAnimation()
        }
    }

    /**
     * As on the gallery screen, the dependencies are resolved before super.onAttach.
     */
    override fun onAttach(context: Context) {
        val interfaceToImplement: FragmentDependencies = sharedComponent
        preferences = interfaceToImplement.preferences()
        billingManager = interfaceToImplement.billingManager()
        analyticsTracker = interfaceToImplement.analyticsTracker()
        super.onAttach(context)
    }


}
