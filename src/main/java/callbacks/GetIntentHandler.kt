package callbacks

import android.app.PendingIntent
import android.content.IntentSender

import androidx.credentials.playservices.HiddenActivity

// Class for handling callback result from get sign in intent request
class GetIntentHandler(
  val activity: HiddenActivity,
  val requestCode: Int
) : (Any?) -> Unit {
  /**
   * Flags the activity, then launches the sign-in UI from the pending intent.
   */
  override fun invoke(p1: Any?) {
    val intent = p1 as PendingIntent
    try {
      // Set before the launch, so it stays set even when the sender fails.
      activity.c = true
      activity.startIntentSenderForResult(
        intent.intentSender, requestCode, null, 0, 0, 0, null
      )
    } catch (e: IntentSender.SendIntentException) {
      // A failed launch is reported as GET_UNKNOWN; activity.b must be non-null for the !! to
      // pass.
      activity.a(
        activity.b!!, "GET_UNKNOWN", "During get sign-in intent, one tap ui intent sender failure: ${e.message}"
      )
    }
  }
}
