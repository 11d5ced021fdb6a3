/*
 * Checked-change listener serving two screens, chosen by kind: kind 0 enables a form's send button
 * to match the switch, and any other kind turns app notifications on or off in Prefs from the
 * settings toggle. Turning on sets IS_NOTIFICATION_TURN_ON and clears
 * IS_NOTIFICATION_DISABLE_IN_SETTINGS; on Android 13 and above without premium it may also request
 * POST_NOTIFICATIONS through the fragment's launcher or show the app's own dialog. Turning off
 * writes the two flags the opposite way.
 */
package app.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.chat.ChatViewModel
import app.listeners.ErrorDialogs
import app.notifications.Prefs
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import app.databinding.ChipFormBinding

class NotificationToggleListener(private val target: Any, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> { val binding = target as ChipFormBinding
            binding.sendButton.isEnabled = isChecked }
            else -> { val fragment = target as SettingsFragment
            if (isChecked) {
                // The flags are written before any permission check, so they stay on even when a
                // prompt or dialog follows.
                if (!Prefs.readBoolean("IS_NOTIFICATION_TURN_ON")) {
                    Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                    Prefs.putBoolean("IS_NOTIFICATION_DISABLE_IN_SETTINGS", false)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Premium, or an already granted permission, needs no prompt.
                        val isPremium = fragment.settingsViewModel.isPremiumUnlocked()

                        if (isPremium ||
                            ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED) {

                            Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", true)

                        } else {

                            // After more than one system prompt, fall back to the app's own dialog.
                            if (fragment.preferences.prefs.getInt("SystemDialogCount", 0) > 1) {
                                // Example: a stored count of 2 shows the dialog and returns; its
                                // two callbacks call refreshUi and updateNotificationToggle.
                                ErrorDialogs.show(fragment.requireActivity(), true, {
                                    fragment.refreshUi()
                                }, { fragment.updateNotificationToggle() })
                                return
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(
                                        fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS
                                    ) != PackageManager.PERMISSION_GRANTED) {
                                    // The count is recorded before launching, so counts 0 and 1
                                    // still reach the system prompt and later toggles move on to
                                    // the dialog.
                                    fragment.preferences.recordSystemDialogShown()
                                    fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

                                } else {
                                    Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                                }
                            }
                        }
                    } else {
                        Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                    }
                } else {
                    // Already on: both flags are written again with no permission check.
                    Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                    Prefs.putBoolean("IS_NOTIFICATION_DISABLE_IN_SETTINGS", false)
                }
            } else {
                // Unchecking marks notifications off and records the opt-out as made in settings.
                Prefs.putBoolean("IS_NOTIFICATION_TURN_ON", false)
                Prefs.putBoolean("IS_NOTIFICATION_DISABLE_IN_SETTINGS", true)
            } }
        }
    }

}
