/*
 * Starts the save-password UI from a SavePasswordResult's pending intent. When sending fails, it
 * reports CREATE_UNKNOWN through the activity.
 */
package callbacks

import android.content.IntentSender

import androidx.credentials.playservices.HiddenActivity

import com.google.android.gms.auth.api.identity.SavePasswordResult

/** Launches the save-password UI from the result's pending intent. */
class SavePasswordIntentHandler(val activity: HiddenActivity, val requestCode: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    val result = p1 as SavePasswordResult
    try {
      // This is assigned before startIntentSenderForResult, so it is already true if that call
      // throws.
      activity.c = true
      activity.startIntentSenderForResult(
        result.pendingIntent.intentSender, requestCode, null, 0, 0, 0, null
      )
    } catch (e: IntentSender.SendIntentException) {
      activity.a(
        activity.b!!,
        "CREATE_UNKNOWN",
        "During save password, found UI intent sender failure: ${e.message}"
      )
    }
  }
}
