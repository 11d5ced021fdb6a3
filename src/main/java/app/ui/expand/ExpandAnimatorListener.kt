/*
 * Reacts only to the end of an animation: if the view ended collapsed, it calls setEllipsized with
 * the expanded state, which is false at that point.
 */
package app.ui.expand

import android.animation.Animator
import io.github.glailton.expandabletextview.ExpandableTextView

class ExpandAnimatorListener(val view: ExpandableTextView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (!view.isExpanded) {
            view.setEllipsized(view.isExpanded)
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
