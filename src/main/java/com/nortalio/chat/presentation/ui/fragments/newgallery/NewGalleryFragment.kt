/*
 * Shows the gallery for one character passed in through navigation arguments. onCreate reads that
 * character and starts loading its gallery items on the view model's scope. onViewCreated then
 * builds the category and gallery adapters, chooses the category list from Remote Config and wires
 * the clicks. A category click shows the view model's list at the same position. selectedIndex and
 * pendingIndex are shared between the category click handler and onResume, so a row is clicked
 * again after the premium screen closes. Premium access decides whether the premium icon and
 * button show and which categories can be opened.
 */
package com.nortalio.chat.presentation.ui.fragments.newgallery

import app.ui.adapters.CategoryAdapter
import app.ui.adapters.GalleryAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.databinding.FragmentNewGalleryBinding
import com.nortalio.chat.domain.models.NewCategories
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.data.RemoteConfigDefaults
import app.di2.AppComponent
import app.gallery.NewGalleryViewModel
import app.gallery.ActionInvoker
import app.gallery.galleryItemsCoroutine
import app.gallery.setStatesCoroutine
import app.listeners.CategoryClickListener
import app.listeners.GalleryActionClickListener
import app.ui.callbacks.ActionSwitch
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.ViewModelFactory
import utils.onBackPressed
import app.notifications.setSafeOnClickListener
import utils.toBaseUrl
import utils.toImageUrl

class NewGalleryFragment :
    BaseFragment<FragmentNewGalleryBinding>(FragmentNewGalleryBinding::inflate) {

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var galleryAdapter: GalleryAdapter

    var selectedIndex = 0
    var pendingIndex = 0

    lateinit var character: NewGirlModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy so that the activity is only read once the fragment is attached; it fails with a
     * ClassCastException if the host activity is not MainActivity.
     */
    private val injector: AppComponent by lazy { (requireActivity() as MainActivity).appComponent }

    val viewModel: NewGalleryViewModel by viewModels { viewModelFactory }

    fun navigateBack() {
        val currentDestination = findNavController().currentBackStackEntry?.destination
        when (currentDestination?.id) {
            R.id.newGalleryFragment -> {
                val navController = findNavController()
                // Pops back to mainFragment and keeps it; when mainFragment is not on the back stack,
                // back goes to the screen the gallery came from.
                if (!navController.popBackStack(R.id.mainFragment, false, false)) navigateUp()
            }

            else -> navigateUp()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before the first
        // read of viewModel in onCreate, which creates the view model through that factory.
        injector.injectNewGallery(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException when the character argument is missing or
        // null.
        character = NewGalleryFragmentArgs.fromBundle(requireArguments()).character
        // Local copies are captured by the coroutine, which runs on the view model's scope and
        // therefore keeps going across view recreation until the view model is cleared.
        val galleryViewModel = viewModel
        val galleryCharacter = character
        val baseUrl = galleryCharacter.imageUrl.toBaseUrl()
        galleryViewModel.viewModelScope.launch(Dispatchers.IO) {
            galleryViewModel.galleryItemsCoroutine(baseUrl, galleryCharacter)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!viewModel.hasPremiumAccess()) {
            selectedIndex = pendingIndex

            // Clicking the row reruns the category click handler. pendingIndex still holds the
            // last unlocked position, so tapping locked row 2 while on row 1 brings the user back
            // to row 1. The click is skipped when that row has no laid-out view holder.
            binding.categoryRv
                .findViewHolderForAdapterPosition(selectedIndex)
                ?.itemView?.performClick()
        } else {
            binding.PremiumIcon.visibility = View.GONE
            binding.openPremiumBtn.visibility = View.GONE
        }

        try {
            lifecycleScope.launch {
                setStatesCoroutine()
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!viewModel.hasPremiumAccess()) {
            binding.PremiumIcon.playAnimation()
        } else {
            binding.PremiumIcon.visibility = View.GONE
        }

        categoryAdapter =
            CategoryAdapter(
                requireContext(),
                viewModel.hasPremiumAccess(),
                selectedIndex,
            )

        // Remote value when fetched from the server, otherwise the local default
        val showHotCategory =
            try {
                // The key is looked up on the default Remote Config instance; the value's source
                // tells whether it came from the server.
                val value = FirebaseRemoteConfig.getInstance().getValue("IS_SHOW_HOT_GALLERY_CATEGORY")
                if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                    value.asBoolean()
                } else {
                    // The defaults map must hold a Boolean under this key for the cast to succeed.
                    RemoteConfigDefaults.defaults["IS_SHOW_HOT_GALLERY_CATEGORY"] as Boolean
                }
            } catch (e: IllegalStateException) {
                RemoteConfigDefaults.defaults["IS_SHOW_HOT_GALLERY_CATEGORY"] as Boolean
            }

        categoryAdapter.submitList(
            /* list = */ if (showHotCategory) {
                listOf(
                    NewCategories.CATEGORY_CHAT,
                    NewCategories.CATEGORY_CASUAL,
                    NewCategories.CATEGORY_PRIVATE,
                )
            } else {
                listOf(
                    NewCategories.CATEGORY_CHAT,
                    NewCategories.CATEGORY_CASUAL,
                )
            }
        )

        galleryAdapter = GalleryAdapter(viewModel.hasPremiumAccess())

        (requireActivity() as MainActivity).setBottomNavVisible(false)

        onBackPressed { navigateBack() }

        binding.apply {
            categoryRv.adapter = categoryAdapter
            likedItemsRv.adapter = galleryAdapter
            Glide.with(requireContext()).load(character.imageUrl.toImageUrl()).into(characterIv)
            nameTv.text = character.name
            headerTv.text = getString(R.string.gallery)
            // The empty-liked text starts visible only when the first category is selected.
            noLikedItemsTv.isVisible = selectedIndex == 0
            likeBtn.setOnClickListener { navigateBack() }
            characterIv.setOnClickListener(GalleryActionClickListener(this@NewGalleryFragment, 2))
            likedBtn.setOnClickListener {
                // The liked list replaces whatever category list the adapter was showing, and the
                // empty text follows that list's size.
                val liked = viewModel.showLikedItems()
                galleryAdapter.submitList(liked)
                noLikedItemsTv.isVisible = liked.isEmpty()
            }
            suggestBtn.setOnClickListener { Unit }

            if (viewModel.hasPremiumAccess()) openPremiumBtn.visibility = View.GONE
            openPremiumBtn.setOnClickListener { (requireActivity() as MainActivity).openPremium() }
            PremiumIcon.setSafeOnClickListener(lifecycleScope) {
                (requireActivity() as MainActivity).openPremium()
            }
        }

        galleryAdapter.clickListener = ActionInvoker(this, 0)
        galleryAdapter.actionCallback = ActionSwitch(this, 1)
        galleryAdapter.onLikeClick = { item -> viewModel.toggleLike(item) }
        categoryAdapter.itemClickListener = CategoryClickListener { position ->
            if (position == -1) return@CategoryClickListener
            // A locked premium category opens the paywall; onResume then clicks pendingIndex's row again.
            if (categoryAdapter.currentList[position].isPremium && !viewModel.hasPremiumAccess()) {
                (requireActivity() as MainActivity).openPremium()
            } else {
                selectedIndex = position
                pendingIndex = position
                // getOrNull skips the update when the state does not yet hold a list for this
                // position. For example, with two lists loaded, position 2 shows nothing new.
                viewModel.state.value.getOrNull(position)?.let { galleryAdapter.submitList(it) }
            }
        }
    }
}
