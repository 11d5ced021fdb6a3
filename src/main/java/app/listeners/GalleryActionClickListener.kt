package app.listeners

import android.app.AlertDialog
import android.view.View
import app.notifications.showToastOnce
import app.ui.GalleryImageViewModel
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourinterests.YourInterestsFragment
import com.applovin.sdk.AppLovinSdk
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import app.chat2.CharacterDetailsAction

/**
 * actionKind picks the branch and the type target must have; every value above 5 goes to the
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
                // With no image file there is nothing to save, so the user only gets a toast.
                if (fragment.imageFile != null) {
                    val vm = fragment.viewModel.value as GalleryImageViewModel
                    val currentFile = fragment.imageFile!!
                    val activity = fragment.requireActivity()
                    vm.galleryImageUseCase.repository.saveImage(currentFile, activity)
                } else {
                    showToastOnce(
                        fragment.requireContext(),
                        fragment.getString(2132017702)
                    )
                }
            }

            2 -> {
                val fragment = target as NewGalleryFragment
                fragment.navigate(CharacterDetailsAction(fragment.character))
            }

            3 -> {
                // A null target is allowed in this branch; the call is simply skipped.
                target as Function0<*>?
                target?.invoke()
            }

            4 -> {
                // The copy sets the first, second and fifth flags true and the rest false.
                val activity = target as Rb.e_2
                val vm = activity.c()
                var old: Any?
                // Swap the state atomically, retrying until it sticks
                do {
                    old = vm.j.value
                } while (!vm.j.d(old, Rb.p_2.a(old as Rb.p_2, true, true, false, false, true, false, false)))
            }

            5 -> {
                val context = target as PhSecretSettingsActivity
                // Opens the AppLovin mediation debugger for the SDK instance tied to this context.
                AppLovinSdk.getInstance(context).showMediationDebugger()
            }

            else -> {
                J0.n_2.t(target as YourInterestsFragment).o()
            }

        }
    }
}
