package app.gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment

/**
 * Refresh data every time resume fragment
 */
suspend fun NewGalleryFragment.refreshDataCoroutine() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (viewModel.state.value.isNotEmpty()) {
            // selectedIndex must be a valid index into the per-category lists.
            galleryAdapter.submitList(viewModel.state.value[selectedIndex])
            viewModel._state.value = viewModel._state.value.toMutableList()
        }
    }
}
