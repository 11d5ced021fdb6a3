package app.gallery

import android.view.View
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Hides the progress bar and shows the selected tab's items once loaded lists arrive.
 * collectLatest drops work for any emission that a newer one supersedes.
 */
suspend fun NewGalleryFragment.setStatesCoroutine() {
    viewModel.state.collectLatest {
        if (it.isNotEmpty()) {
            binding.progressbar.visibility = View.GONE
            galleryAdapter.submitList(it[selectedIndex])
        }
    }
}
