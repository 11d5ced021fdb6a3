/*
 * Callback that receives a dismiss event code. When the main activity reports that an ad should
 * show, it displays a snackbar naming the character, and the snackbar's action opens that chat
 * through ActionRunner.
 */
package app.chat

import androidx.fragment.app.FragmentActivity
import app.notifications.SnackbarUtils
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.MainActivity

public class NameSnackbarAction(
  private val activity: FragmentActivity,
  private val character: NewGirlModel,
  private val viewModel: ChatViewModel,
) : (Int) -> Unit {
  override fun invoke(dismissEvent: Int) {
    // The dismiss event value is not used. The activity must be a MainActivity, or the cast
    // throws.
    if ((activity as MainActivity).shouldShowAd()) {
      val message = activity.getString(R.string.chat_screen_snackbar_open_toast)
      SnackbarUtils.showSnackbar(activity, String.format(message, character.name),
              ActionRunner(viewModel, activity))
    }
  }
}
