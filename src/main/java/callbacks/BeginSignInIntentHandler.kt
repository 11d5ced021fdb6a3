package callbacks

import android.content.IntentSender

import androidx.credentials.playservices.HiddenActivity

import com.google.android.gms.auth.api.identity.BeginSignInResult

// Class for handling callback result from begin sign in request.
class BeginSignInIntentHandler(
  val activity: HiddenActivity,
  val requestCode: Int
) : (Any?) -> Unit {
  /**
   * Flags the activity, then launches the sign-in UI from the result's pending intent.
   */
  override fun invoke(p1: Any?) {
    val result = p1 as BeginSignInResult
    try {
      // Set before the launch, so it stays set even if the intent sender fails.
      activity.c = true

      // Only SendIntentException is caught here; any other exception propagates to the caller.
      activity.startIntentSenderForResult(
        result.pendingIntent.intentSender, requestCode, null, 0, 0, 0, null
      )
    } catch (e: IntentSender.SendIntentException) {
      // A failed launch is reported as GET_UNKNOWN, never as interrupted. activity.b must be
      // non-null.
      activity.a(
        activity.b!!, "GET_UNKNOWN", "During begin sign in, one tap ui intent sender failure: ${e.message}"
      )
    }
  }
}
