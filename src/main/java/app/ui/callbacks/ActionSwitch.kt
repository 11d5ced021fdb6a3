/*
 * Runs one of several unrelated UI actions chosen by an integer kind fixed at construction,
 * casting the stored target to the type that kind expects. Most kinds perform a side effect and
 * return Unit; kind 6 returns a saved string, and any unlisted kind returns the application's
 * appComponent.
 */
package app.ui.callbacks

import android.widget.EditText
import android.widget.TextView
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.data.push_worker.GreetingMessageWorker
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasieswithyou.FantasiesWithYouFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController

class ActionSwitch(private val target: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // A kind that does not match the target's real type fails with ClassCastException at the
        // cast; every kind other than 0, 1, 5, 6 and 9 lands in the else branch.
        return when (kind) {
            0 -> { val binding = target as MessageFeedBackBottomSheet
            binding.dialog?.dismiss()
            Unit }
            1 -> { val fragment = target as NewGalleryFragment
            com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(fragment.requireActivity(), "new_gallery_screen")
            Unit }
            5 -> { val fragment = target as FantasiesWithYouFragment
            fragment.findNavController().navigate(R.id.action_fantasiesWithYouFragment_to_likeRolePlayFragment, null, null)
            Unit }
            // Yields the "rate_source" entry, or "unknown" when it is absent or null.
            6 -> { val vm = target as SavedStateHandle
            (vm.get<String>("rate_source")) ?: "unknown" }
            9 -> { val fragment = target as LikeRolePlayFragment
            fragment.findNavController().popBackStack()
            Unit }
            else -> ((target as GreetingMessageWorker).applicationContext as App).appComponent
        }
    }
}
