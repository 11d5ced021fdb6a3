/*
 * Wraps one deferred action per kind behind a no-argument function. The captured target is cast to
 * the type that kind expects, so a target of the wrong type fails only when the function is
 * invoked. Kinds 0 and 2 return scroll measures as Float, kind 3 and any kind above 6 resolve a
 * value, kinds 4 and 6 look up views by id, kind 1 runs the chat screen's notification permission
 * flow, and kind 5 navigates.
 */
package app.support

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.fantasieswithyou.FantasiesWithYouFragment
import com.zipoapps.premiumhelper.support.ContactSupportActivity
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import compat.PermissionCompat
import navigation.NavigationLookup
import permissions.AppPreferences
import provision.Provider
import reflection.TypeArgument
import state.ScrollbarNode

class DeferredLookup(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as ScrollingNode).scrollState.maxPosition.intValue().toFloat()
        1 -> {
            val chatFragment = target as ChatFragment
            // Nothing happens once the notification flow is marked done.
            if (!chatFragment.chatViewModel.isNotificationFlowDone()) {
                val permissionHelper = chatFragment.permissionHelper
                // A stored SystemDialogCount of 0 or 1 leads to an in-app request. A count above 1
                // sends the user to the app's system settings page instead.
                if (permissionHelper.preferences.getInt("SystemDialogCount", 0) <= 1) {
                    // The request is made only on API 33 or higher when checkSelfPermission
                    // returns anything but 0. On API 33 or higher with a result of 0, the on flag
                    // is stored instead. Below API 33 nothing is done.
                    if (Build.VERSION.SDK_INT >= 33 && PermissionCompat.checkSelfPermission(
                            chatFragment.requireContext(),
                            "android.permission.POST_NOTIFICATIONS"
                        ) != 0
                    ) {
                        chatFragment.permissionHelper.onPermissionRequested()
                        chatFragment.requestMulitplePermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        try {
                            // A failing write is printed and otherwise ignored, so the flow still
                            // returns Unit.
                            AppPreferences.Store.putBoolean("IS_NOTIFICATION_TURN_ON", true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.addFlags(268435456)
                    // The intent's data names this app's own package, so the settings page that
                    // opens belongs to this app.
                    intent.data = Uri.fromParts("package", chatFragment.requireActivity().packageName, null)
                    com.zipoapps.premiumhelper.PremiumHelper.getInstance().ignoreNextAppStart()
                    chatFragment.requireActivity().applicationContext.startActivity(intent)
                }
            }
            Unit
        }
        2 -> {
            val node = target as ScrollbarNode
            (node.range.end() - node.range.start()).toFloat()
        }
        3 -> {
            (target as Provider).provide()
        }
        4 -> {
            val activity: AppCompatActivity = target as ContactSupportActivity
            activity.findViewById<View>(2131362049)
        }
        5 -> {
            NavigationLookup.controllerFor(target as FantasiesWithYouFragment).navigate(2131362714, null, null)
            Unit
        }
        6 -> {
            val phSplashActivity = target as PHSplashActivity
            phSplashActivity.findViewById<View>(2131362770) as ImageView
        }
        else -> {
            ((target as List<*>)[0] as TypeArgument).type()
        }
    }
}
