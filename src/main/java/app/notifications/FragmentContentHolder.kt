/*
 * Captures the activity's android.R.id.content frame, its first child and that child's FrameLayout
 * params at construction; if it is built before the content view exists, getChildAt(0) returns
 * null and reading layoutParams throws.
 */
package app.notifications

import app.chat.SwitchFunction0
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

class FragmentContentHolder(host: FragmentActivity) {
	val contentFrame = host.findViewById<View>(android.R.id.content) as FrameLayout
	val contentChild = contentFrame.getChildAt(0)
	val contentParent = host.findViewById<View>(android.R.id.content) as ViewGroup
	val contentView = contentParent.getChildAt(0)
	val contentParams = contentView.layoutParams as FrameLayout.LayoutParams
	val onLayoutChanged = SwitchFunction0(this, 5)

	var counter = 0
}
