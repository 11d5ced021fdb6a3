/*
 * Runs one of several unrelated actions on the target object, chosen by the integer kind passed to
 * the constructor, and returns the result. The same class can therefore serve as a no-argument
 * callback for different callers. Each kind casts the target to the one type its branch expects,
 * so a mismatched target and kind throws ClassCastException. Kinds 1 to 3 return Unit, and the
 * other kinds return a value taken from the target.
 */
package app.callbacks

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import app.listeners.ClearAndShowKeyboardClickListener
import app.listeners.ClearButtonVisibilityWatcher
import app.listeners.BackgroundResetTouchListener
import app.listeners.DebugActionClickListener
import app.listeners.MultiActionClickListener
import app.listeners.SaveNameClickListener
import app.navigation.NavControllerUtil
import app.notifications.Prefs
import chat.ui.ActionInvoker
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.data.push_worker.background_message.BackgroundMessagesWorker
import com.nortalio.chat.presentation.ui.fragments.onboarding.notificationpermission.OnboardingNotificationFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import premium.ui.PremiumActivity

// Shared callback whose action on the target is selected by kind.
class ActionThunk(val target: Any, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds 0 to 5 are matched explicitly, and every other value, negative ones included,
        // falls through to the PremiumActivity branch.
        return when (kind) {
            // StatementCache's database constructor passes this kind to lazy, so createStatement
            // runs only on the first read of that lazy value and its result is reused after that.
            0 -> (target as StatementCache).createStatement()

            1 -> {
                (target as OnboardingNotificationFragment).requestNotificationPermission()
                Unit
            }

            2 -> {
                NavControllerUtil.navController(target as RolePlayFragment).navigateUp()
                Unit
            }

            3 -> {
                val fragment = target as SettingsFragment
                val activity = fragment.requireActivity()
                // Kind 2 on the fragment is handed to the save listener as the callback to run
                // once a name is saved.
                val onNameSaved = ActionInvoker(fragment, 2)
                val dialogView = activity.layoutInflater.inflate(R.layout.change_name_dialog, null)
                val alertDialog = AlertDialog.Builder(activity, R.style.RoundedDialogTheme)
                    .setView(dialogView)
                    .create()
                // The dialog cannot be dismissed with back or outside touches, so it closes only
                // through the listeners attached to its close, cancel and save buttons.
                alertDialog.setCancelable(false)
                val storedName = Prefs.PrefsStore.getUserData().name
                val closeButton: View = dialogView.findViewById<ImageView>(R.id.change_name_close_button)
                val saveButton = dialogView.findViewById<AppCompatButton>(R.id.save_change_button)
                val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_button)
                val editText = dialogView.findViewById<EditText>(R.id.editTextChangeName)
                val clearButton = dialogView.findViewById<ImageButton>(R.id.clear_button)
                val eventManager = ClearButtonVisibilityWatcher(clearButton)
                editText.setText(storedName)
                editText.addTextChangedListener(eventManager)
                val touchListener = BackgroundResetTouchListener(editText)
                editText.setOnTouchListener(touchListener)
                // For example, an empty stored name hides the clear button, and a name such as
                // "Sam" shows it.
                clearButton.visibility = if (editText.text.isNotEmpty()) View.VISIBLE else View.GONE
                clearButton.setOnClickListener(ClearAndShowKeyboardClickListener(editText, activity))
                // Close and cancel both receive the dialog with variant 0 of their listener
                // classes.
                closeButton.setOnClickListener(MultiActionClickListener(alertDialog, 0))
                cancelButton.setOnClickListener(DebugActionClickListener(alertDialog, 0))
                saveButton.setOnClickListener(SaveNameClickListener(editText, onNameSaved, alertDialog))
                alertDialog.show()
                Unit
            }

            // Returns the fragment's factory property without calling anything on it.
            4 -> (target as SwipingFragment).factory

            5 -> {
                val worker = target as BackgroundMessagesWorker
                // The application context must be the App subclass, or the cast on the next line
                // throws.
                val appContext: Context = worker.applicationContext
                (appContext as App).appComponent
            }

            else -> {
                // Fallback for any unmatched kind, which returns the coin-count TextView, or null
                // if the activity's current layout has no view with that id.
                val activity: AppCompatActivity = target as PremiumActivity
                activity.findViewById<TextView>(R.id.tv_num_coins)
            }
        }
    }
}
