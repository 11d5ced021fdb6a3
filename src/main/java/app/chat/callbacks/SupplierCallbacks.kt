/*
 * A no-argument supplier whose behavior is picked by type. Branches that only act return Unit.
 * Types 1, 2 and 6 return the app component from the application of a fragment or worker, type 3
 * navigates, type 4 calls onResume on a SettingsFragment directly, and the default wraps a
 * settings source in SettingsWrapper. Type 5 fits content to the visible display frame, and type 7
 * gathers every provider's results into one list and then drops the providers.
 */
package app.chat.callbacks

import android.graphics.Rect
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.App
import com.nortalio.chat.data.push_worker.close_chat.CloseChatMessageWorker
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.liketalkabout.LikeLanveVikFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import navtasks.BundleTask
import providers.ProviderGroup
import settings.SettingsSource
import settings.SettingsWrapper
import viewutils.KeyboardLayoutHelper

class SupplierCallbacks(
    val context: Any?,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val fragment = context as ChatFragment
                val bundle = BundleFactory.create("feedbackType", "like")
                val characterModel = fragment.chatViewModel.currentCharacter()
                // The bundle carries feedbackType "like" and the current character as a
                // Parcelable, and handleChatState receives it inside a type 1 BundleTask.
                bundle.putParcelable("character", characterModel)
                
                fragment.handleChatState(BundleTask(1, fragment, bundle))
            }
            1 -> {
                val fragment = context as MatchesFragment
                val appApplication = fragment.requireActivity().application as App
                return appApplication.appComponent()
            }
            2 -> {
                val fragment = context as LikeLanveVikFragment
                val appApplication = fragment.requireActivity().application as App
                return appApplication.appComponent()
            }
            3 -> {
                val fragment = context as SpicyMessageFragment
                fragment.findNavController().navigate(2131362345, null, null)
            }
            4 -> {
                (context as SettingsFragment).onResume()
            }
            5 -> {
                val helper = context as KeyboardLayoutHelper
                val visibleDisplayFrameRect = Rect()
                val rootView = helper.rootView
                rootView.getWindowVisibleDisplayFrame(visibleDisplayFrameRect)
                // The visible frame leaves out areas covered by system windows, such as the soft
                // keyboard, so its height drops while the keyboard is open.
                val visibleDisplayFrameHeight = visibleDisplayFrameRect.height()
                // Resize the content only when the visible height changed
                if (visibleDisplayFrameHeight != helper.lastHeight) {
                    // The new frame is applied both through the layout params height and through
                    // an immediate layout of contentView, and requestLayout makes the root measure
                    // again. lastHeight is stored last, so a repeat call with the same height does
                    // nothing.
                    helper.layoutParams.height = visibleDisplayFrameHeight
                    helper.contentView.layout(
                        visibleDisplayFrameRect.left, 
                        visibleDisplayFrameRect.top, 
                        visibleDisplayFrameRect.right, 
                        visibleDisplayFrameRect.bottom
                    )
                    rootView.requestLayout()
                    helper.lastHeight = visibleDisplayFrameHeight
                }
            }
            6 -> {
                val worker = context as CloseChatMessageWorker
                val appApplication = worker.applicationContext as App
                return appApplication.appComponent()
            }
            7 -> {
                val holder = context as ProviderGroup
                val providers = holder.providers
                val mutableResults = ArrayList<Any?>()
                val size = providers.size
                for (i in 0 until size) {
                    val item = providers[i]
                    // Each provider is called once and its results are appended in order, so
                    // providers returning [a] and [b, c] give [a, b, c].
                    mutableResults.addAll(item())
                }
                // The providers are replaced with an empty list, so a second call returns an empty
                // list without calling them again.
                holder.providers = emptyList()
                return mutableResults
            }
            else -> {
                val premiumHelper = context as com.zipoapps.premiumhelper.b_2
                val source = premiumHelper.l.value as SettingsSource
                return SettingsWrapper(source)
            }
        }
        return Unit
    }
}
