package app.chat

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common.IndexedRunnable
import app.common.IndexedTask
import app.widget.FloatingPanel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

// kind 0: ChatFragment message list; any other kind: FloatingPanel layout
class ChatLayoutChangeListener(val owner: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (kind != 0) {
            val sub = owner as FloatingPanel
            val root = sub.root
            // Width drops both horizontal paddings. Height drops only the bottom padding here; the
            // top padding is subtracted in the compact check.
            val width = (root.width - root.paddingLeft) - root.paddingRight
            val height = root.height - root.paddingBottom
            val paddingTop = root.paddingTop
            val view2 = sub.anchor
            val contentH = FloatingPanel.measureWidth(view2)
            val paddingH = if (view2 != null) view2.paddingLeft + view2.paddingRight else 0
            val ah = contentH - paddingH
            val view3 = sub.anchor
            val marginH = view3?.layoutParams as? ViewGroup.MarginLayoutParams
            val anchorTotalH = (view3?.height ?: 0) + (marginH?.topMargin ?: 0) + (marginH?.bottomMargin ?: 0)
            val paddingV = if (view3 != null) view3.paddingTop + view3.paddingBottom else 0
            val av = anchorTotalH - paddingV
            // Takes the larger need: the anchor's content width, or footer plus header. For
            // example, anchor 300 against footer 120 plus header 200 gives 320.
            val lg = Math.max(ah, FloatingPanel.measureWidth(sub.footer) + FloatingPanel.measureWidth(sub.header))
            val view4 = sub.arrow
            val marginV = view4?.layoutParams as? ViewGroup.MarginLayoutParams
            val arrowTotalH = (view4?.height ?: 0) + (marginV?.topMargin ?: 0) + (marginV?.bottomMargin ?: 0)
            // Compact when the content no longer fits the available width or height
            val result = !(width > lg && height - paddingTop > arrowTotalH * 2 + av)
            // An update is posted only when the mode flips, so repeated layouts with the same
            // result post nothing.
            if (sub.compact != result) {
                sub.compact = result
                view.post(IndexedRunnable(sub, 8))
            }
            // A width change alone re-posts the task, but only in non-compact mode.
            val flag = (right - left) != (oldRight - oldLeft)
            if (!sub.compact && flag) {
                view.post(IndexedTask(sub, 8))
            }
        } else {
            val fragment = owner as ChatFragment
            // The list's bottom moved up, as when the keyboard opens. The keyboard coroutine runs
            // only when the last index equals countMessages.
            if (bottom < oldBottom) {
                if ((fragment.adapter.itemCount - 1) == fragment.countMessages) {
                    fragment.lifecycleScope.launch(block = KeyboardVisibleCoroutine(fragment, null))
                }
            }
        }
    }
}
