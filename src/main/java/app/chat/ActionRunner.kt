/*
 * Snackbar action that sends the root fragment's nav controller to the chat screen for the view
 * model's character.
 */
package app.chat

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.navigation.NavControllerUtil
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity

/**
 * Reopens the chat with the character from the view model when the snackbar action is pressed.
 */
public class ActionRunner(
  private val viewModel: ChatViewModel,
  private val activity: FragmentActivity,
) : () -> Unit {
  override fun invoke() {
    // The activity must be a MainActivity, or this cast throws ClassCastException.
    val mainActivity = activity as MainActivity
    // If no root fragment or nav controller is found, it returns without doing anything.
    val rootFragment = mainActivity.getRootFragment() ?: return
    val navController = NavControllerUtil.findNavControllerOrNull(rootFragment) ?: return
    navController.navigate(R.id.chatFragment, Bundle().apply {
      // The character is passed as an archived copy, and ChatFragmentArgs.fromBundle reads these
      // same keys.
      putParcelable("character", viewModel.character.copy(isArchive = true))
      putBoolean("fromSnackbar", true)
      putBoolean("isBackToChatsList", mainActivity.isLaunchHandled)
    }, null)
  }
}
