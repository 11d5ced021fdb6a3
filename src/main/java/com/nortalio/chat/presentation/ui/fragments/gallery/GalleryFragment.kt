/*
 * Shows one character's image gallery with four category tabs. The character comes from the
 * navigation arguments and the items from GalleryViewModel's galleryItems flow. onItemsLoaded
 * reshapes the items before they reach GalleryAdapter, while loadGallery rebuilds CategoryAdapter
 * whenever the selected tab changes, so its listener has to be set again. categoryPosition reads
 * the open_tomorrow_gallery table synchronously through Room to decide whether a category's stored
 * day has passed, and onResume writes a record for the main category each time the screen returns.
 * onViewCreated sets character, and it must be in place before loadGallery, categoryPosition or
 * onResume use it; viewModelFactory is set in onAttach before the view model is read.
 */
package com.nortalio.chat.presentation.ui.fragments.gallery

import app.ui.adapters.CategoryAdapter
import adapters.CategoryClickListener
import app.ui.adapters.GalleryAdapter
import analytics.EventLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import animation.XpAnimator
import app.ui.base.BaseFragment
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.BillingRequestModel
import com.nortalio.chat.domain.models.Categories.CATEGORY_ACHIEVEMENTS
import com.nortalio.chat.domain.models.Categories.CATEGORY_BEACH
import com.nortalio.chat.domain.models.Categories.CATEGORY_HOT
import com.nortalio.chat.domain.models.Categories.CATEGORY_MAIN
import com.nortalio.chat.domain.models.GalleryItemModel
import com.nortalio.chat.domain.models.NewGirlModel
import common.ViewModelFactory
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import app.data.RemoteConfigDefaults
import databinding.FragmentGalleryBinding
import app.di2.AppComponent as AppState
import app.chat.dbo.OpenTomorrowGalleryDbo as HistoryItem
import app.notifications.Prefs
import android.media.AudioManager
import gallery.GalleryViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import remote.RemoteFlags
import repository.OpenTomorrowRepositoryImpl
import viewmodel.NewGirlArgs
import java.util.Calendar
import java.util.Random

