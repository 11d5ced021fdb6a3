/*
 * Handles one click for gallery and onboarding screens by running the action chosen by actionKind,
 * casting target to the type that branch expects, so a mismatched target throws
 * ClassCastException. The branches dismiss a dialog, share the current image, open character
 * details, run a stored callback or pop the back stack.
 */
package app.listeners

import com.nortalio.chat.R
import android.app.AlertDialog
import android.view.View
import app.notifications.showToastOnce
import app.ui.GalleryImageViewModel
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourinterests.YourInterestsFragment
import androidx.navigation.fragment.findNavController
import app.chat2.CharacterDetailsAction

/**
 * actionKind picks the branch and the type target must have; every value above 3 goes to the
 * interests fragment.
 */
class GalleryActionClickListener(
    val target: Any?,
    val actionKind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionKind) {
            0 -> (target as AlertDialog).dismiss()

            1 -> {
                val fragment = target as GalleryImageFragment
                // With no image file, the click shows the no-connection toast instead of sharing.
                if (fragment.imageFile != null) {
                    val vm = fragment.viewModel.value as GalleryImageViewModel
                    val currentFile = fragment.imageFile!!
                    // The share goes through the view model's use case repository, with the
                    // fragment passed along.
                    vm.galleryImageUseCase.repository.shareImage(currentFile, fragment)
                } else {
                    showToastOnce(
                        fragment.requireContext(),
                        fragment.getString(R.string.generic_no_internet_connection)
                    )
                }
            }

            2 -> {
                val fragment = target as NewGalleryFragment
                fragment.findNavController().navigate(CharacterDetailsAction(fragment.character))
            }

            3 -> {
                // A null target is allowed and makes the click do nothing. The callback's return
                // value is ignored.
                target as Function0<*>?
                target?.invoke()
            }

            else -> {
                (target as YourInterestsFragment).findNavController().popBackStack()
            }

        }
    }
}
