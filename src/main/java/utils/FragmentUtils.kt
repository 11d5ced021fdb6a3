package utils

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import app.notifications.ForegroundChecker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.ui.MainActivity
import com.zipoapps.premiumhelper.PremiumHelper

/** A full-screen page hides the activity's bottom navigation. */
fun Fragment.hideBottomNavigation() {
    (activity as? MainActivity)?.setBottomNavVisible(false)
}

/** The system back press runs onBack while this fragment's view lives. */
fun Fragment.setOnBackPressed(onBack: () -> Unit) = ForegroundChecker.setOnBackPressed(this) { onBack() }

/**
 * Runs [action] instead of the default back navigation while [fragment]'s view exists.
 */
fun onBackPressed(fragment: Fragment, action: () -> Unit) = ForegroundChecker.setOnBackPressed(fragment) { action() }

@JvmName("onBackPressedOf")
fun Fragment.onBackPressed(action: () -> Unit) = onBackPressed(this, action)

/**
 * Logs that [fragment]'s screen was shown, as "all_" + the label of the current destination.
 */
fun track(fragment: Fragment) {
    val label = fragment.findNavController().currentDestination?.label ?: return
    PremiumHelper.getInstance().analytics.logEvent("all_$label", Bundle().apply { putInt("item", 1) })
}

/**
 * True while this app's process is in the foreground.
 */
fun Context.isInForegroundOpenAi(): Boolean {
    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(appProcessInfo)
    return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
}