class GalleryFragment : BaseFragment<FragmentGalleryBinding>(
    FragmentGalleryBinding::inflate
){
    private val appState by lazy {
        AppState.from(requireContext())
    }

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var preferences: Prefs
    lateinit var soundPlayer: AudioManager
    /**
     * Set from NewGirlArgs in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    private lateinit var character: NewGirlModel
    /**
     * Created once in onViewCreated with the subscription state of that moment.
     */
    private lateinit var adapter: GalleryAdapter
    private var isUpdating = false
    /**
     * Index of the selected tab in categoryList; it starts at 0 (main) and is updated by the
     * refresh callback.
     */
    private var categoryIndex = 0
    private var lastPosition = 0
    private var galleryItems = emptyList<Any>()

    private val viewModel by viewModels<GalleryViewModel> { viewModelFactory }
    /**
     * Holds the four categories in the same order as the local list in onViewCreated. onResume
     * and categoryPosition index this list.
     */
    private val categoryList = arrayListOf(CATEGORY_MAIN, CATEGORY_BEACH, CATEGORY_HOT, CATEGORY_ACHIEVEMENTS)
    /**
     * Each loadGallery call replaces it, so whoever calls loadGallery must set its listener again
     * and reattach it to rvCategories.
     */
    private lateinit var categoryAdapter: CategoryAdapter

    override fun onAttach(context: Context) {
        val state = appState
        preferences = state.preferences()
        soundPlayer = state.soundPlayer()
        viewModelFactory = state.viewModelFactory()
        super.onAttach(context)
    }

    /**
     * Stops coroutines on lifecycleScope before the base teardown.
     */
    override fun onDestroy() {
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        if(!viewModel.isSubscribed()) binding.animationView.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()

        // onViewCreated hides the promo animation for subscribers, so only non-subscribers resume
        // it here and pause it in onPause.
        if(!viewModel.isSubscribed()) binding.animationView.resumeAnimation()
        try {
            lifecycleScope.launch {
                viewModel.loadStates()
            }
        } catch (e: IllegalStateException) {
            Log.d("GalleryFragment", "$e refreshData")
        }
        // Records the main category with an id from 1 to 10000 (nextInt(10000) gives 0 to 9999,
        // plus 1) and today's day of year; categoryPosition later compares that day with the
        // current one.
        viewModel.saveOpenTomorrow(HistoryItem(
            character.id.toString() + "_" + categoryList[0].tag,
            Random().nextInt(10000) + 1,
            Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        ))
        val model = viewModel
        // Subscribers skip the gallery refresh when the remote flag says so; everyone else gets a
        // refresh on each resume.
        if (model.isSubscribed() && RemoteFlags.isRefreshDisabledForPremium()) return
        model.galleryRefresher.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.getInstance().logEvent(Bundle().apply { putInt("item", 1) }, "screen_gallery")
        ("all_" + findNavController().currentDestination!!.label).let {
            EventLogger.getInstance().logEvent(Bundle().apply { putInt("item", 1) }, it)
        }
        // Built first because later steps set onLikeClick and selected on it.
        adapter = GalleryAdapter(viewModel.isSubscribed())
        binding.container.visibility = View.VISIBLE
        character = NewGirlArgs.fromBundle(requireArguments()).character
        // Needs character, which is set on the line above.
        loadGallery()
        binding.btnBack.setOnClickListener { closeCurrentFragment() }
        binding.header.header.setOnClickListener {
            closeCurrentFragment()
        }
        binding.animationView.setOnClickListener {
            closeCurrentFragment()
            findNavController().navigate(
                GalleryFragmentDirections.actionGalleryFragmentToNavMembership()
            )
        }
        adapter.onLikeClick = { item: GalleryItemModel ->
            viewModel.saveLikes(item)
        }
        viewModel.getBaseUrl(character.imageUrl)
        // Runs a synchronous Room query on the calling thread to set the adapter's selected flag
        // for the current category.
        adapter.selected = categoryPosition(categoryIndex)
        try {
            lifecycleScope.launch {
                viewModel.setStates()
            }
        } catch (e: IllegalStateException) {
            Log.d("GalleryFragment", "$e setStates")
        }
        binding.apply {
            header.title.text = getString(R.string.label_gallery)
            childFragmentManager.findFragmentById(R.id.toolbar)?.view?.isVisible = true
            header.back.isVisible = false
            btnBack.isVisible = true
            tvTitle.isVisible = true
        }
        // This local list shadows the field and keeps the same order; the category callbacks below
        // close over it.
        var categoryList = arrayListOf(CATEGORY_MAIN, CATEGORY_BEACH, CATEGORY_HOT)
        categoryList.add(CATEGORY_ACHIEVEMENTS)
        if (viewModel.isSubscribed()) binding.animationView.visibility = View.GONE
        binding.tvTitle.text = getString(R.string.label_gallery)
        binding.rvGallery.adapter = adapter
        binding.rvGallery.isNestedScrollingEnabled = false
        binding.rvCategories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategories.adapter = categoryAdapter
        categoryAdapter.listener = object : CategoryClickListener {
            override fun category(position: Int) {
                // Stores a record keyed by the character id and the tapped category's tag, with a
                // random id and today's day of year.
                viewModel.notify(
                    HistoryItem(
                        character.id.toString() + "_" + categoryList[position].tag,
                        Random().nextInt(10000) + 1,
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    )
                )
            }

            override fun categoryNotPremium(index: Int) {
                // A locked tap on the last category closes this screen and opens membership
                // through navigateOnce. Other locked tabs open payment when the character has a
                // beach gallery, and the beach bottom sheet when it does not.
                if (index == categoryList[categoryList.lastIndex].ordinal) {
                    closeCurrentFragment()
                    navigateOnce {
                        findNavController().navigate(
                            GalleryFragmentDirections.actionGalleryFragmentToNavMembership()
                        )
                    }
                } else if (character.beachGallery)
                    findNavController().navigate(
                        GalleryFragmentDirections.actionNudesFragmentToNavPayment(
                            requestModel = BillingRequestModel(permissionText = "hot_gallery_beach")
                        )
                    )
                else {
                    findNavController().navigate(
                        GalleryFragmentDirections.actionNudesFragmentToBeachBottomSheet(characterName = character.name)
                    )
                }
            }

            // The result of categoryPosition updates the gallery adapter. loadGallery then builds
            // a new CategoryAdapter with the updated index.
            override fun refresh(position: Int) {
                adapter.selected = categoryPosition(position)
                categoryIndex = position
                loadGallery()
                // loadGallery has just replaced categoryAdapter, so the listener and the
                // RecyclerView binding are set again; without that, taps on the new tabs would
                // reach no listener.
                categoryAdapter.listener = this
                binding.rvCategories.adapter = categoryAdapter
            }
        }
        // Collects on the view lifecycle scope, so collection ends with the view; each emission
        // passes through onItemsLoaded.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.galleryItems.collect { items ->
                onItemsLoaded(items)
            }
        }
        onAfterCreate()
        binding.rvCategories.setSoundEffectsEnabled(false)
        // The banner shows only to non-subscribers with the remote banner flag on and a category
        // other than the last selected. Its title offers the beach gallery when the character
        // lacks one, and the hot gallery otherwise. With the last category selected, its
        // visibility stays as the layout sets it.
        if (!viewModel.isSubscribed()) {
            if (RemoteFlags.isLockedBannerEnabled()) {
                if (categoryIndex != categoryList[categoryList.lastIndex].ordinal) {
                    if (!character.beachGallery) (binding.lockedBanner.title as TextView).text = resources.getString(R.string.dialog_gallery_unlock_beach_gallery)
                    else (binding.lockedBanner.title as TextView).text = resources.getString(R.string.unlock_hot_gallery)
                    binding.lockedBanner.root.visibility = View.VISIBLE
                }
            } else binding.lockedBanner.root.visibility = View.GONE
        } else binding.lockedBanner.root.visibility = View.GONE
        binding.lockedBanner.root.setOnClickListener {
            closeCurrentFragment()
            findNavController().navigate(GalleryFragmentDirections.actionGalleryFragmentToNavMembership())
        }
        (binding.lockedBanner.subtitle as TextView).visibility = View.GONE
        if (viewModel.isSubscribed()) binding.tvPlusXpContainer.visibility = View.GONE
    }

    private fun loadGallery() {
        val context = requireContext()
        val isSubscribed = viewModel.isSubscribed()
        // The character has to be loaded before the category adapter is built
        character.beachGallery
        // Takes the subscription state and the current categoryIndex as the selected tab; the new
        // adapter starts without the listener.
        categoryAdapter = CategoryAdapter(context, isSubscribed, categoryIndex)
    }

    // True when the stored open date of the category lies at least a day back,
    // or when the open-tomorrow feature is switched off
    private fun categoryPosition(index: Int): Boolean {
        // Uses the same key format as onResume and the category callback: character id,
        // underscore, category tag.
        val idWithCategory = character.id.toString() + "_" + categoryList[index].tag
        val dao = (viewModel.openTomorrowInteractor.repository as OpenTomorrowRepositoryImpl).dao
        // Room's query helpers are called directly, with one bound argument and at most one row.
        val roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM open_tomorrow_gallery WHERE idWithCategory = ? LIMIT 1", 1)
        if (idWithCategory == null) {
            roomQuery.bindNull(1)
        } else {
            roomQuery.bindString(1, idWithCategory)
        }
        val database = dao.database
        // Room throws here when the call is made inside a suspending transaction, because this
        // read blocks the calling thread.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, roomQuery, false)
        val timeItem: HistoryItem?
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val idWithCategoryIndex = getColumnIndexOrThrow(cursor, "idWithCategory")
            val dateIndex = getColumnIndexOrThrow(cursor, "date")
            // Builds the record from the first row, or yields null when the key has never been
            // stored.
            timeItem = if (cursor.moveToFirst()) {
                val id = cursor.getInt(idIndex)
                val storedIdWithCategory = if (cursor.isNull(idWithCategoryIndex)) null else cursor.getString(idWithCategoryIndex)
                val date = cursor.getInt(dateIndex)
                HistoryItem(storedIdWithCategory, id, date)
            } else {
                null
            }
        } finally {
            // The cursor is closed and the statement released back to Room's pool even when a
            // column lookup throws.
            cursor.close()
            roomQuery.release()
        }
        val cal = Calendar.getInstance()
        if (timeItem != null) {
            // Uses the fetched value only when its source is remote. Otherwise, or when
            // remoteConfig throws IllegalStateException, it reads RemoteConfigDefaults.
            val openTomorrowEnabled: Boolean = try {
                val value = Firebase.remoteConfig["IN_DEVELOPMENT_TEXT_AND_OPEN_TOMORROW"]
                if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                    value.asBoolean()
                } else {
                    RemoteConfigDefaults.defaults["IN_DEVELOPMENT_TEXT_AND_OPEN_TOMORROW"] as Boolean
                }
            } catch (e: IllegalStateException) {
                RemoteConfigDefaults.defaults["IN_DEVELOPMENT_TEXT_AND_OPEN_TOMORROW"] as Boolean
            }
            // With the feature switched off, any stored record counts as passed at once.
            if (!openTomorrowEnabled) return true
            val currentDay = cal[Calendar.DAY_OF_YEAR]
            val timeData = timeItem.date
            Log.d("tag_time_passed", "isTimePassed: ${currentDay - timeData >= 1}")
            Log.d("tag_time_passed", "idWithCategory: ${character.id}_${categoryList[index].tag}")
            // Plain day-of-year difference: stored 120 and today 121 give 1, so true. Stored 365
            // and today 2 give -363, which also counts as a later day, so true.
            if (cal[Calendar.DAY_OF_YEAR] - timeData != 0L) return true
        }
        // Reached when no record exists or the stored day equals today: stored 150 and today 150
        // give 0, so the result is false.
        return false
    }

    override fun showXpAnimation(xp: Int) {
        XpAnimator.animate(binding.tvPlusXp, xp)
    }

    companion object {
        const val DEFAULT_POSITION = 0

        private fun GalleryFragment.onItemsLoaded(items: List<GalleryItemModel>) {
            var category = ""
            // Each map step overwrites category, so it ends up holding the last item's category,
            // or stays empty for an empty list.
            items.map { category = it.category }
            val newList = ArrayList(items).apply {
                // Unless the list ends with a LEVEL_ACHIEVED item, the last two items are marked
                // locked and new. coerceAtLeast keeps the start at 0 for lists of one item or
                // none; with five items, indices 3 and 4 change.
                if (lastOrNull()?.type != GalleryItemModel.ImageType.LEVEL_ACHIEVED)
                    for (i in (size - 2).coerceAtLeast(0) until size) {
                        set(i, get(i).copy(locked = true, new = true))
                    }
                val listFree = listOf(
                    GalleryItemModel("", GalleryItemModel.ImageType.FREE, category, false, false, true),
                    GalleryItemModel("", GalleryItemModel.ImageType.FREE, category, false, false, true),
                    GalleryItemModel("", GalleryItemModel.ImageType.FREE, category, false, false, true),
                    GalleryItemModel("", GalleryItemModel.ImageType.FREE, category, false, false, true)
                )
                // The same condition then puts four FREE placeholders in front, so five items
                // become nine. An empty list still yields the four placeholders, which makes the
                // footer below visible.
                if (lastOrNull()?.type != GalleryItemModel.ImageType.LEVEL_ACHIEVED) addAll(0, listFree)
            }
            if (newList.isNotEmpty()) {
                binding.tvRvFooter.isVisible = true
            }
            adapter.submitList(newList)
        }

        private fun GalleryFragment.refreshData() {
            try {
                lifecycleScope.launch {
                    loadGallery()
                }
            } catch (e: IllegalStateException) {
                Log.d("GalleryFragment", "$e refreshData")
            }
        }
    }
}
