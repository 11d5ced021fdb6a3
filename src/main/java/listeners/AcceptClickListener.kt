/*
 * Handles a tap on the splash screen's accept button. It saves the privacy acceptance flag,
 * disables and hides the button, its text and the list, and shows the subtitle. It then asks the
 * fragment to check the connection and start.
 */
package listeners

import android.view.View
import app.notifications.Prefs
import com.nortalio.chat.presentation.ui.fragments.splash.SplashFragment
import databinding.FragmentSplashBinding

/**
 * The splash's accept button (kind 11): records the privacy acceptance, hides the prompt and starts the app.
 */
class AcceptClickListener(
    private val kind: Int,
    private val binding: FragmentSplashBinding,
    private val fragment: SplashFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the flag
        // is already set when the start below runs.
        Prefs.preferences.edit().putBoolean("ACCEPT_PRIVACY_POLICY", true).apply()
        binding.acceptButton.isEnabled = false
        binding.acceptButton.visibility = View.GONE
        binding.acceptTextView.visibility = View.GONE
        binding.listContainer.visibility = View.GONE
        binding.subtitleTextView.visibility = View.VISIBLE
        fragment.checkInternetAndStart()
    }
}
