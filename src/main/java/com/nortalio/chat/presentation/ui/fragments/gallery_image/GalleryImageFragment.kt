/*
 * Displays one image, given by the required "imageUrl" argument, full screen with pinch zoom.
 * Glide loads it, showing a placeholder chosen from the stored gender preference. In the
 * background, Glide also downloads the file into imageFile for the share button. onViewCreated
 * sets imageUrl, and both the button handlers and the permission callback read it later. onAttach
 * injects viewModelFactory, which the lazy viewModel needs before its first access.
 */
package com.nortalio.chat.presentation.ui.fragments.gallery_image

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.data.utils.UserLikeEnum
import app.databinding.MediaControlsBinding as FragmentGalleryImageBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.bumptech.glide.Glide
import container.ActivityHolder
import app.di2.AppComponent
import com.nortalio.chat.App
import app.ui.GalleryImageFragmentArgs
import app.ui.GalleryImageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import common.ViewModelFactory
import javax.inject.Inject
import app.chat.ImageClickListener
import app.listeners.GalleryActionClickListener
import app.notifications.showToastOnce
import app.notifications.Prefs
import utils.track
import zoom.ZoomConfig
import zoom.ZoomTouchListener
import java.io.File
import java.net.URL

class GalleryImageFragment : BaseFragment<FragmentGalleryImageBinding>(GalleryImageInflater) {

    private val component: AppComponent by lazy { (requireActivity().application as App).appComponent }
    /**
     * Registered when the fragment is constructed, as activity-result launchers must be. If
     * permission is granted, the callback shows a toast and downloads the current imageUrl; if it
     * is denied, nothing happens.
     */
    val imageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            if (granted) {
                showToastOnce(requireContext(), getString(R.string.saved))
                viewModel.value.galleryImageUseCase.repository.downloadImage(imageUrl)
            }
        }
    private var imageUrl = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * viewModels returns a Lazy, so callers go through value; the factory is only read at that
     * first access, after injection.
     */
    val viewModel = viewModels<GalleryImageViewModel> { viewModelFactory }
    /**
     * Stays null until the background download finishes, and is reset to null if that download
     * fails.
     */
    var imageFile: File? = null
    override fun onAttach(context: Context) {
        component.injectGalleryImage(this)
        super.onAttach(context)
    }

    /**
     * Detaches the zoom listener, which keeps references to the view and, through its holder, the
     * activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.previewImage.setOnTouchListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventName = "all_" + findNavController().currentDestination!!.label
        val params = Bundle().apply {
            putInt("item", 1)
        }

        // Arguments are checked by hand. A missing key and a present key holding null both throw
        // IllegalArgumentException with different messages.
        val arguments = requireArguments()
        arguments.classLoader = GalleryImageFragmentArgs::class.java.classLoader
        if (!arguments.containsKey("imageUrl")) {
            throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
        }
        imageUrl = arguments.getString("imageUrl")
            ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        (requireActivity() as MainActivity).setBottomNavVisible(false)
        track(this@GalleryImageFragment)

        Glide
            .with(requireContext())
            .load(imageUrl)
            .placeholder(
                when (Prefs.getGenderData().userLike) {
                    UserLikeEnum.BOYS.type -> R.drawable.men_avatar
                    UserLikeEnum.GIRLS.type -> R.drawable.girls_avatar
                    UserLikeEnum.ALL.type -> R.drawable.random_avatar
                    else -> R.drawable.girls_avatar
                }
            )
            .into(binding.previewImage)

        // Pinch-to-zoom handling for the preview image
        val holder = ActivityHolder()
        holder.activity = requireActivity()
        val target = binding.previewImage
        val config = ZoomConfig()
        config.enabled = true
        if (target == null) {
            throw IllegalArgumentException("Target view must not be null")
        }
        // The listener's fields are all assigned before it is attached, since touches can arrive
        // as soon as setOnTouchListener runs. It starts at scale 1.0 with fresh points and no
        // animation, and serves as the scale detector's listener. Its GestureListener and
        // EndAction refer back to it.
        val touchListener = ZoomTouchListener()
        touchListener.state = 0
        val gestureListener = ZoomTouchListener.GestureListener(touchListener)
        touchListener.scaleFactor = 1.0f
        touchListener.currentMidPoint = PointF()
        touchListener.initialMidPoint = PointF()
        touchListener.targetPosition = Point()
        touchListener.isAnimating = false
        touchListener.endAction = ZoomTouchListener.EndAction(touchListener)
        touchListener.holder = holder
        touchListener.target = target
        touchListener.config = config
        touchListener.interpolator = AccelerateDecelerateInterpolator()
        touchListener.scaleDetector = ScaleGestureDetector(target.context, touchListener)
        touchListener.gestureDetector = GestureDetector(target.context, gestureListener)
        target.setOnTouchListener(touchListener)

        // The lambdas below capture this local copy of the URL.
        val url = imageUrl
        binding.menuButton.setOnClickListener {
            ImageClickListener(1, this, url).onClick(it)
        }

        // Shares the downloaded file; while it is still missing the tap shows the no-connection toast.
        binding.sendButton.setOnClickListener(GalleryActionClickListener(this, 1))

        binding.avatarImage.setOnClickListener {
            // The premium dialog appears only when the helper confirms the URL. A failed cast or a
            // null helper gives a non-true result, so the toast is shown instead.
            if ((activity as? MainActivity)?.getHelperFog()?.isMyAiRelationshipUrl(url) == true) {
                CustomDialog
                    .Builder()
                    .setMessage("With a premium subscription, you can change the Ai Girlfriend image as many times as you like.")
                    .setMessageHighlight("change the Ai Girlfriend image")
                    .setPositiveButton("Get a Premium", colorBlack = true) {
                        (requireActivity() as MainActivity).openPremium()
                    }
                    .setTitlePosition(CustomDialog.Position.CENTER)
                    .setTextPosition(CustomDialog.Position.CENTER)
                    .setPositiveButtonPosition(CustomDialog.Position.CENTER)
                    .setTitle("Premium feature")
                    .setPositiveButton("Cancel",) {
                    }
                    .setCancelable(true)
                    .build()
                    .show(childFragmentManager, "CustomDialog")

            } else {
                Toast
                    .makeText(
                        requireContext(),
                        "You can only change Ai Girlfriend image.",
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }

        binding.backButton.setOnClickListener {
            requireActivity().apply {
                // From gallery_image_all, back closes the activity. From gallery_image, it pops
                // and closes the activity only when popBackStack returns false because nothing was
                // popped; from any other destination it just pops.
                if (findNavController().currentDestination?.id == R.id.gallery_image_all) {
                    finish()
                } else if (findNavController().currentDestination?.id == R.id.gallery_image) {
                    if (!findNavController().popBackStack()) {
                        finish()
                    }
                } else {
                    findNavController().popBackStack()
                }
            }
        }

        // A string that is not a valid URL throws here, so the outer catch skips the download
        // entirely.
        try {
            val urlImage = URL(imageUrl)
            lifecycleScope.launch {
                try {
                    // The blocking get runs on an IO thread and the file is assigned back in the
                    // lifecycle scope. Any failure, including a cancelled request, leaves
                    // imageFile null.
                    imageFile = withContext(Dispatchers.IO) {
                        Glide
                            .with(requireContext())
                            .downloadOnly()
                            .load(urlImage)
                            .submit()
                            .get()
                    }
                } catch (e: Exception) {
                    imageFile = null
                }
            }
        } catch (e: Exception) {
            // Not a valid URL: nothing to download
        }
    }


}
