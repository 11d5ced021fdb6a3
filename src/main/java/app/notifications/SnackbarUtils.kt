/*
 * Shows a Snackbar at the top of the screen, with its stock content replaced by a custom
 * icon-and-text layout. The host is found by walking up the view tree from R.id.fragmentLayout.
 * The Material snackbar view is inflated into that host before the custom layout is added, and the
 * Snackbar fades in and out.
 */
package app.notifications

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.chat.MultiClickListener
import com.nortalio.chat.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

object SnackbarUtils {
	@SuppressLint("RestrictedApi")
	fun showSnackbar(activity: Activity, text: String, onClickCallBack: () -> Unit) {
		val args = Bundle()
		args.putInt("item", 1)

		val params = CoordinatorLayout.f_2(CoordinatorLayout.f_2.MATCH_PARENT)
		params.c = Gravity.CENTER_HORIZONTAL // Align horizontally in the center
		params.d = Gravity.TOP // Position the Snackbar at the top
		// topMargin is in pixels, so the gap looks smaller on denser screens.
		params.topMargin = 12
		// Walk up to a CoordinatorLayout or the content frame, otherwise use the outermost FrameLayout
		var view: View? = activity.findViewById<LinearLayout>(R.id.fragmentLayout)
		var parent: ViewGroup? = null
		do {
			if (view is CoordinatorLayout) {
				parent = view
				break
			}
			// A FrameLayout other than the content frame is remembered but the walk goes on, so
			// the outermost one wins when neither a CoordinatorLayout nor the content frame is
			// reached. If fragmentLayout is absent, the loop ends at once and requireNotNull
			// throws IllegalArgumentException.
			if (view is FrameLayout) {
				if (view.id == android.R.id.content) {
					parent = view
					break
				}
				parent = view
			}
			view = view?.parent as? View
		} while (view != null)

		requireNotNull(parent) { "No suitable parent found from the given view. Please provide a valid view." }

		val context = parent.context
		val inflater = LayoutInflater.from(context)
		val ta = context.obtainStyledAttributes(Snackbar.C)
		val snackbarLayoutResId = ta.getResourceId(0, -1)
		val snackbarActionLayoutResId = ta.getResourceId(1, -1)
		ta.recycle()
		// Both theme lookups fall back to -1; the mtrl layout is used only when both resolve,
		// otherwise design_layout_snackbar.
		val hasCustomBackground =
			snackbarLayoutResId != -1 && snackbarActionLayoutResId != -1
		val view2 = inflater.inflate(
			if (hasCustomBackground) R.layout.mtrl_layout_snackbar else R.layout.design_layout_snackbar,
			parent,
			false
		) as SnackbarContentLayout
		val snackbar = Snackbar(context, parent, view2, view2)

		(snackbar.i.getChildAt(0) as SnackbarContentLayout).messageView.text = ""
		snackbar.k_2 = 3000
		snackbar.i.setBackgroundColor(activity.getColor(R.color.surface_primary))
		snackbar.i.layoutParams = params
		val v = snackbar.i as Snackbar.SnackbarLayout

		// Inflated without a parent, so its XML layout params are dropped and those passed to
		// addView below apply.
		val snackbarLayout = activity.layoutInflater.inflate(R.layout.snackbar_layout, null)
		snackbar.i.animationMode = Snackbar.ANIMATION_MODE_FADE

		v.addView(snackbarLayout, params)

		val icon = snackbarLayout.findViewById<ImageView>(R.id.snackbarIcon)
		val textView = snackbarLayout.findViewById<TextView>(R.id.snackbarText)
		icon.setImageResource(R.drawable.accept)
		textView.text = text

		// Converts 16 dp to whole pixels, then to sp, so the size ignores the font scale: with
		// density 2.75 and scaledDensity 3.575 it gives 44 / 3.575, truncated to 12 sp, which is
		// about 44 px again.
		textView.setTextSize(((16 * Resources.getSystem().displayMetrics.density).toInt() / (Resources.getSystem().displayMetrics.scaledDensity)).toInt().toFloat())
		snackbarLayout.setOnClickListener(MultiClickListener(3, onClickCallBack, snackbar))

		val behavior = BaseTransientBottomBar.Behavior()
		behavior.f = BaseTransientBottomBar.Behavior.SWIPE_DIRECTION_ANY
		snackbar.s = behavior
		snackbar.show()
	}
}
