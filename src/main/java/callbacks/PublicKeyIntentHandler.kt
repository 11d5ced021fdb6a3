/*
 * Launches the public-key creation UI from a PendingIntent result. If the intent sender cannot
 * start, it reports CREATE_UNKNOWN through the activity.
 */
package callbacks

import android.app.PendingIntent
import android.content.IntentSender

import androidx.credentials.playservices.HiddenActivity

// Class for handling callback result from create public key request.
class PublicKeyIntentHandler(val activity: HiddenActivity, val requestCode: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val intent = p1 as PendingIntent
    try {
      // This is set before the launch and is not undone when the launch fails.
      activity.c = true
      activity.startIntentSenderForResult(
        intent.intentSender, requestCode, null, 0, 0, 0, null
      )
    } catch (e: IntentSender.SendIntentException) {
      activity.a(
        activity.b!!,
        "CREATE_UNKNOWN",
        "During public key credential, found IntentSender failure on public key creation: ${e.message}"
      )
    }
  }
}
