/*
 * A top-level shortcut to StatusBarHelper.setColor, with the same arguments.
 */
package statusbar

import android.app.Activity

fun setStatusBarColor(activity: Activity, color: Int, isLight: Boolean) = StatusBarHelper.setColor(activity, color, isLight)
