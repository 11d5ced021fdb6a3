package com.nortalio.chat.presentation.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * The notification permission (a runtime permission from Android 13): whether it is granted, and asking for it.
 * Each ask runs its callback once the user has answered, or at once when there is nothing to ask.
 */
object PermissionUtils {

    private val requestCount = AtomicInteger()

    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun checkNotificationPermission(context: Context): Boolean = hasNotificationPermission(context)

    fun requestNotificationPermission(fragment: Fragment, onAnswered: () -> Unit) =
        requestPermission(fragment.requireActivity(), onAnswered)

    /**
     * Asks through the activity's result registry (usable at any point of a screen's life, unlike
     * registerForActivityResult); the registration is dropped once answered.
     */
    fun requestPermission(activity: ComponentActivity, onAnswered: () -> Unit) {
        if (hasNotificationPermission(activity)) {
            onAnswered()
            return
        }
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "notification_permission_${requestCount.incrementAndGet()}",
            ActivityResultContracts.RequestPermission(),
        ) {
            launcher?.unregister()
            onAnswered()
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun request(activity: ComponentActivity, onAnswered: () -> Unit) = requestPermission(activity, onAnswered)
}
