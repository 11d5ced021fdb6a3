/*
 * Shows a character's gallery hub: it logs an entry event named after the current navigation
 * destination, loads the shared character's avatar with rounded corners, and fills a RecyclerView
 * with gallery options kept in an activity-scoped view model. Dependencies come from a
 * FragmentDependencies built on the MainActivity host in onAttach, before any view exists. The
 * option list is built once per view model, so it survives returning to this screen while the
 * activity lives. Buttons lead to a premium screen, a gallery list with an everyday flag, or the
 * chat screen with the character as a parcelable. The premium animation is hidden for premium
 * users and is otherwise paused and resumed with the fragment.
 */
package com.nortalio.chat.presentation.ui.fragments.gallerycustomization

import analytics.EventLogger
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.CharacterCreationOptionsModel
import com.nortalio.chat.domain.models.NewGirlModel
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
import app.databinding.ActionBarContainerFullBinding as FragmentGalleryCustomizationBinding
import di.FragmentDependencies
import dialogs.LoadingDialog
import gallery.GalleryOptionsAdapter
import storage.AppStorage
import viewmodel.GalleryCustomizationVm

class GalleryCustomizationFragment : BaseFragment<FragmentGalleryCustomizationBinding>(
    FragmentGalleryCustomizationBinding::inflate
) {
    /**
     * Resolved lazily because requireActivity() is only valid once the fragment has a host; it is
     * first read in onAttach.
     */
    private val sharedComponent: FragmentDependencies by lazy {
        FragmentDependencies(requireActivity() as MainActivity)
    }

    /**
     * These three are set in onAttach from sharedComponent, and reading any of them before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: EventLogger
    lateinit var preferences: Prefs
    lateinit var billingManager: PremiumHelper

    /**
     * The view model is scoped to the activity, so galleryOptions, newGirl and the premium state
     * are shared with NameForGirlFragment, which requests the same view model type in the same
     * way.
     */
    val viewModel: GalleryCustomizationVm by activityViewModels()

    /**
     * The adapter is created in onViewCreated before setupListeners runs, because setupListeners
     * assigns adapter.listener and would hit the uninitialized lateinit if it ran first.
     */
    private lateinit var adapter: GalleryOptionsAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from dismissing the shared dialog is caught and passed to logError with the
        // tag, so leaving this view never crashes on it.
        try {
            LoadingDialog.dialog.dismiss()
        } catch (e: Exception) {
            logError(e, "LoadingDialog")
        }
    }

    /**
     * The animation is only paused for non-premium users, because for premium users it is set to
     * GONE in onViewCreated.
     */
    override fun onPause() {
        super.onPause()
        if (!viewModel.isPremium()) {
            binding.premiumAnimation.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!viewModel.isPremium()) {
            binding.premiumAnimation.resumeAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if there is no current destination; its label names the "all_" analytics event.
        val currentDestination = findNavController().currentDestination!!

        // A destination labelled gallery gives the event name all_gallery, and a null label gives
        // all_null.
        val variantGalleryEvent = "all_${currentDestination.label}"
        val bundle = Bundle().apply {
            putInt("item", 1)
        }
        EventLogger.getInstance().logEvent(bundle, variantGalleryEvent)

        viewModel.onGalleryOpened()
        // isPremium is read once here, so the adapter keeps the value from the moment the view was
        // created even if premium status changes later.
        val isPremium = viewModel.isPremium()
        adapter = GalleryOptionsAdapter(
            isPremium,
            viewModel.newGirl.beachGallery
        )

        if (viewModel.isPremium()) {
            binding.premiumAnimation.visibility = View.GONE
        }

        // The list is only filled when it is empty, so both entries are built once and kept when
        // the view is recreated. The last flag of the first entry reads AppStorage at that moment
        // and is not refreshed afterwards.
        if (viewModel.galleryOptions.isEmpty()) {
            viewModel.galleryOptions = listOf(
                CharacterCreationOptionsModel(
                    resources.getString(R.string.open_access_beach_gallery),
                    resources.getDrawable(R.drawable.bg_bg_rounded),
                    NewGirlModel.RelationShip.FRIEND,
                    false,
                    false,
                    AppStorage.isBeachGalleryOpened()
                ),
                CharacterCreationOptionsModel(
                    resources.getString(R.string.open_access_hot_gallery),
                    resources.getDrawable(R.drawable.bg_bg_rounded),
                    NewGirlModel.RelationShip.FRIEND,
                    false,
                    true,
                    false
                ),
            )
        }

        binding.toolbar.tvTitle.text = getString(R.string.label_view_gallery)

        // Transformations run in order, so the image is center-cropped before the rounded corners are
        // applied.
        val multiTransformation = MultiTransformation(CenterCrop(), RoundedCornersTransformation(36, 1))
        val requestOptions: RequestOptions = RequestOptions().transform(multiTransformation)
        // Both listener methods return false, so Glide still delivers the image or the error to
        // ivAvatar. Either way the postponed enter transition is started, so a failed load does
        // not hold the transition back.
        Glide.with(binding.root.context)
            .load(viewModel.newGirl.avatarUrl)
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

        // setupListeners must run after the adapter is assigned above.
        setupListeners()

        binding.everydayGallery.tvTitle.text =
            resources.getString(R.string.open_access_everyday_gallery)
        // The everyday gallery row is marked as chosen through its container's selected state.
        binding.everydayGallery.container.isSelected = true

        binding.rvGalleries.adapter = adapter
        // toMutableList hands the adapter a new list, so changes the adapter makes do not alter
        // viewModel.galleryOptions.
        adapter.items = viewModel.galleryOptions.toMutableList()
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        // Nested scrolling is turned off for the RecyclerView, so it does not dispatch nested
        // scroll events to a scrolling parent.
        binding.rvGalleries.isNestedScrollingEnabled = false

    }

    private fun setupListeners() {
        binding.premiumAnimation.setOnClickListener {
            findNavController().navigate(R.id.action_gallery_customization_to_get_premium_fragment)
        }
        // The value the adapter passes in is stored as a Serializable under tag, and isEveryday is
        // set to true, for the gallery list destination.
        adapter.listener = { viewAllEverydayGalleryClick ->
            val bundle = Bundle().apply {
                putSerializable("tag", viewAllEverydayGalleryClick)
                putBoolean("isEveryday", true)
            }
            findNavController().navigate(
                R.id.action_gallery_customization_to_gallery_list,
                bundle
            )
        }
        binding.toolbar.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnChat.setOnClickListener {

            // The chat screen is reached by its destination id rather than through an action. It
            // receives newGirl as a parcelable under new_girl, plus a safety flag of 1.
            val bundle = Bundle().apply {

                putInt("safety", 1)
                putParcelable("new_girl", viewModel.newGirl)

            }
            findNavController().navigate(
                R.id.chat_fragment,
                bundle
            )
        }

    }


    /**
     * The lazy sharedComponent is first built here, before super.onAttach, so all three fields are
     * set before any later lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        val interfaceToImplement: FragmentDependencies = sharedComponent
        preferences = interfaceToImplement.preferences()
        billingManager = interfaceToImplement.billingManager()
        analyticsTracker = interfaceToImplement.analyticsTracker()
        super.onAttach(context)
    }
}
