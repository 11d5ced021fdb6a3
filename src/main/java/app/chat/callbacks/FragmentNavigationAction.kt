/*
 * Runs a deferred chat-fragment action picked by kind: 0 navigates to the chat destination with no
 * arguments or options, and any other value returns the App's appComponent.
 */
package app.chat.callbacks

import androidx.navigation.fragment.findNavController
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class FragmentNavigationAction(
    val fragment: ChatFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.findNavController().navigate(R.id.chatFragment, null, null)
                Unit
            }

            else -> fragment.requireActivity().application.let { app ->
                (app as App).appComponent
            }
        }
    }
}
