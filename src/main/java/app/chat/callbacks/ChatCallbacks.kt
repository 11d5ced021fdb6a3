/*
 * A one-argument callback whose behavior is picked by type. The context and the argument are cast
 * to whatever that branch needs. Type 0 takes an image URL in the chat, type 1 navigates from the
 * gallery to its pop-up with the URL in the bundle, type 2 pops the back stack, and any other type
 * may cancel a channel with the Throwable it receives.
 */
package app.chat.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.LikeRolePlayFragment

class ChatCallbacks(
    val context: Any?,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(status: Any?) {
        when (type) {
            0 -> {
                val fragment = context as ChatFragment
                val imageUrl = status as String
                
                // Premium users get a type 0 ChatNavigationTask with the URL under "imageUrl",
                // handed to handleChatState.
                if (fragment.chatViewModel.isPremium()) {
                    val bundle = BundleFactory.create("imageUrl", imageUrl)
                    fragment.handleChatState(ChatNavigationTask(0, fragment, bundle))
                } else {
                    // Non-premium users get ChatTaskRunner type 0 instead, which shows the premium
                    // offering for "chat_screen". The URL is dropped.
                    fragment.handleChatState(ChatTaskRunner(fragment, 0))
                }
            }
            1 -> {
                val fragment = context as NewGalleryFragment
                val imageUrl = status as String
                
                fragment.findNavController().navigate(
                    R.id.action_newGalleryFragment_to_galleryPopUpFragment,
                    bundleOf("imageUrl" to imageUrl),
                    null
                )
            }
            2 -> {
                val fragment = context as LikeRolePlayFragment
                fragment.findNavController().popBackStack()
            }
            else -> {
                val channel = context as io.ktor.utils.io.a_2
                val cause = status as Throwable?
                if (cause != null && !channel.c()) {
                    channel.cancel(cause)
                }
            }
        }
    }
}
