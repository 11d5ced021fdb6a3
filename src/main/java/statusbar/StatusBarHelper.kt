package statusbar

import android.app.Activity
import androidx.core.view.WindowCompat

/** Colours the status bar; light icons turn dark so they stay readable on a light colour. */
object StatusBarHelper {
    fun setColor(activity: Activity, color: Int, isLight: Boolean) {
        activity.window.statusBarColor = color
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = isLight
    }
}
