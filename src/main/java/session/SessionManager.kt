package session

import android.app.Activity
import android.app.AlertDialog
import com.nortalio.chat.R

/** Asks a user who comes back to the app to go on with the session. */
class SessionManager {
    fun showSessionDialog(activity: Activity, onDone: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDone() }
            .show()
    }
}
