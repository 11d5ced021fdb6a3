/*
 * Parameterless function whose id selects an action on the object held in kind. Ids 0 and 3 to 5
 * act on a fragment or holder and return Unit. Ids 1 and 2 return the appComponent of the App
 * hosting a MatchesFragment or LikeLanveVikFragment. Any other id returns an iterator over kind as
 * an Iterable. Id 4 is the callback MultiFunction0 gives its settings dialog, and it reruns the
 * SettingsFragment's onResume.
 */
package app.chat

import com.nortalio.chat.R
import android.app.Application
import android.content.Context
import android.graphics.Rect
import androidx.navigation.fragment.findNavController
import app.notifications.FragmentContentHolder
import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout.LikeLanveVikFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment

class SwitchFunction0(val kind: Any, val id: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val activity = (kind as ChatFragment).requireActivity()
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
                return Unit
            }

            1 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and the cast fails unless the Application is App.
                val application: Application =
                    (kind as MatchesFragment).requireActivity().getApplication()
                return (application as App).appComponent
            }

            2 -> {
                val application: Application = (kind as LikeLanveVikFragment).requireActivity()
                    .getApplication()
                return (application as App).appComponent
            }

            3 -> {
                (kind as SpicyMessageFragment).findNavController().navigate(R.id.action_spicyMessageFragment_to_generateAiFragment, null, null)
                return Unit
            }

            4 -> {
                (kind as SettingsFragment).onResume()
                return Unit
            }

            5 -> {
                // Match the content height to the visible display frame
                val holder = kind as FragmentContentHolder
                val rect = Rect()
                val rootView = holder.contentChild
                rootView.getWindowVisibleDisplayFrame(rect)
                val height = rect.height()
                // counter holds the last height applied, so layout work runs only when the visible
                // frame changes. With counter 2000 and a frame from top 0 to bottom 1200, the
                // params become 1200 and counter becomes 1200. The next call with the same frame
                // then does nothing.
                if (height != holder.counter) {
                    holder.contentParams.height = height
                    // layout() gives contentView the new bounds at once, before the requested
                    // layout pass runs.
                    holder.contentView.layout(rect.left, rect.top, rect.right, rect.bottom)
                    rootView.requestLayout()
                    holder.counter = height
                }
                return Unit
            }

            else -> {
                // Any id other than 0 to 5 lands here, and kind must then be Iterable.
                return (kind as Iterable<*>).iterator()
            }
        }
    }
}
