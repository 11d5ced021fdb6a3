/*
 * Wraps several screen actions as one-argument functions, chosen by kind, that cast the untyped
 * target to the screen they act on. Kinds 0 and 1 return Unit, and any other kind returns the
 * target unchanged.
 */
package app.gallery

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment

// [kind] selects which action is run on [target].
class ActionInvoker(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                target as NewGalleryFragment
                // Here value must be the image URL String, or the cast throws. It is passed to the
                // photo preview screen under "imageUrl".
                target.findNavController().navigate(
                    R.id.action_newGalleryFragment_to_photoPreviewFragment,
                    bundleOf("imageUrl" to value as String)
                )
                Unit
            }

            1 -> {
                (target as LikeRolePlayFragment).findNavController().popBackStack()
                Unit
            }
            else -> target
        }
    }
}
