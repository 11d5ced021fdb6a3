/*
 * Routes a view click to one of several screen actions by casting the untyped target to the screen
 * type that the kind expects. If the target is of a different type, the cast throws
 * ClassCastException.
 */
package app.gallery

import android.view.View
import androidx.navigation.fragment.findNavController
import app.chat2.CharacterDetailsAction
import app.screen.StateScreen
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.yourinterests.YourInterestsFragment
import com.google.android.gms.ads.MobileAds
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import kotlinx.coroutines.flow.update

// [kind] selects which click action is run on [target].
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as NewGalleryFragment
                // Kind 0 opens the details of the gallery fragment's current character.
                target.navigateTo(CharacterDetailsAction(target.character))
            }

            1 -> {
                val state = (target as StateScreen).viewModel.uiState
                // update applies the copy to the flow's current value atomically, so a concurrent
                // writer cannot be lost.
                state.update {
                    it.copy(true, true, true, false, true, false, false)
                }
            }

            // Kind 2 opens the ad inspector from the settings activity and ignores its result.
            // Every other kind, not only 3, is treated as the interests fragment going on to
            // profile setup.
            2 -> MobileAds.openAdInspector(target as PhSecretSettingsActivity) { }
            else -> (target as YourInterestsFragment).findNavController().navigate(R.id.action_your_interests_to_profileSetup)
        }
    }
}
